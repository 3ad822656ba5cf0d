/*
 * Downloads the resource at a URL to a local path, replacing any file already there, and reports
 * success as a boolean instead of throwing.
 */
package Upgrade;

import Constants.CL_Constants;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class CL_HTTPGetFile implements CL_Constants
//========================================================================================
{
	public static boolean getFile(String address, String localFileName)
	//----------------------------------------------------------------------------
	{
		// True once the file is saved, false on any failure
		InputStream in = null;
		try
		{
			in = new URL(address).openConnection().getInputStream();
			// A failure partway through the copy can leave a partly written file at localFileName
			// while false is returned.
			Files.copy(in, Paths.get(localFileName), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch (Exception e)
		{
			return false;
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (Exception ioe)
				{
				}
			}
		}
	}
}
