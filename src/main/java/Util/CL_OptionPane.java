/*
 * Thin static pass-throughs to JOptionPane's message and confirm dialogs, which are modal and
 * block the caller until the user answers.
 */
package Util;

import java.awt.Component;

import javax.swing.JOptionPane;

/*
 * OptionPane..
 */
public class CL_OptionPane {

	//JOptionPane.showMessageDialog
	public static void showMessageDialog(Component _parent, Object _message, String _strTitle, int _intMessageType) {
		JOptionPane.showMessageDialog(_parent, _message, _strTitle, _intMessageType);
	}

	//JOptionPane.showConfirmDialog : 0 Yes, 1 No
	public static int showConfirmDialog(Component _parent, Object _message, String _strTitle, int _intOptionType) {
		// This returns JOptionPane's own codes, including CLOSED_OPTION (-1) when the dialog is
		// closed without an answer.
		return JOptionPane.showConfirmDialog(_parent, _message, _strTitle, _intOptionType);
	}
}
