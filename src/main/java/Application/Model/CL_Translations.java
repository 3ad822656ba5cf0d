/*
 * Looks up one text by its numeric ID and a language code in TRANSLATIONS.XML, and parses the file
 * again on each call through CL_Parameters.parse.
 */
package Application.Model;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import java.io.File;

import javax.swing.JOptionPane;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The texts, one <RECORD> holding <ID> and one element per language code (<FRA>, <ENG>) per text,
 * in XML/TRANSLATIONS.XML.
 */
public class CL_Translations implements CL_Constants
{
	private static String XMLFILE = CL_Path.getDefault() + "XML/TRANSLATIONS.XML";

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static String translateByID(int _intID, String _strLanguage)
	{
		// null when no record has that ID
		try
		{
			NodeList records = CL_Parameters.parse(XMLFILE).getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
			for(int k=0; k<records.getLength(); k++)
			{
				if(records.item(k).getNodeName().equals("RECORD"))
				{
					Element record = (Element) records.item(k);
					// The ID is compared as text, so "7" matches 7 but "07" or " 7" does not. The
					// first record whose ID matches returns at once, and _strLanguage is used as
					// the element name.
					if(record.getElementsByTagName("ID").item(0).getTextContent().equals(_intID + ""))
						return record.getElementsByTagName(_strLanguage).item(0).getTextContent();
				}
			}
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		// Reached when no ID matches, or after any failure, such as a matched record lacking the
		// requested language element, which throws and shows the dialog first.
		return null;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
}
