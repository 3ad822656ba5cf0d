/*
 * Asks for the interface language before the application is started. The combo box is filled from
 * CL_Languages and preselected from the stored LANG parameter. Save stores the chosen code, sets
 * FIRSTSTART to false, hides the dialog and calls start on the CL_Application passed to the
 * constructor. Closing the window ends the program instead, so the application starts only through
 * Save. The dialog is not modal; it is built hidden and centred on screen.
 */
package Options;

import Application.CL_Application;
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
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/*
 * LangDialog..
 */
public class CL_StartLangDialog extends JDialog implements CL_Constants, ActionListener, Serializable {

	private static final long serialVersionUID = 4790804931016682934L;

	/**
	 * This reference is used only to call start once the choice has been saved.
	 */
	private CL_Application m_application = null;
	private JButton m_btnSave = null;
	private JComboBox m_cboLang = null;

	//Constructeur
	public CL_StartLangDialog(CL_Application _application) {

		//Construction Normal
		super();

		//Params
		setTitle(CL_Translations.translateByID(20, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		setFont(FONT_ARIAL_PLAIN_13);

		//Update
		m_application = _application;

		//Liste des objets
		JPanel pnlDatas = new JPanel();
		pnlDatas.setLayout(new GridLayout(1, 2, 3, 3));
		m_cboLang = CL_AWT.createCombo120();

		//Langues
		ArrayList<CL_BeanLanguage> al = CL_Languages.selectAll();
		// The same positional mapping as in CL_LangDialog applies: restoreParameters selects by
		// language ID and updateParameters reads by entry index, so the two must match.
		for (int i = 0; i < al.size(); i++) m_cboLang.addItem(al.get(i).getCountry());
		pnlDatas.add(CL_AWT.createLabel120(CL_Translations.translateByID(13, CL_Application.m_sLang)));
		pnlDatas.add(m_cboLang);
		getContentPane().add(pnlDatas, BorderLayout.CENTER);

		//Buttons
		JPanel pnlButtons = new JPanel();
		pnlButtons.add(m_btnSave = CL_AWT.createButton120(this, CL_Translations.translateByID(11, CL_Application.m_sLang)));
		getContentPane().add(pnlButtons, BorderLayout.SOUTH);

		//Restore
		restoreParameters();

		//Listening...
		addWindowListener(new WindowHandler());

		//Pack
		pack();

		//ResizeSet
		setResizable(false);

		//Position
		setLocationRelativeTo(null);

		//Visibility
		setVisible(false);
	}

	//WindowHandler
	class WindowHandler extends WindowAdapter {
		public void windowClosing(WindowEvent e) {
			// Exits with status 0 without saving, so LANG and FIRSTSTART keep their previous
			// values.
			System.exit(0);
		}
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
		// FIRSTSTART is written after LANG and before actionPerformed calls start, so both
		// parameters are already set when start runs.
		CL_Parameters.set("FIRSTSTART", "false");
	}

	//Methode de Actions
	public void actionPerformed(ActionEvent e) {

		//Action
		if (e.getSource() == this.m_btnSave) {

			//Update Caractéristiques
			this.updateParameters();

			//LangDialog
			this.setVisible(false);

			//Start
			m_application.start();
		}
	}
}
