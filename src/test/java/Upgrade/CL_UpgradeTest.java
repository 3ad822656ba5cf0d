/*
 * Tests the program's update check, version comparison and HTTPS downloads against a local HTTPS
 * file server, run as a child Java process that serves a temporary folder. startTheServer makes a
 * fresh install folder and the served folder, launches the server, then polls port 443 until it
 * accepts. Each test writes the files it needs under the served folder before calling the program,
 * sharing the static fields. stopTheServer ends the child process.
 */
package Upgrade;

import static Util.CL_TestSupport.*;
import static org.junit.Assert.*;

import Constants.CL_Constants;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The check for a newer version, against the stand-in for the vendor's server under stubs/ (the
 * hosts file and trust store are set in the pom).
 */
public class CL_UpgradeTest {

	static File install;
	static File served;
	static Process server;
	static CL_AutomaticUpgradeThread thread;

	@BeforeClass
	public static void startTheServer() throws Exception {
		install = install(true);
		served = Files.createTempDirectory("served").toFile();
		new File(served, "UPGRADE").mkdir();
		server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "stubs/VendorServer.java", served.getPath())
				.inheritIO().start();
		// Tries every 100 ms and gives up after 301 failed connections (about 30 seconds), or at
		// once if the process has exited, so a failed start cannot hang the run.
		for (int i = 0; ; i++) {
			try (Socket s = new Socket("www.vendor.example", 443)) {
				break;
			} catch (Exception e) {
				if (i == 300 || !server.isAlive())
					throw new AssertionError("the stand-in server did not start", e);
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopTheServer() {
		server.destroy();
	}

	/**
	 * Serves the given version, creates the upgrade thread, then waits up to 20 seconds for the
	 * option pane it shows; the thread is kept so a test can join it.
	 */
	private static JOptionPane check(String newest) throws Exception {
		write(new File(served, "UPGRADE/rvb.txt"), newest + "\n");
		thread = new CL_AutomaticUpgradeThread(false);
		return optionPane();
	}

	@Test
	public void theCheckSaysWhetherANewerVersionIsServed() throws Exception {
		JOptionPane latest = check(CL_Constants.VERSION);
		assertEquals("Vous avez la dernière version.", ((JLabel) latest.getMessage()).getText());
		answer(latest, JOptionPane.OK_OPTION);

		JOptionPane question = check("2026.1.0");
		assertEquals("RVB 2026.1.0", title(question));
		assertEquals("Une nouvelle version est disponible. Voulez-vous la télécharger ?", question.getMessage());
		// Declining, then joining the thread for at most 10 seconds, lets the test check that no
		// installer jar was saved.
		answer(question, JOptionPane.NO_OPTION);
		thread.join(10000);
		assertFalse(new File(install, "Upgrade/java_rvb_install.jar").exists());
	}

	@Test
	public void versionsCompareByTheirNumberedParts() throws Exception {
		File file = new File(served, "version.txt");
		// Each case is served version, local version, expected result; 2026.0.10 against 2026.0.9
		// gives true, so parts compare as numbers, not as text.
		String[][] cases = { { "2026.1.0", "2026.0.0", "true" }, { "2026.0.0", "2026.0.0", "false" },
				{ "2025.9.9", "2026.0.0", "false" }, { "2026.0.10", "2026.0.9", "true" } };
		for (String[] c : cases) {
			write(file, c[0] + "\n");
			assertEquals(c[0] + " > " + c[1], Boolean.parseBoolean(c[2]), CL_UpgradeSoftwares.versionIsHigher(file.getPath(), c[1]));
			// versionIsHigher also keeps the served version in VERSIONUPGRADE.
			assertEquals(c[0], CL_UpgradeSoftwares.VERSIONUPGRADE);
		}
	}

	@Test
	public void aDownloadThatCannotBeWrittenWholeFails() throws Exception {
		new File(served, "DOWNLOADS").mkdir();
		write(new File(served, "DOWNLOADS/setup.jar"), "installer");
		File saved = new File(install, "Upgrade/setup.jar");
		assertTrue(CL_HTTPGetFileWithProgress.getFile("https://www.vendor.example/DOWNLOADS/setup.jar", saved.getPath()));
		assertEquals("installer", read(saved));
		// a full disk: the bytes still buffered fail to be written when the file is closed
		assertFalse(CL_HTTPGetFileWithProgress.getFile("https://www.vendor.example/DOWNLOADS/setup.jar", "/dev/full"));
	}

	@Test
	public void getFileFailsWhereNothingIsServed() throws Exception {
		// The server answers 404 for a path with no file, so getFile must report false.
		assertFalse(CL_HTTPGetFile.getFile("https://www.vendor.example/NOTHING/rvb.txt", new File(served, "x").getPath()));
	}
}
