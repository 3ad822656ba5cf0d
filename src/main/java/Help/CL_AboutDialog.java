/*
 * Builds a modal, fixed-size about box. A single-column GridBagLayout panel shows the translated
 * version line, a read-only text area, two link labels, a bordered panel with the Java home,
 * version and data-model width, and a bordered panel with the working directory, separated by
 * blank labels. Texts come from CL_Translations in the language held by CL_Application.m_sLang at
 * construction time, so a later language change needs a new instance. The bottom button leads to
 * actionPerformed, which hides the dialog.
 */
package Help;

import Application.CL_Application;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_LinkLabel;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * La boite de dialogue d'informations sur le logiciel. On peut y trouver la version ainsi que plusieurs liens URL vers un site Internet.
 */
public class CL_AboutDialog extends JDialog implements ActionListener, CL_Constants {

	private static final long serialVersionUID = -7821497888177722419L;

	/**
	 * Constructeur
	 */
	public CL_AboutDialog() {

		//Init objects
		super();

		//Params
		setFont(CL_Constants.FONT_ARIAL_PLAIN_13);
		setTitle(CL_Translations.translateByID(1, CL_Application.m_sLang));
		setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		// Because the dialog is modal, showing it blocks the calling code until actionPerformed
		// hides it.
		setModal(true);

		//Objects
		JPanel pnl = new JPanel();
		pnl.setLayout(new GridBagLayout());

		//Constraints
		GridBagConstraints c = new GridBagConstraints();
		// This one constraints object is reused for every row of the main panel, so fill stays
		// HORIZONTAL and the padding stays 10 for every cell; in practice only gridy changes.
		c.fill = GridBagConstraints.HORIZONTAL;
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 0;
		pnl.add(CL_AWT.createLabelB(CL_Translations.translateByID(18, CL_Application.m_sLang) + " " + CL_Constants.VERSION), c);

		//Constraints
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 1;
		JTextArea txtArea = new JTextArea(CL_Translations.translateByID(19, CL_Application.m_sLang));
		// The fixed 400 by 100 pixel size, together with line wrapping, keeps a long translated
		// text from widening the dialog.
		txtArea.setPreferredSize(new Dimension(400, 100));
		txtArea.setFont(CL_Constants.FONT_ARIAL_PLAIN_13);
		txtArea.setLineWrap(true);
		txtArea.setEditable(false);
		pnl.add(txtArea, c);

		//Constraints
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		// Row 2 is skipped; GridBagLayout gives a row with no component no height, so the visible
		// gap comes from the blank label placed here.
		c.gridy = 3;
		pnl.add(new JLabel(" "), c);

		//Constraints
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 4;
		// The link target is the base address with the current language code appended to its
		// LANGUAGE= parameter.
		pnl.add(new CL_LinkLabel("https://www.softwarehouse.example/", CL_Constants.URL_EUROPESOFTWARES + CL_Application.m_sLang), c);

		//Constraints
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 5;
		pnl.add(new CL_LinkLabel("e-Commerce / e-support", CL_Constants.URL_SUPPORT + CL_Application.m_sLang), c);

		//Constraints
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 6;
		pnl.add(new JLabel(" "), c);

		//Constraints
		c.ipadx = 10;
		c.ipady = 10;
		c.gridx = 0;
		c.gridy = 7;

		//JAVA - Objects
		JPanel pnlJava = new JPanel();
		pnlJava.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.RED));
		pnlJava.setLayout(new GridBagLayout());

		//Constraints
		GridBagConstraints j = new GridBagConstraints();
		// The nested panels use their own constraints with fill NONE, so each label keeps its
		// natural width. Two columns pair a bold caption at gridx 0 with its value at gridx 1.
		j.fill = GridBagConstraints.NONE;
		j.ipadx = 10;
		j.ipady = 10;
		j.gridx = 0;
		j.gridy = 0;
		pnlJava.add(CL_AWT.createLabelB("JAVA HOME : "), j);

		//Constraints
		j.gridx = 1;
		j.gridy = 0;
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.home")), j);

		//Constraints
		j.gridx = 0;
		j.gridy = 1;
		pnlJava.add(CL_AWT.createLabelB("JAVA VERSION : "), j);

		//Constraints
		j.gridx = 1;
		j.gridy = 1;
		// Appends the data-model property and the word Bits; for example, a value of 64 shows as
		// the runtime version followed by " - 64 Bits".
		pnlJava.add(CL_AWT.createLabel(System.getProperty("java.version") + " - " + System.getProperty("sun.arch.data.model") + " Bits"), j);
		// The Java panel is placed with the main constraints, which still point at row 7 as set
		// above.
		pnl.add(pnlJava, c);

		//Constraints
		c.gridx = 0;
		c.gridy = 8;
		pnl.add(new JLabel(" "), c);

		//PATH - Objects
		JPanel pnlPath = new JPanel();
		pnlPath.setBorder(BorderFactory.createMatteBorder(1, 5, 1, 1, Color.BLUE));
		pnlPath.setLayout(new GridBagLayout());

		//Constraints
		GridBagConstraints p = new GridBagConstraints();
		p.fill = GridBagConstraints.NONE;
		p.ipadx = 10;
		p.ipady = 10;
		p.gridx = 0;
		p.gridy = 0;
		// Shows the working directory the JVM was started from, read once when the dialog is
		// constructed.
		pnlPath.add(CL_AWT.createLabel(System.getProperty("user.dir")), p);

		//Constraints
		c.gridx = 0;
		c.gridy = 9;
		pnl.add(pnlPath, c);

		//Constraints
		c.gridx = 0;
		c.gridy = 10;
		pnl.add(new JLabel(" "), c);

		//Liste des objets
		getContentPane().add(pnl, BorderLayout.CENTER);

		//Buttons
		JPanel buttonPane = new JPanel();
		// The dialog itself is passed to CL_AWT.createButton120 as the listener argument;
		// actionPerformed does not check the event source and hides the dialog on any event it
		// receives.
		JButton button = CL_AWT.createButton120(this, CL_Translations.translateByID(10, CL_Application.m_sLang));
		buttonPane.add(button);
		getContentPane().add(buttonPane, BorderLayout.SOUTH);

		//Pack
		pack();

		//Position
		setLocationRelativeTo(null);

		//ResizeSet
		setResizable(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Hiding instead of disposing keeps the built dialog, so the same instance can be shown
		// again without being rebuilt.
		setVisible(false);
	}
}
