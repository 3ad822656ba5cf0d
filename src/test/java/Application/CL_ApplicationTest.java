/*
 * Drives a first start from end to end. On a fresh install, init is expected to write the XML
 * data, size the splash to its image, ask for a language, and then open the main window in the
 * chosen language.
 */
package Application;

import static Util.CL_TestSupport.*;
import static org.junit.Assert.*;

import Application.Model.CL_Parameters;

import Options.CL_StartLangDialog;

import SplashScreen.CL_SplashScreen;

import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.Test;

public class CL_ApplicationTest {

	@Test
	public void firstStartInstallsTheDataShowsTheSplashThenTheLanguageChooserThenTheMainWindow() throws Exception {
		File dir = install(false);

		new CL_Application().init();

		for (String name : new String[] { "COLORS.XML", "PARAMETERS.XML", "LANGUAGES.XML" })
			assertTrue(name, new File(dir, "XML/" + name).exists());
		// No XMLNEW folder may be left behind once the data is in place.
		assertFalse(new File(dir, "XMLNEW").exists());

		BufferedImage image = ImageIO.read(new File(dir, "Images/splashimage.gif"));
		CL_SplashScreen splash = null;
		for (Frame f : Frame.getFrames())
			if (f instanceof CL_SplashScreen)
				splash = (CL_SplashScreen) f;
		// The splash is found among all open frames and must match the image's pixel size exactly.
		assertEquals(image.getWidth(), splash.getWidth());
		assertEquals(image.getHeight(), splash.getHeight());

		CL_StartLangDialog dialog = window(CL_StartLangDialog.class);
		assertEquals("Choisissez votre langue", dialog.getTitle());
		JComboBox combo = find(dialog, JComboBox.class).get(0);
		// The choice and the click run on the event thread, as Swing requires.
		onEdt(() -> {
			combo.setSelectedItem("English");
			button(dialog, "Enregistrer").doClick();
		});

		// Choosing English stores ENG and clears the first-start flag, and the main window then
		// shows English titles, menus and labels.
		assertEquals("ENG", CL_Parameters.get("LANG"));
		assertEquals("false", CL_Parameters.get("FIRSTSTART"));
		assertTrue(CL_Application.m_controller.isShowing());
		assertEquals("RVB Freeware", CL_Application.m_controller.getTitle());
		List<String> menus = new ArrayList<String>();
		for (JMenu m : find(CL_Application.m_controller.getJMenuBar(), JMenu.class))
			menus.add(m.getText());
		assertEquals(List.of("File", "Options", "Help"), menus);
		List<String> labels = new ArrayList<String>();
		for (JLabel l : find(CL_Application.m_controller.getContentPane(), JLabel.class))
			labels.add(l.getText());
		assertTrue(labels.toString(), labels.containsAll(List.of("Colour", "Red", "Green", "Blue")));
	}
}
