/*
 * Shows a fixed-size "RVB" window that draws a splash image with the major version number written
 * over it. Code outside this class must load the static splashImage and then set imageLoaded, and
 * until then paint draws nothing. positionAtCenter gives the window its size and centers it on the
 * screen.
 */
package SplashScreen;

import Constants.CL_Constants;

import Util.CL_Path;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.JFrame;

public class CL_SplashScreen extends JFrame implements CL_Constants
//==================================================================================================
{
	private static final long	serialVersionUID	= -5734243938589578280L;
	/**
	 * Static, so every instance shares one image, and paint reads its width and height to place
	 * the version text
	 */
	public static Image			splashImage			= null;
	public static boolean		imageLoaded			= false;

	public CL_SplashScreen()
	//---------------------------------------------------------------------------------------------
	{
		this.setTitle("RVB");
		// The window icon is read from the Images folder under the path given by
		// CL_Path.getDefault()
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));

		this.setUndecorated(false);
		this.setResizable(false);

		// Any gain or loss of focus triggers a repaint, so the image and text are drawn again
		this.addWindowFocusListener(new WindowFocusListener() {
			@Override
			public void windowGainedFocus(WindowEvent e)
			//---------------------------------------------------------------------------------
			{
				repaint();
			}

			@Override
			public void windowLostFocus(WindowEvent e)
			//---------------------------------------------------------------------------------
			{
				repaint();
			}
		});
	}

	public void positionAtCenter(int width, int height)
	//---------------------------------------------------------------------------------------------
	{
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: a 1920x1080 screen with width 600 and height 400 gives x 660 and y 340
		this.setBounds((dim.width - width) / 2, (dim.height - height) / 2, width, height);
	}

	@Override
	public void paint(Graphics g)
	//---------------------------------------------------------------------------------------------
	{
		if (imageLoaded)
		{
			g.drawImage(splashImage, 0, 0, null);

			// Draw the major version number over the splash image
			g.setColor(Color.WHITE);
			g.setFont(FONT_ARIAL_PLAIN_62);
			// The text is VERSION up to its first dot, so "7.2" gives "7", and VERSION must
			// contain a dot; with a 400-pixel-high image the baseline sits at y 250
			g.drawString(VERSION.substring(0, VERSION.indexOf(".")), splashImage.getWidth(null) - 160, splashImage.getHeight(null) / 2 + 20 + 30);
		}
	}

	@Override
	public void update(Graphics g)
	//---------------------------------------------------------------------------------------------
	{
		// Calls paint directly, without clearing the window background first
		paint(g);
	}
}
