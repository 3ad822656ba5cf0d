package Util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URI;

import javax.swing.JLabel;

/**
 * A label drawn as a link: a click opens the url in the browser.
 */
public class CL_LinkLabel extends JLabel {

	private static final long serialVersionUID = 2675324853218790414L;

	//Constructeur
	public CL_LinkLabel(String _strText, final String _strUrl) {
		super("<html><u>" + _strText + "</u></html>");
		setForeground(Color.BLUE);
		setToolTipText(_strUrl);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// When browsing is not supported, the link does nothing. Failures are only printed.
				if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
					try {
						Desktop.getDesktop().browse(new URI(_strUrl));
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		});
	}
}
