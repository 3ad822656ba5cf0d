package Application.Model;

import Bean.CL_BeanParameter;

import Constants.CL_Constants;

import Util.CL_File;
import Util.CL_OptionPane;
import Util.CL_Path;

import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The settings, one <RECORD> holding <NAME> and <VALUE> per setting, in XML/PARAMETERS.XML.
 */
public class CL_Parameters implements CL_Constants
{
	private static String XMLFILE = CL_Path.getDefault() + "XML/PARAMETERS.XML";

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//Lit un fichier XML sans résoudre les entités externes. Sert aussi aux autres fichiers du modèle.
	static Document parse(String _strFile) throws Exception
	{
		FileInputStream fis = new FileInputStream(new File(_strFile));
		try
		{
			DOMParser prsr = new DOMParser();
			CL_Colors.disableExternalEntities(prsr);
			prsr.parse(new InputSource(fis));
			return prsr.getDocument();
		}
		finally
		{
			try{ fis.close(); } catch(Exception exc){}
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void makeBak()
	{
		// With no settings file there is nothing to check or back up, so no .bak is written.
		if(!(new File(XMLFILE)).exists())
			return;

		try
		{
			// The file is copied to .bak only after it parses, so the backup always holds a file
			// that could be read.
			parse(XMLFILE);
			CL_File.copy(new File(XMLFILE), new File(XMLFILE + ".bak"));
		}
		catch(Exception exc)
		{
			CL_OptionPane.showMessageDialog(	null, 
					"[" + (new File(XMLFILE)).getPath() + "][.bak]", 
					"RVB", 
					JOptionPane.ERROR_MESSAGE);

			// Answering No ends the application. Any other answer copies the .bak back over
			// XMLFILE.
			if(JOptionPane.NO_OPTION == CL_OptionPane.showConfirmDialog(null,  "[" + (new File(XMLFILE)).getName() + ".bak]>>>[" + (new File(XMLFILE)).getName() + "] ?", "RVB", JOptionPane.YES_NO_OPTION))
			{
				System.exit(0);
				return;
			}

			CL_File.copy(new File(XMLFILE + ".bak"), new File(XMLFILE));
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static ArrayList<CL_BeanParameter> selectAll()
	{
		// Every record, in file order. On an error, the dialog is shown and the records gathered
		// so far are returned.
		ArrayList<CL_BeanParameter> al = new ArrayList<CL_BeanParameter>();
		try
		{
			NodeList records = parse(XMLFILE).getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
			for(int k=0; k<records.getLength(); k++)
			{
				if(records.item(k).getNodeName().equals("RECORD"))
				{
					NodeList recordChildren = records.item(k).getChildNodes(); // Les autres neuds (NAME et VALUE)

					CL_BeanParameter bp = new CL_BeanParameter();
					for(int l=0; l<recordChildren.getLength(); l++)
					{
						if(recordChildren.item(l).getNodeName().equals("NAME"))
							bp.setName(recordChildren.item(l).getTextContent());
						if(recordChildren.item(l).getNodeName().equals("VALUE"))
							bp.setValue(recordChildren.item(l).getTextContent());
					}
					al.add(bp);
				}
			}
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		return al;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static String get(String _strName)
	{
		// null when no record has that name
		ArrayList<CL_BeanParameter> al = selectAll();
		for(int i=0; i<al.size(); i++)
		{
			if(_strName.equals(al.get(i).getName()))
				return al.get(i).getValue();
		}
		return null;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void set(String _strName, String _strValue)
	{
		update(XMLFILE, _strName, _strValue);
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//Réécrit la valeur du paramètre _strName dans _strFile (PARAMETERS.XML ou PARAMETERS3.XML).
	static void update(String _strFile, String _strName, String _strValue)
	{
		try
		{
			Document doc = parse(_strFile);
			NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
			for(int k=0; k<records.getLength(); k++)
			{
				if(records.item(k).getNodeName().equals("RECORD"))
				{
					Element record = (Element) records.item(k);
					// A name that no record holds changes nothing.
					if(record.getElementsByTagName("NAME").item(0).getTextContent().equals(_strName))
						record.getElementsByTagName("VALUE").item(0).setTextContent(_strValue);
				}
			}

			// The whole file is rewritten from the DOM in memory, with the whitespace it was read
			// with: indenting it again would add blank lines at every write.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(new DOMSource(doc), new StreamResult(new File(_strFile)));
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(_strFile)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
}
