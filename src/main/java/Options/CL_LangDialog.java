/*
 * Lets the user change the interface language from a modal dialog. A combo box is filled from
 * CL_Languages and preselected from the stored LANG parameter. On Save, the chosen language code
 * is written back to CL_Parameters, a confirmation message is shown, and the dialog hides. The
 * dialog is built hidden and is not centred, so the caller must position and show it.
 */
package Options;

import Application.CL_Application;
import Application.Controller.CL_Controller;
import Application.Model.CL_Languages;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CL_LangDialog extends JDialog implements CL_Constants, ActionListener, Serializable {

	private static final long serialVersionUID = 4790804931016682934L;

	private JButton m_btnSave = null;
	private JComboBox m_cboLang = null;

	//Constructeur
	public CL_LangDialog(CL_Controller _controller) {

		//Construction Normal
		super();

		//Params
		setFont(FONT_ARIAL_PLAIN_13);
		setTitle(CL_Translations.translateByID(13, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		setModal(true);

		//Liste des objets
		JPanel pnlDatas = new JPanel();
		pnlDatas.setLayout(new GridLayout(1, 2, 3, 3));
		m_cboLang = CL_AWT.createCombo120();

		//Langues
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		// Entries are added in list order and later mapped back by position. restoreParameters
		// selects the index equal to the stored language's ID, and updateParameters looks up a
		// language by the selected index, so each language's ID must equal its position in
		// selectAll. Example: with IDs 0, 1 and 2, a stored code belonging to ID 2 selects the
		// third entry, and saving that entry writes the same code back.
		for (int i = 0; i < al.size(); i++) m_cboLang.addItem(al.get(i).getCountry());
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(13, CL_Application.m_sLang)));
		pnlDatas.add(m_cboLang);
		getContentPane().add(pnlDatas, BorderLayout.CENTER);

		//Buttons
		JPanel pnlButtons = new JPanel();
		// The assignment keeps a reference to the button so that actionPerformed can recognise its
		// events by source.
		pnlButtons.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(11, CL_Application.m_sLang)));
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);

		//Restore
		restoreParameters();

		//Pack
		pack();

		//ResizeSet
		setResizable(false);

		//Visibility
		setVisible(false);
	}

	//Methode de restoration des parametres
	private void restoreParameters() {

		//Restore
		m_cboLang.setSelectedIndex(CL_Languages.selectByCode(CL_Parameters.get("LANG")).getID());
	}

	//Methode de mise à jours des parametres
	private void updateParameters() {

		//Update
		CL_Parameters.set("LANG", CL_Languages.selectByID(m_cboLang.getSelectedIndex()).getCode());
	}

	//Methode de Actions
	public void actionPerformed(ActionEvent e) {

		//Action
		if (e.getSource() == this.m_btnSave) {

			//Update Caractéristiques
			this.updateParameters();

			//Message d'information
			JOptionPane.showMessageDialog(
				CL_Application.m_controller,
				CL_AWT.createLabel(CL_Translations.translateByID(14, CL_Application.m_sLang)),
				CL_Constants.SOFTWARE,
				JOptionPane.INFORMATION_MESSAGE
			);

			//FIN
			this.setVisible(false);
		}
	}
}
