/*
 * Builds Swing menus, menu items, combos, buttons, labels and text fields in the shared Arial 12
 * fonts from CL_Constants. The 120 variants pass through width120, which fixes only the preferred
 * width and keeps the component's own preferred height.
 */
package Util;

import Constants.CL_Constants;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.text.MaskFormatter;

/**
 * The widget factories. In a name, 12 is the font size and 120 the width in pixels.
 */
public class CL_AWT implements CL_Constants {

	//Menu
	public static JMenu createMenu12(String _strText) {
		JMenu mnu = new JMenu(_strText);
		mnu.setFont(FONT_ARIAL_PLAIN_12);
		return mnu;
	}

	//Adds an item for the action to the menu
	public static void createMenuItem12(JMenu _mnu, Action _action) {
		// The item's text, enabled state and click handling come from the Action; only the font is
		// set here.
		JMenuItem item = new JMenuItem(_action);
		item.setFont(FONT_ARIAL_PLAIN_12);
		_mnu.add(item);
	}

	//ComboBox
	public static JComboBox createCombo120() {
		return width120(new JComboBox());
	}

	//Button whose clicks go to the listener
	public static JButton createButton120(ActionListener _listener, String _strText) {
		JButton btn = width120(new JButton(_strText));
		btn.addActionListener(_listener);
		return btn;
	}

	//Labels
	public static JLabel createLabel120(String _strText) {
		return width120(new JLabel(_strText));
	}

	public static JLabel createLabel(String _strText) {
		JLabel lbl = new JLabel(_strText);
		lbl.setFont(FONT_ARIAL_PLAIN_12);
		return lbl;
	}

	public static JLabel createLabelB(String _strText) {
		JLabel lbl = new JLabel(_strText);
		lbl.setFont(FONT_ARIAL_BOLD_12);
		return lbl;
	}

	//TextFields
	public static JTextField createTextField120() {
		return width120(new JTextField());
	}

	public static JFormattedTextField createFormattedTextField120(String _strMask) {
		try {
			// MaskFormatter throws on a mask it rejects. The user then sees the mask in an error
			// dialog and gets an unmasked field of the same width.
			return width120(new JFormattedTextField(new MaskFormatter(_strMask)));
		} catch (Exception exc) {
			CL_OptionPane.showMessageDialog(null, exc.getMessage() + " [" + _strMask + "]", "RVB", JOptionPane.ERROR_MESSAGE);
			return width120(new JFormattedTextField());
		}
	}

	//Font 12 and width 120
	private static <T extends JComponent> T width120(T _component) {
		_component.setFont(FONT_ARIAL_PLAIN_12);
		// The height is read after the font is set, because font size drives the preferred height;
		// reading it before would lock in the old font's height.
		_component.setPreferredSize(new Dimension(120, _component.getPreferredSize().height));
		return _component;
	}
}
