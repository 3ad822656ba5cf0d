/*
 * Runs a Swing window for choosing an RGB colour by three scrollbars, by a colour name from a
 * combo box, or by a six-digit hex code. It keeps the R, G and B fields, the hex field, the combo
 * and a preview canvas in step. Scrollbar moves go through adjustmentValueChanged, which rebuilds
 * every display from the three scrollbar values. The two buttons go through actionPerformed, which
 * sets the scrollbars and so passes through that same handler. Menu items are FileAction objects
 * that pick their behaviour by comparing their own name with the stored actions' names.
 * Serialization writes and reads the user-created colours held by CL_Colors rather than this
 * class's fields.
 */
package Application.Controller;

import Application.CL_Application;
import Application.Model.CL_Colors;
import Application.Model.CL_Translations;

import Bean.CL_BeanColor;

import Constants.CL_Constants;

import Help.CL_AboutDialog;

import Options.CL_LangDialog;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_AWT;
import Util.CL_File;
import Util.CL_Path;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

public class CL_Controller extends JFrame implements AdjustmentListener, ActionListener, CL_Constants {

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = -2482392353143829231L;

	/**
	 * Applies the colour name chosen in cboColors.
	 */
	private JButton btnColor = null;
	/**
	 * Applies the code typed in txtHex.
	 */
	private JButton btnHex = null;
	
	/**
	 * The three channel fields are disabled in the constructor, so they only change through the
	 * scrollbars and buttons.
	 */
	private JTextField txtR = null;
	private JTextField txtG = null;
	private JTextField txtB = null;
	private JFormattedTextField txtHex = null;

	/**
	 * Each scrollbar holds one channel; with maximum 256 and extent 1 its reachable values are 0
	 * to 255.
	 */
	private JScrollBar scrollRed = null;
	private JScrollBar scrollGreen = null;
	private JScrollBar scrollBlue = null;

	/**
	 * Holds the colour names from CL_Colors.selectAll, refilled by refresh.
	 */
	private JComboBox cboColors = null;

	private Canvas colorPanel = null;
	
	/**
	 * Constructor
	 */
	public CL_Controller() {

		// Form Layout
		this.setTitle("RVB Freeware");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(CL_Path.getDefault() + "Images/splashimage.gif"));
		this.setFont(FONT_ARIAL_PLAIN_13);
		this.addWindowListener(new WindowHandler());

		// Both dialogs are built once here and only shown again by FileAction.
		m_dlgAbout = new CL_AboutDialog();
		m_dlgLang = new CL_LangDialog(this);

		this.setJMenuBar(m_menuBar);

		// Create Menu
		this.setResizable(false);
		m_mnuFile = CL_AWT.createMenu12(CL_Translations.translateByID(16, CL_Application.m_sLang));
		m_mnuHelp = CL_AWT.createMenu12(CL_Translations.translateByID(3, CL_Application.m_sLang));
		m_mnuOptions = CL_AWT.createMenu12(CL_Translations.translateByID(4, CL_Application.m_sLang));
		m_menuBar.add(m_mnuFile);
		m_menuBar.add(m_mnuOptions);
		m_menuBar.add(m_mnuHelp);

		// The actions' names must all differ, because FileAction.actionPerformed identifies an
		// action by its name and the first matching branch wins.
		m_actAbout = new FileAction(CL_Translations.translateByID(1, CL_Application.m_sLang), null, CL_Translations.translateByID(1, CL_Application.m_sLang));
		m_actLang = new FileAction(CL_Translations.translateByID(13, CL_Application.m_sLang), null, CL_Translations.translateByID(12, CL_Application.m_sLang));
		m_actLastVersion = new FileAction(CL_Translations.translateByID(22, CL_Application.m_sLang), null, CL_Translations.translateByID(22, CL_Application.m_sLang));
		m_actPRO = new FileAction("Shareware RVBPro", null, "Shareware RVBPro");
		m_actEuropeSoftwares = new FileAction("https://www.vendor.example/", null, "https://www.vendor.example/");
		m_actQuit = new FileAction(CL_Translations.translateByID(15, CL_Application.m_sLang), null, CL_Translations.translateByID(15, CL_Application.m_sLang));

		CL_AWT.createMenuItem12(m_mnuFile, m_actQuit);
		CL_AWT.createMenuItem12(m_mnuOptions, m_actLang);
		CL_AWT.createMenuItem12(m_mnuHelp, m_actEuropeSoftwares);
		m_mnuHelp.addSeparator();
		CL_AWT.createMenuItem12(m_mnuHelp, m_actPRO);
		m_mnuHelp.addSeparator();
		CL_AWT.createMenuItem12(m_mnuHelp, m_actLastVersion);
		m_mnuHelp.addSeparator();
		CL_AWT.createMenuItem12(m_mnuHelp, m_actAbout);

