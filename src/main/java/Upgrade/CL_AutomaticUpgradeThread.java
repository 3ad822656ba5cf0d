/*
 * Checks for a newer release on its own thread and offers to install it. run downloads a version
 * file to PATH_UPGRADE and compares it with VERSION through CL_UpgradeSoftwares. If the user
 * accepts, it downloads the Windows setup program or the Java installer jar, chosen by os.name,
 * and records the new version. It then opens the file with the desktop and exits. isAutomatic only
 * decides whether the user hears that no newer version exists.
 */
package Upgrade;

import Application.CL_Application;
import Application.Model.CL_Parameters;
import Application.Model.CL_Translations;

import Constants.CL_Constants;

import Util.CL_AWT;
import Util.CL_OptionPane;
import Util.CL_Path;
import Util.CL_Servers;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

public class CL_AutomaticUpgradeThread extends Thread implements CL_Constants
//========================================================================================
{
	/**
	 * False when the user started the check, in which case run reports that no newer version
	 * exists
	 */
	boolean		isAutomatic					= false;

	/**
	 * Built from CL_Servers.getRandomServer() when the field is initialised, and each download URL
	 * calls it separately
	 */
	String		URL_AUTO_UPGRADE_WIN		= "https://" + CL_Servers.getRandomServer() + "/DOWNLOADS/" + SOFTWARE.toLowerCase() + "_win32_setup.exe";
	String		PATH_AUTO_UPGRADE_WIN		= CL_Path.getDefault() + "Upgrade/" + SOFTWARE.toLowerCase() + "_win32_setup.exe";

	String		URL_AUTO_UPGRADE_OTHER		= "https://" + CL_Servers.getRandomServer() + "/DOWNLOADS/" + "java_" + SOFTWARE.toLowerCase() + "_install.jar";
	String		PATH_AUTO_UPGRADE_OTHER		= CL_Path.getDefault() + "Upgrade/" + "java_" + SOFTWARE.toLowerCase() + "_install.jar";

	public CL_AutomaticUpgradeThread(boolean _isAutomatic)
	//------------------------------------------------------------------------------------
	{
		isAutomatic = _isAutomatic;
		// Field initialisers have already run at this point, so run sees the paths and
		// isAutomatic; creating the object is enough to start the check
		this.start();
	}

	@Override
	public void run()
	//------------------------------------------------------------------------------------
	{
		// If the version file cannot be fetched, run ends without any message, even for a check
		// the user started
		if (CL_HTTPGetFile.getFile("https://www.vendor.example/UPGRADE/rvb.txt", PATH_UPGRADE))
		{
			if (CL_UpgradeSoftwares.versionIsHigher(PATH_UPGRADE, VERSION))
			{
				// The dialog title shows the offered version from
				// CL_UpgradeSoftwares.VERSIONUPGRADE
				if (CL_OptionPane.showConfirmDialog(CL_Application.m_controller,														//
						CL_Translations.translateByID(21, CL_Application.m_sLang),														//
						"RVB " + CL_UpgradeSoftwares.VERSIONUPGRADE,																	//
						JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)															//
				{
					// A lowercased os.name containing "win", such as "windows 10", selects the
					// setup program, and any other name selects the jar
					if ((System.getProperty("os.name").toLowerCase()).contains("win"))
					{
						if (CL_HTTPGetFileWithProgress.getFile(URL_AUTO_UPGRADE_WIN, PATH_AUTO_UPGRADE_WIN))
						{
							// Stored before the installer is opened, so it stays set even if
							// opening fails
							CL_Parameters.set("AUTOMATICVERSION", CL_UpgradeSoftwares.VERSIONUPGRADE);

							try
							{
								// When OPEN is not supported, nothing is opened, no message
								// appears, and the thread ends
								if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
								{
									try
									{
										Desktop.getDesktop().open(new File(PATH_AUTO_UPGRADE_WIN));
										// The program quits only once the installer is open; else it goes on
										System.exit(0);
									}
									catch (IOException e1)
									{
										e1.printStackTrace();
										// The message shows the exception text plus only the
										// installer's file name
										CL_OptionPane.showMessageDialog(CL_Application.m_controller, e1.getMessage() + " [" + (new File(PATH_AUTO_UPGRADE_WIN)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);
									}
								}
							}
							catch (Exception ex)
							{
							}
						}
					}
					else
					{
						// The same steps as the Windows branch, applied to the Java installer jar
						if (CL_HTTPGetFileWithProgress.getFile(URL_AUTO_UPGRADE_OTHER, PATH_AUTO_UPGRADE_OTHER))
						{
							CL_Parameters.set("AUTOMATICVERSION", CL_UpgradeSoftwares.VERSIONUPGRADE);

							try
							{
								if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN))
								{
									try
									{
										Desktop.getDesktop().open(new File(PATH_AUTO_UPGRADE_OTHER));
										// The program quits only once the installer is open; else it goes on
										System.exit(0);
									}
									catch (IOException e1)
									{
										e1.printStackTrace();
										CL_OptionPane.showMessageDialog(CL_Application.m_controller, e1.getMessage() + " [" + (new File(PATH_AUTO_UPGRADE_OTHER)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);
									}
								}
							}
							catch (Exception ex)
							{
							}
						}
					}
				}
			}
			else
			{
				// Shown only for a check the user started, so a background check stays silent when
				// the version is current
				if (!isAutomatic)
					CL_OptionPane.showMessageDialog(CL_Application.m_controller, //
							CL_AWT.createLabel(CL_Translations.translateByID(23, CL_Application.m_sLang)),//
							"RVB",//
							JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
