/*
 * Downloads a URL to a local file while a small progress dialog is shown, and returns whether it
 * worked. The body is copied in 1024-byte chunks through a buffered stream, and the bar shows the
 * share of the content length read so far. On any exception it opens the downloads page in the
 * browser and returns false. The finally block closes the streams and disposes the dialog on both
 * paths.
 */
package Upgrade;

import Application.CL_Application;

import Constants.CL_Constants;

import java.awt.Desktop;
import java.awt.Dimension;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class CL_HTTPGetFileWithProgress implements CL_Constants
//========================================================================================
{
	public static boolean getFile(String address, String localFileName)
	//----------------------------------------------------------------------------
	{
		URLConnection conn = null;
		InputStream in = null;
		BufferedOutputStream bos = null;
		FileOutputStream fos = null;

		// The dialog has no owner; it appears before the connection opens and is removed in
		// finally
		JDialog jd = new JDialog();
		jd.setTitle("RVB");

		JProgressBar pb = new JProgressBar(0, 100);
		pb.setPreferredSize(new Dimension(200, 30));

		jd.add(pb);
		jd.pack();
		// A null argument centers the dialog on the screen
		jd.setLocationRelativeTo(null);
		jd.setResizable(false);
		jd.setVisible(true);

		try
		{
			URL url = new URL(address);
			conn = url.openConnection();
			in = conn.getInputStream();
			// Creates or overwrites the target file, and its folder must already exist or the
			// catch path is taken
			fos = new FileOutputStream(localFileName);
			bos = new BufferedOutputStream(fos);

			// Held as a double so the share read divides in floating point; getContentLength gives
			// -1 when the length is unknown
			double dLength = conn.getContentLength();
			double dRead = 0;
			byte[] buffer = new byte[1024];
			int numRead = 0;

			pb.setValue(0);
			// With no length given (-1) the share can't be known: the bar only shows that it works
			pb.setIndeterminate(dLength < 0);

			while ((numRead = in.read(buffer)) != -1)
			{
				bos.write(buffer, 0, numRead);
				dRead += numRead;
				// Example: 512000 of 1024000 bytes read gives 50
				pb.setValue((int) ((dRead / dLength) * 100));
			}
			// Closed here, so that a failure to write the last buffered bytes counts as a failed download
			bos.close();

			// The finally block still runs before this value is returned
			return true;
		}
		catch (Exception e)
		{
			// Download failed: send the user to the downloads page instead
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE))
			{
				try
				{
					// The page address carries the current language from CL_Application.m_sLang
					Desktop.getDesktop().browse(new URI("https://www.vendor.example/downloads.aspx?LANGUAGE=" + CL_Application.m_sLang));
				}
				catch (IOException e1)
				{
					e1.printStackTrace();
				}
				catch (URISyntaxException e1)
				{
					e1.printStackTrace();
				}
			}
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
			in = null;

			if (bos != null)
			{
				try
				{
					// On the failure path the buffered stream is still open and is closed here,
					// with errors on close ignored
					bos.close();
				}
				catch (Exception ioe)
				{
				}
			}
			bos = null;

			if (fos != null)
			{
				try
				{
					// Closed separately as well, to cover the case where the buffered stream was
					// never created
					fos.close();
				}
				catch (Exception ioe)
				{
				}
			}
			fos = null;

			// The dialog is hidden and released whether the download succeeded or failed
			jd.setVisible(false);
			jd.dispose();
		}
	}
}
