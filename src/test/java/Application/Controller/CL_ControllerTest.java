/*
 * Starts the application once for the whole class and finds the main window's widgets by type, in
 * layout order. It checks the colour jobs through them: a named colour, the three scrollbars, a
 * hex code, created colours that survive serializing the window, and the file filter. All tests
 * share that one window, so each drives the state it asserts instead of relying on another test.
 */
package Application.Controller;

import static Util.CL_TestSupport.*;
import static org.junit.Assert.*;

import Application.CL_Application;
import Application.Model.CL_Colors;

import Bean.CL_BeanColor;

import java.awt.Canvas;
import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollBar;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The colour jobs, through the main window as CL_Application.start creates it.
 */
public class CL_ControllerTest {

	static CL_Controller controller;
	static JComboBox colors;
	static List<JTextField> fields;		// R, G, B, hex
	static List<JScrollBar> bars;
	static List<JButton> applies;		// beside the list, beside the hex field
	static Canvas preview;

	@BeforeClass
	public static void start() throws Exception {
		install(true);
		CL_Application application = new CL_Application();
		application.start();
		controller = application.getController();
		colors = find(controller.getContentPane(), JComboBox.class).get(0);
		fields = find(controller.getContentPane(), JTextField.class);
		bars = find(controller.getContentPane(), JScrollBar.class);
		applies = new ArrayList<JButton>();
		for (JButton b : find(controller.getContentPane(), JButton.class))
			if ("Appliquer".equals(b.getText()))
				applies.add(b);
		preview = find(controller.getContentPane(), Canvas.class).get(0);
	}

	/**
	 * Checks every view of one colour at once: the four fields, the three bar values, the
	 * preview's background and the combo's selection, which is null when no named colour matches.
	 */
	private static void assertShows(int r, int g, int b, String hex, String name) {
		assertEquals(List.of(r + "", g + "", b + "", hex), List.of(fields.get(0).getText(), fields.get(1).getText(), fields.get(2).getText(), fields.get(3).getText()));
		assertEquals(List.of(r, g, b), List.of(bars.get(0).getValue(), bars.get(1).getValue(), bars.get(2).getValue()));
		assertEquals(new Color(r, g, b), preview.getBackground());
		assertEquals(name, colors.getSelectedItem());
	}

	@Test
	public void applyingANamedColourSetsTheValues() throws Exception {
		onEdt(() -> {
			colors.setSelectedItem("teal");
			applies.get(0).doClick();
		});
		// Teal is 0,128,128, shown in hex as 008080, in upper case with two digits per channel.
		assertShows(0, 128, 128, "008080", "teal");
	}

	@Test
	public void theScrollbarsSetTheValuesAndTheMatchingName() throws Exception {
		onEdt(() -> {
			bars.get(0).setValue(255);
			bars.get(1).setValue(255);
			bars.get(2).setValue(0);
		});
		// 255,255,0 matches yellow, so the combo follows. Moving blue to 1 matches no name and
		// clears the selection.
		assertShows(255, 255, 0, "FFFF00", "yellow");
		onEdt(() -> bars.get(2).setValue(1));
		assertShows(255, 255, 1, "FFFF01", null);
	}

	@Test
	public void applyingAHexCodeSetsTheValues() throws Exception {
		onEdt(() -> {
			colors.setSelectedItem("aqua");
			// The field accepts lower case and the display comes back in upper case: ff gives 255,
			// 80 gives 128 and 00 gives 0, and the aqua selection gives way to no name.
			fields.get(3).setText("ff8000");
			applies.get(1).doClick();
		});
		assertShows(255, 128, 0, "FF8000", null);
	}

	@Test
	public void createdColoursAreListedSavedWithTheWindowAndDeleted() throws Exception {
		int shipped = CL_Colors.selectAll().size();
		CL_Colors.insert("mine", 1, 2, 3);
		CL_Colors.insert("other", 4, 5, 6);
		onEdt(controller::refresh);
		// Once refresh rereads the file, the two created colours are listed after the shipped
		// ones, in insertion order.
		assertEquals(shipped + 2, colors.getItemCount());
		assertEquals("other", colors.getItemAt(shipped + 1));

		// Swing takes the window's look off while it is written: on the event thread, as it paints
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		onEdt(() -> {
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(controller);
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		// The created colours are removed from the file before the saved window is read back, so
		// the later count of two can only come from that read.
		CL_Colors.deleteAllCreated();
		assertEquals(shipped, CL_Colors.selectAll().size());
		onEdt(() -> {
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				in.readObject();
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		assertEquals(2, CL_Colors.selectAllCreated().size());

		// Deleting one created colour by name leaves the other with its values, and leaves the
		// full list one longer than the shipped one.
		CL_Colors.deleteCreated("mine");
		List<String> created = new ArrayList<String>();
		for (CL_BeanColor c : CL_Colors.selectAllCreated())
			created.add(c.getColor() + " " + c.getR() + " " + c.getG() + " " + c.getB());
		assertEquals(List.of("other 4 5 6"), created);
		assertEquals(shipped + 1, CL_Colors.selectAll().size());
	}

	@Test
	public void theRvbFilterTakesFoldersAndRvbFilesOnly() throws Exception {
		File dir = Files.createTempDirectory("filter").toFile();
		CL_Controller.BddFilter filter = controller.new BddFilter();
		assertTrue(filter.accept(dir));
		// Case is ignored for the extension, a bare rvb with no dot is refused, and the folder
		// itself is accepted.
		for (String name : new String[] { "x.rvb", "X.RVB", "x.txt", "rvb" }) {
			File f = new File(dir, name);
			f.createNewFile();
			assertEquals(name, name.toLowerCase().endsWith(".rvb"), filter.accept(f));
		}
	}
}
