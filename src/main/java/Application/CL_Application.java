/*
 * Starts the program: main may take the install path from its single argument, then init checks
 * for a marker file, moves shipped XML files from XMLNEW into XML, shows a splash window, may open
 * web pages, and starts an upgrade thread at most once every 30 days. State is kept in static
 * fields: m_sLang, read from the LANG parameter, and m_controller, which start creates and shows.
 * init runs first and ends either by calling start or, on a first start, by showing the language
 * dialog with this instance.
 */
package Application;

import Application.Controller.CL_Controller;
import Application.Model.CL_Colors;
import Application.Model.CL_Parameters;
import Application.Model.CL_Parameters3;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import Options.CL_StartLangDialog;

import SplashScreen.CL_AsyncImageLoader;
import SplashScreen.CL_SplashScreen;

import Upgrade.CL_AutomaticUpgradeThread;

import Util.CL_File;
import Util.CL_Path;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.swing.JOptionPane;

public class CL_Application implements CL_Constants{
	
	// attributes
    public static CL_Controller     m_controller = null;
    /**
     * Holds the initial language until init and start read the LANG parameter; the pages opened in
     * init are built before that read, so they carry this initial value.
     */
    public static String            m_sLang = "FRA";	
    public static String            m_sStyle = null;
    
    /**
     * Taken from the working directory unless main receives exactly one argument, which replaces
     * it.
     */
    public static  String	     	   DEFAULT_JAR = System.getProperty("user.dir");   

    /**
     * Constructor
     */
    public CL_Application(){
    	super();
    }

