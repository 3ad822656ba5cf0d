package Upgrade;

import Constants.CL_Constants;

import java.io.BufferedReader;
import java.io.FileReader;

public class CL_UpgradeSoftwares implements CL_Constants
//========================================================================================
{
	/**
	 * The newest version, as the last version file read gives it.
	 */
	public static String VERSIONUPGRADE = null;

	public static boolean versionIsHigher(String path, String currentVersion)
	//----------------------------------------------------------------------------
	{
		// The first line of the version file is the newest version, such as 2026.1.0. The
		// dot-separated parts are compared as numbers, so 2026.0.10 is higher than 2026.0.9.
		BufferedReader br = null;
		try
		{
			br = new BufferedReader(new FileReader(path));
			VERSIONUPGRADE = br.readLine().trim();

			String[] newer = VERSIONUPGRADE.split("\\.");
			String[] current = currentVersion.split("\\.");
			for (int i = 0; i < Math.max(newer.length, current.length); i++)
			{
				int n = i < newer.length ? Integer.parseInt(newer[i]) : 0;
				int c = i < current.length ? Integer.parseInt(current[i]) : 0;
				if (n != c)
					return n > c;
			}
			return false;
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (Exception ioe)
				{
				}
			}
		}
	}
}
