/*
 * Sets up an existing user's install with its own settings, one created colour and an outdated
 * language file, then runs init once. The upgrade must keep the user's values while taking in the
 * new shipped ones. The language dialog and the restore from backup are then driven on that same
 * install.
 */
package Application.Model;

import static Util.CL_TestSupport.*;
import static org.junit.Assert.*;

import Application.CL_Application;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import Options.CL_LangDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A user's install upgraded at start: the shipped files wait in XMLNEW/ beside the user's XML/.
 */
public class CL_ParametersTest {

	static File dir;
	/**
	 * Today's date in the constants' yyyyMMdd form, written as AUTOMATICDOWNLOAD so the test can
	 * see that the upgrade keeps it.
	 */
	static String today = CL_Constants.DATEFORMATyyyyMMdd.format(new Date());

	@BeforeClass
	public static void upgradeAtStart() throws Exception {
		dir = install(false);
		write(new File(dir, "XML/PARAMETERS.XML"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<PARAMETERS>\n"
				+ "<RECORD><NAME>LANG</NAME><VALUE>ENG</VALUE></RECORD>\n"
				+ "<RECORD><NAME>FIRSTSTART</NAME><VALUE>false</VALUE></RECORD>\n"
				+ "<RECORD><NAME>AUTOMATICDOWNLOAD</NAME><VALUE>" + today + "</VALUE></RECORD>\n</PARAMETERS>\n");
		write(new File(dir, "XML/COLORS.XML"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<COLORS>\n"
				+ "<RECORD><COULEUR>mine</COULEUR><ROUGE>1</ROUGE><VERT>2</VERT><BLEU>3</BLEU><ADDED>true</ADDED></RECORD>\n</COLORS>\n");
		// an older install named English in French: the shipped file's name replaces it
		write(new File(dir, "XML/LANGUAGES.XML"), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<LANGUAGES>\n"
				+ "<RECORD><ID>0</ID><CODE>FRA</CODE><COUNTRY>Français</COUNTRY></RECORD>\n"
				+ "<RECORD><ID>1</ID><CODE>ENG</CODE><COUNTRY>Anglais</COUNTRY></RECORD>\n</LANGUAGES>\n");

		new CL_Application().init();
	}

	@Test
	public void theUpgradeKeepsTheUsersValuesAndColours() throws Exception {
		List<String> names = new ArrayList<String>();
		for (CL_BeanParameter p : CL_Parameters.selectAll())
			names.add(p.getName());
		// AUTOMATICVERSION is not in the user's file, so finding it shows the shipped settings
		// were taken and the user's values carried into them.
		assertTrue(names.toString(), names.contains("AUTOMATICVERSION"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertEquals(today, CL_Parameters.get("AUTOMATICDOWNLOAD"));
		assertEquals("ENG", CL_Application.m_sLang);
		assertTrue(new File(dir, "XML/PARAMETERS.XML.bak").exists());
		assertEquals(1, CL_Colors.selectAll().size());
		assertEquals("mine", CL_Colors.selectColorByRGB(1, 2, 3));
		assertEquals("English", CL_Languages.selectByCode("ENG").getCountry());
		assertFalse(new File(dir, "XMLNEW").exists());
	}

	@Test
	public void theLanguageDialogStoresTheChosenLanguage() throws Exception {
		// LANG is set to FRA first, so a later ENG can only come from the dialog.
		CL_Parameters.set("LANG", "FRA");
		JMenu options = CL_Application.m_controller.getJMenuBar().getMenu(1);
		JMenuItem language = options.getItem(0);
		assertEquals("Language", language.getText());
		// invokeLater returns at once, which leaves this thread free to find and answer the modal
		// dialog the click opens.
		SwingUtilities.invokeLater(language::doClick);

		CL_LangDialog dialog = window(CL_LangDialog.class);
		SwingUtilities.invokeLater(() -> {
			find(dialog, JComboBox.class).get(0).setSelectedItem("English");
			button(dialog, "Save").doClick();
		});
		JOptionPane note = optionPane();
		assertEquals("The new language takes effect at the next start.", ((JLabel) note.getMessage()).getText());
		answer(note, JOptionPane.OK_OPTION);

		assertEquals("ENG", CL_Parameters.get("LANG"));
	}

	@Test
	public void aBrokenSettingsFileAnsweredYesIsReplacedByItsBackup() throws Exception {
		File file = new File(dir, "XML/PARAMETERS.XML");
		// A first makeBak on the good file refreshes the .bak with it, and only then is the file
		// broken.
		CL_Parameters.makeBak();
		String good = read(file);
		write(file, "<PARAMETERS><RECORD>");

		// The second makeBak runs on its own thread because its dialogs block. The test answers
		// the error message, then answers Yes to the restore, and waits up to ten seconds.
		Thread check = new Thread(CL_Parameters::makeBak);
		check.start();
		answer(optionPane(), JOptionPane.OK_OPTION);
		answer(optionPane(), JOptionPane.YES_OPTION);
		check.join(10000);

		// After the Yes, copying the .bak back makes the file equal to its content before it was
		// broken.
		assertEquals(good, read(file));
	}
}
