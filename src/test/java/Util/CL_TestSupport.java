package Util;

import Application.CL_Application;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a fresh install folder, and finding and answering the program's windows.
 */
public class CL_TestSupport {

	/**
	 * Copies the install folder's data (src/XML, XMLNEW, Images, Upgrade) into a new folder and
	 * makes it CL_Application.DEFAULT_JAR. When laid, the XMLNEW files stand in XML/, as init
	 * leaves them. Call it before any class of the program reads its paths.
	 */
	public static File install(boolean laid) throws Exception {
		Path dir = Files.createTempDirectory("rvb");
		for (String folder : new String[] { "XML", "XMLNEW", "Images", "Upgrade" }) {
			Path from = Paths.get("src", folder);
			try (Stream<Path> files = Files.list(from)) {
				for (Path file : (Iterable<Path>) files::iterator) {
					Path to = dir.resolve(laid && folder.equals("XMLNEW") ? "XML" : folder).resolve(file.getFileName());
					Files.createDirectories(to.getParent());
					Files.copy(file, to, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
		CL_Application.DEFAULT_JAR = dir.toString();
		return dir.toFile();
	}

	public static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	public static void write(File file, String text) throws Exception {
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	public static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	/** The components of that type under root, in the order they were added. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/** The button under root that shows that text. */
	public static JButton button(Container root, String text) {
		for (JButton b : find(root, JButton.class))
			if (text.equals(b.getText()))
				return b;
		throw new AssertionError("no button " + text);
	}

	/** The first showing window of that type, waited for up to 20 seconds. */
	public static <T extends Window> T window(Class<T> type) throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(100);
		}
		throw new AssertionError("no " + type.getSimpleName() + " showing");
	}

	/** The option pane of the first showing dialog that holds one, waited for up to 20 seconds. */
	public static JOptionPane optionPane() throws Exception {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && !find((JDialog) w, JOptionPane.class).isEmpty())
					return find((JDialog) w, JOptionPane.class).get(0);
			Thread.sleep(100);
		}
		throw new AssertionError("no message showing");
	}

	/** Answers the pane as its button would, which closes its dialog. */
	public static void answer(JOptionPane pane, int option) throws Exception {
		onEdt(() -> pane.setValue(option));
	}

	public static String title(JOptionPane pane) {
		return ((JDialog) SwingUtilities.getWindowAncestor(pane)).getTitle();
	}
}