		// Create Panel
		JPanel p = new JPanel();
		// The 9 by 3 grid is filled row by row with exactly 27 components, and empty labels act as
		// spacers, so adding or removing a component shifts every later cell.
		p.setLayout(new GridLayout(9,3,3,3));
		ArrayList<CL_BeanColor> al = CL_Colors.selectAll();
		cboColors = CL_AWT.createCombo120();
		for(int i = 0; i < al.size(); i++)
			cboColors.addItem("" + al.get(i).getColor());
		// Matches the initial values of 0, 0, 0 and the black canvas set below.
		cboColors.setSelectedItem("black");

		btnColor = CL_AWT.createButton120(this, CL_Translations.translateByID(5, CL_Application.m_sLang));
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		p.add(CL_AWT.createLabel120(CL_Translations.translateByID(6, CL_Application.m_sLang)));
		p.add(cboColors);
		p.add(btnColor);
		txtR = CL_AWT.createTextField120();
		txtG = CL_AWT.createTextField120();
		txtB = CL_AWT.createTextField120();
		txtR.setEnabled(false);
		txtG.setEnabled(false);
		txtB.setEnabled(false);
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		p.add(CL_AWT.createLabel120(CL_Translations.translateByID(7, CL_Application.m_sLang)));
		// Arguments are orientation, value 0, extent 1, minimum 0 and maximum 256.
		scrollRed = new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, 256);
		scrollRed.addAdjustmentListener(this);
		p.add(txtR);
		p.add(scrollRed);
		p.add(CL_AWT.createLabel120(CL_Translations.translateByID(8, CL_Application.m_sLang)));
		scrollGreen = new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, 256);
		scrollGreen.addAdjustmentListener(this);
		p.add(txtG);
		p.add(scrollGreen);
		p.add(CL_AWT.createLabel120(CL_Translations.translateByID(9, CL_Application.m_sLang)));
		scrollBlue = new JScrollBar(JScrollBar.HORIZONTAL, 0, 1, 0, 256);
		scrollBlue.addAdjustmentListener(this);
		p.add(txtB);
		p.add(scrollBlue);
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		// The mask admits hex digits only, and actionPerformed still checks for six of them before
		// using the text.
		txtHex = CL_AWT.createFormattedTextField120("HHHHHH");
		btnHex = CL_AWT.createButton120(this, CL_Translations.translateByID(5, CL_Application.m_sLang));
		p.add(CL_AWT.createLabel120("Hex (#)"));
		p.add(txtHex);
		p.add(btnHex);
		p.add(new JLabel(""));
		p.add(new JLabel(""));
		p.add(new JLabel(""));
	    this.getContentPane().add(p, BorderLayout.CENTER);

	    // Create Area
	    colorPanel = new Canvas();
	    colorPanel.setSize(this.getWidth(), 100);
		colorPanel.setBackground(Color.BLACK);
	    this.getContentPane().add(colorPanel, BorderLayout.SOUTH);

		// Starting values agree with the scrollbars at 0 and the black canvas, since no adjustment
		// event has fired yet.
		txtR.setText("0");
	    txtG.setText("0");
	    txtB.setText("0");
	    txtHex.setText("000000");
	    
		// The frame is packed and centred but left hidden; showing it is up to the caller.
		this.pack();
		this.setLocationRelativeTo(null);
		this.setResizable(false);
		this.setVisible(false);

	}

	/**
	 * Closing the window ends the whole JVM rather than only disposing of the frame.
	 */
	class WindowHandler extends WindowAdapter {

		@Override
		public void windowClosing(WindowEvent e) {

			System.exit(0);
		}
	}

    /**
     * One action class serves every menu item; the constructor keeps the name, and actionPerformed
     * uses it to choose what to do.
     */
    public class FileAction extends AbstractAction {

		/**
		 * Serialization ID
		 */
		private static final long serialVersionUID = -5401948103402060774L;

		FileAction(String _strName, String _strTooltip) {

            super(_strName);
            m_strName = _strName;
            if (_strTooltip != null)
                this.putValue(SHORT_DESCRIPTION, _strTooltip);
        }

        /**
         * An accelerator is set only when a keystroke is given, and every call in the constructor
         * passes null.
         */
        FileAction(String _strName, KeyStroke _keyStroke,  String _strTooltip) {

            this(_strName, _strTooltip);
            if (_keyStroke != null)
                this.putValue(ACCELERATOR_KEY, _keyStroke);
            if (_strTooltip != null)
                this.putValue(SHORT_DESCRIPTION, _strTooltip);
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {

        	// Each branch compares this action's stored name with another action's NAME value, so
        	// the action's identity rests on its display text.
        	if (m_strName.equals(m_actQuit.getValue(Action.NAME)))
        		System.exit(0);
			else if (m_strName.equals(m_actPRO.getValue(Action.NAME))) {
			    // When the platform cannot open a browser, the item does nothing and shows no
			    // message.
			    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			    	try {
						Desktop.getDesktop().browse(new URI("https://www.vendor.example/shareware-windows-macintosh-linux-solaris-rvbpro/rvbpro.aspx"));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
			    }
			}
        	else if (m_strName.equals(m_actEuropeSoftwares.getValue(Action.NAME))) {
			    if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
			    	try {
						// The current language code is sent as a query parameter.
						Desktop.getDesktop().browse(new URI("https://www.vendor.example/default.aspx?LANGUAGE=" + CL_Application.m_sLang));
					} catch (IOException e1) {
						e1.printStackTrace();
					} catch (URISyntaxException e1) {
						e1.printStackTrace();
					}
			    }
			}
			else if (m_strName.equals(m_actAbout.getValue(Action.NAME))){
				m_dlgAbout.setLocationRelativeTo(null);
				m_dlgAbout.setVisible(true);
			}
			else if (m_strName.equals(m_actLang.getValue(Action.NAME))) {
				m_dlgLang.setLocationRelativeTo(null);
				m_dlgLang.setVisible(true);
			}
			else if (m_strName.equals(m_actLastVersion.getValue(Action.NAME))) {
				// Check Update
				new CL_AutomaticUpgradeThread(false);
			}
        }

        private String m_strName = null;
    }
    /**
     * Accepts directories so a file chooser can navigate, and accepts files only when CL_File
     * reports exactly the lowercase extension "rvb"; files with no extension are rejected.
     */
    public class BddFilter extends FileFilter {

    	@Override
        public boolean accept(File f) {

            if(f.isDirectory())
                return true;
            if(f.isFile()) {
                String extension = CL_File.getExtension(f);
                if(extension == null)
                    return false;
                if(extension.equals("rvb"))
                    return true;
            }
            return false;
        }

        @Override
        public String getDescription() {

            return "*.rvb";
        }
    }

    private FileAction m_actPRO = null;
    private FileAction m_actQuit = null;
	private FileAction m_actAbout = null;
	private FileAction m_actLang = null;
	private FileAction m_actLastVersion = null;
	private FileAction m_actEuropeSoftwares = null;

	private JMenu m_mnuFile = null;
	private JMenu m_mnuHelp = null;
	private JMenu m_mnuOptions = null;
	private JMenuBar m_menuBar = new JMenuBar();

	public BufferedImage screencapture = null;
	
	private CL_LangDialog m_dlgLang = null;
	private CL_AboutDialog m_dlgAbout = null;

	private JLabel m_lblNew = null;

	@Override
	public void actionPerformed(ActionEvent e) {
		
		// The hex field is read as three two-digit base-16 pairs. For example, "1A2B3C" gives 26,
		// 43 and 60. A code short of six hex digits (the mask pads it with spaces) is not applied.
		if(e.getSource() == btnHex && txtHex.getText().matches("[0-9a-fA-F]{6}")) {
			
			txtR.setText(Integer.parseInt(txtHex.getText().substring(0, 2),16) + "");
			txtG.setText(Integer.parseInt(txtHex.getText().substring(2, 4),16) + "");
			txtB.setText(Integer.parseInt(txtHex.getText().substring(4, 6),16) + "");
			
			// Each setValue that changes a value fires adjustmentValueChanged. That handler
			// rewrites all text fields, the hex field and the combo from all three scrollbars, so
			// the typed code is read once, before the first scrollbar moves.
			String strHex = txtHex.getText();
			scrollRed.setValue(Integer.parseInt(strHex.substring(0, 2),16));
			scrollGreen.setValue(Integer.parseInt(strHex.substring(2, 4),16));
			scrollBlue.setValue(Integer.parseInt(strHex.substring(4, 6),16));
			
			// If the typed code equals the current scrollbar values, setValue fires no event, so
			// these lines still update the canvas and combo from the fields set above.
			colorPanel.setBackground(new Color(Integer.parseInt(txtR.getText()), Integer.parseInt(txtG.getText()), Integer.parseInt(txtB.getText())));

			String color = CL_Colors.selectColorByRGB(Integer.parseInt(txtR.getText()), Integer.parseInt(txtG.getText()), Integer.parseInt(txtB.getText()));
			cboColors.setSelectedItem(color);

		}
		else if(e.getSource() == btnColor) {
			// Guards against an empty combo, where there is no selected item.
			if(cboColors.getSelectedItem() != null) {
				CL_BeanColor bc = CL_Colors.selectRGBByColor(cboColors.getSelectedItem().toString());
				txtR.setText(bc.getR() + "");
				txtG.setText(bc.getG() + "");
				txtB.setText(bc.getB() + "");
				// Each setValue fires adjustmentValueChanged while the other bars still hold old
				// values, so the displays pass through mixed colours; after the third call
				// everything matches bc.
				scrollRed.setValue(bc.getR());
				scrollGreen.setValue(bc.getG());
				scrollBlue.setValue(bc.getB());
				// Uses the same padding as the scrollbar handler, so the code always has six
				// digits, for example 0, 15, 255 gives "000fff".
				txtHex.setText(
					addZero(Integer.toHexString(bc.getR())) +
					addZero(Integer.toHexString(bc.getG())) +
					addZero(Integer.toHexString(bc.getB())));
				colorPanel.setBackground(new Color(bc.getR(), bc.getG(), bc.getB()));
			}
		}
	}
	/**
	 * Integer.toHexString gives one digit below 16, so 10 becomes "a" and then "0a"; values from 0
	 * to 255 never give more than two digits.
	 */
	private String addZero(String c) {
		if(c.length() == 1)
			return "0" + c;
		else
			return c;
	}
	// ****************************************************************************************************************
	public JLabel getNewLabel() {
		return m_lblNew;
	}
	// ****************************************************************************************************************
	public void refresh() {
		ArrayList<CL_BeanColor> al = CL_Colors.selectAll();
		cboColors.removeAllItems();
		for(int i = 0; i < al.size(); i++)
			cboColors.addItem(al.get(i).getColor() + "");
		String strColor = CL_Colors.selectColorByRGB(Integer.parseInt(txtR.getText()), Integer.parseInt(txtG.getText()), Integer.parseInt(txtB.getText()));
		cboColors.setSelectedItem(strColor);
	}
	/**
	 * Reads all three scrollbars whatever the event source, so one handler serves all of them; the
	 * text fields are written first and then parsed back for the rest.
	 */
	@Override
	public void adjustmentValueChanged(AdjustmentEvent e) {

		txtR.setText(scrollRed.getValue() + "");
		txtG.setText(scrollGreen.getValue() + "");
		txtB.setText(scrollBlue.getValue() + "");

		String color = CL_Colors.selectColorByRGB(Integer.parseInt(txtR.getText()), Integer.parseInt(txtG.getText()), Integer.parseInt(txtB.getText()));
		cboColors.setSelectedItem(color);
		// Hex is lowercase and built from the fields, for example 255, 128, 0 gives "ff" + "80" +
		// "00" = "ff8000".
		txtHex.setText(
				addZero(Integer.toHexString(Integer.parseInt(txtR.getText()))) +
				addZero(Integer.toHexString(Integer.parseInt(txtG.getText()))) +
				addZero(Integer.toHexString(Integer.parseInt(txtB.getText()))));
		colorPanel.setBackground(new Color(Integer.parseInt(txtR.getText()), Integer.parseInt(txtG.getText()), Integer.parseInt(txtB.getText())));

	}

	// ****************************************************************************************************************
	// Serialization :
	// ****************************************************************************************************************
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

		// Created colours are deleted first so that reading replaces the stored set instead of
		// adding to it.
		CL_Colors.deleteAllCreated();
		// The stream must follow writeObject's order: a count as a String, then a name and three
		// channel Strings per colour; a non-numeric value throws NumberFormatException.
		int n = Integer.parseInt((String) in.readObject());
		for(int i = 0; i < n; i++) {

			String color = (String) in.readObject();
			int red = Integer.parseInt((String) in.readObject());
			int green = Integer.parseInt((String) in.readObject());
			int blue = Integer.parseInt((String) in.readObject());
			CL_Colors.insert(color, red, green, blue);
		}
	}

	private void writeObject(ObjectOutputStream out) throws IOException {

		// Every value, including the count and channels, is written as a String, which readObject
		// parses back in the same order.
		ArrayList<CL_BeanColor> al = CL_Colors.selectAllCreated();
		out.writeObject(al.size() + "");
		for(int i = 0; i < al.size(); i++) {

			out.writeObject(al.get(i).getColor() + "");
			out.writeObject(al.get(i).getR() + "");
			out.writeObject(al.get(i).getG() + "");
			out.writeObject(al.get(i).getB() + "");
		}
	}

}