    /**
     * Runs startup in a fixed order: install check, file migration, optional pages, splash,
     * upgrade check, then the language dialog or start. The process exits if the marker file is
     * missing or its check throws.
     */
    public void init(){
        // check that the application is started from its install directory
        try{
        	// A missing marker file makes the dialog show the expected command line before the
        	// process exits.
        	if (!new File(CL_Path.getDefault()+"XML/RVB.HERE").exists()){
        		JOptionPane.showMessageDialog(null,"java -jar '$INSTALL_PATH"+File.separator+"src"+File.separator+"rvb.jar' '$INSTALL_PATH"+File.separator+"src"+File.separator+"'","RVB",JOptionPane.ERROR_MESSAGE);
        		System.exit(0);    	
        	}
        }catch(Exception e){
        	JOptionPane.showMessageDialog(null,"java -jar '$INSTALL_PATH"+File.separator+"src"+File.separator+"rvb.jar' '$INSTALL_PATH"+File.separator+"src"+File.separator+"'","RVB",JOptionPane.ERROR_MESSAGE);
    		System.exit(0);    
        }
        
        // Both calls come before any XML file is copied or deleted below.
        CL_Colors.makeBak();
        CL_Parameters.makeBak();
        
        // A shipped COLORS.XML is used only when none is installed, so existing user colors are
        // kept.
        if (!(new File(CL_Path.getDefault()+"XML/COLORS.XML")).exists() && (new File(CL_Path.getDefault()+"XMLNEW/COLORS.XML")).exists()){
        	CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/COLORS.XML"),new File(CL_Path.getDefault()+"XML/COLORS.XML"));
        	(new File(CL_Path.getDefault()+"XMLNEW/COLORS.XML")).delete();
        }
        
        // Removed so the merge below always starts from a fresh copy of the shipped file.
        if ((new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML")).exists()){
        	(new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML")).delete();
        }
        
        // When both files exist, the shipped file becomes PARAMETERS3, every current name and
        // value is written into it, and the result then overwrites PARAMETERS.
        if ((new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).exists()){
        	if ((new File(CL_Path.getDefault()+"XML/PARAMETERS.XML")).exists()){
        		// merge the current values into the new parameters file
        		CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML"),new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML"));
            	(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();   

            	ArrayList<CL_BeanParameter> al = CL_Parameters.selectAll();
            	for (int i=0;i<al.size();i++){
            		CL_Parameters3.updateRecord(al.get(i).getName(),al.get(i).getValue());
            	}
            	
           	 	CL_File.copy(new File(CL_Path.getDefault()+"XML/PARAMETERS3.XML"),new File(CL_Path.getDefault()+"XML/PARAMETERS.XML"));        	        	        	
            }else{
        		CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML"),new File(CL_Path.getDefault()+"XML/PARAMETERS.XML"));
            	(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();
            }  
        }
        
        // Unlike COLORS, which holds the user's colors, a shipped LANGUAGES.XML replaces the
        // installed one; its copy is not deleted here, the block below removes it.
        if ((new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML")).exists()){
        	CL_File.copy(new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML"),new File(CL_Path.getDefault()+"XML/LANGUAGES.XML"));        	
        }
                
        // Clears the staging folder after all copies; the pages below open only when XMLNEW
        // existed and FIRSTSTART is false.
        if ((new File(CL_Path.getDefault()+"XMLNEW")).exists()){            	    	
	    	(new File(CL_Path.getDefault()+"XMLNEW/LANGUAGES.XML")).delete();
        	(new File(CL_Path.getDefault()+"XMLNEW/COLORS.XML")).delete();
        	(new File(CL_Path.getDefault()+"XMLNEW/PARAMETERS.XML")).delete();
        	(new File(CL_Path.getDefault()+"XMLNEW")).delete();  
        	        	
        	if ((new File(CL_Path.getDefault()+"advertising.jar")).exists()){
        		(new File(CL_Path.getDefault()+"advertising.jar")).delete();
        	}        	        	 
      
        	if (!Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART"))){          	        
        		// Five pages open in sequence, one second apart; an exception from any of them
        		// skips the rest without a message.
        		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)){
        			try{        				
        				Desktop.getDesktop().browse(new URI("https://www.vendor.example/default.aspx?LANGUAGE="+m_sLang));
        				        				        				        				
        				try{
        					Thread.sleep(1000);
        				}catch(Exception e){
        				}
        				
        				Desktop.getDesktop().browse(new URI("https://www.vendor.example/free-software-windows-macintosh-linux-solaris-rvb/rvb.aspx?LANGUAGE="+m_sLang));
        				
        				try{
        					Thread.sleep(1000);
        				}catch(Exception e){
        				}
        				
        				Desktop.getDesktop().browse(new URI("https://www.vendor.example/downloads.aspx?LANGUAGE="+m_sLang));
        				
        				try{
        					Thread.sleep(1000);
        				}catch(Exception e){
        				}
        				
        				Desktop.getDesktop().browse(new URI("https://e-commerce-support.vendor.example/default.aspx?LANGUAGE="+m_sLang));
        				
        				try{
        					Thread.sleep(1000);
        				}catch(Exception e){
        				}
        				
        				Desktop.getDesktop().browse(new URI("https://redirections.vendor.example/redirections.aspx?SOFTWARE=OR0&LANGUAGE="+m_sLang));        				
        			}catch(Exception e) {
        			}        			
        		}
        	}
        }
        
        // Read only after the pages above, so from here on m_sLang follows the stored parameter.
        m_sLang = CL_Parameters.get("LANG");         

        CL_SplashScreen f = new CL_SplashScreen();
        f.setUndecorated(true);
        f.positionAtCenter(1, 1);
        f.setVisible(true);  

        // The image loads on its own thread while this thread sleeps three seconds, after which
        // the splash is hidden whatever the load state.
        CL_AsyncImageLoader loader = new CL_AsyncImageLoader(f,CL_Path.getDefault()+"Images/splashimage.gif");
        loader.start();  
        
		// SPLASHSCREEN
		try{
			Thread.sleep(3000);
		}catch(InterruptedException e){
			e.printStackTrace();
		}    		          	
		f.setVisible(false);	
		        	        
        Random rn = new Random();
        // nextInt(20) returns 0 to 19, so the page opens on about one launch in twenty.
        int answer = rn.nextInt(20);
        
        if (answer == 0){
        	if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)){
	        	try {
	        		Desktop.getDesktop().browse(new URI("https://redirections.vendor.example/redirections.aspx?SOFTWARE=OR0"));
	        	} catch (Exception e) {
					e.printStackTrace();
	        	}             		        
	    	}
        }        
        
        rn = null;
         
		try{
			Calendar cal = Calendar.getInstance();
			// Starts the upgrade thread when the stored date plus 30 days is in the past: a date
			// stored 31 days ago gives yesterday, so the thread starts and today is stored. A
			// missing or unparsable value only stores today, so the next check falls 30 days
			// later.
			cal.setTime(DATEFORMATyyyyMMdd.parse(CL_Parameters.get("AUTOMATICDOWNLOAD")));
			cal.add(Calendar.DAY_OF_YEAR, 30);
			if (cal.getTime().before(new Date())){
				new CL_AutomaticUpgradeThread(true);				
				CL_Parameters.set("AUTOMATICDOWNLOAD",DATEFORMATyyyyMMdd.format(new Date()));
			}
		}catch(Exception ex){			
			CL_Parameters.set("AUTOMATICDOWNLOAD",DATEFORMATyyyyMMdd.format(new Date()));
		} 
        
        // On a first start the language dialog receives this instance, and start is not called
        // here.
        if (Boolean.parseBoolean(CL_Parameters.get("FIRSTSTART"))){
        	CL_StartLangDialog startDlg = new CL_StartLangDialog(this);
        	startDlg.setVisible(true);
        }else{
        	start();
        }
    }
    
    /**
     * To start the application
     */
    public void start(){
    	// Reads LANG again so m_sLang matches the stored value at the moment the controller is
    	// created.
    	m_sLang = CL_Parameters.get("LANG");    		   	    	
    	
    	m_controller = new CL_Controller();    		
		m_controller.setVisible(true);
	}
    
    /**
     * To get the controller
     * @return the controller
     */
    public CL_Controller getController(){
    	return m_controller;
    }  

    /** main */
    public static void main(String args[]){  
    	// Only exactly one argument overrides DEFAULT_JAR; zero or several arguments keep the
    	// working directory.
    	if (args.length == 1){
    		DEFAULT_JAR = args[0];
    	}
    	
        CL_Application theApp = new CL_Application();
        theApp.init();
    }

}
