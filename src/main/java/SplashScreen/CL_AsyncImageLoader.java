/*
 * Loads the splash image on its own thread and waits for it with a MediaTracker tied to the
 * splash. Once the image is loaded, it is handed to CL_SplashScreen's static fields, and the
 * splash is resized and repainted.
 */
package SplashScreen;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class CL_AsyncImageLoader extends Thread
//==================================================================================================
{
	private CL_SplashScreen	m_splash	= null;
	private String			m_strPath	= null;

	public CL_AsyncImageLoader(CL_SplashScreen _splash, String _strPath)
	//---------------------------------------------------------------------------------------------
	{
		m_splash = _splash;
		m_strPath = _strPath;
	}

	@Override
	public void run()
	//---------------------------------------------------------------------------------------------
	{
		// The image is loaded fully before the splash is sized to it; an image that fails to load
		// leaves the splash empty.
		Image img = Toolkit.getDefaultToolkit().createImage(m_strPath);
		MediaTracker tracker = new MediaTracker(m_splash);
		tracker.addImage(img, 0);
		try
		{
			tracker.waitForID(0);
		}
		catch (InterruptedException e)
		{
			// An interrupt abandons the load and leaves the splash as it was.
			return;
		}
		if (tracker.isErrorID(0))
			return;

		CL_SplashScreen.splashImage = img;
		CL_SplashScreen.imageLoaded = true;
		// Once the tracker reports the image complete, getWidth and getHeight return its real size
		// rather than -1.
		m_splash.positionAtCenter(img.getWidth(null), img.getHeight(null));
		m_splash.repaint();
	}
}
