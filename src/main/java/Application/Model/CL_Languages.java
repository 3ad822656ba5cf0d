/*
 * Reads the language list from LANGUAGES.XML under the install folder into beans, and looks one up
 * by code or by ID. selectAll parses the file through CL_Parameters.parse, builds one bean for
 * each RECORD child of the root element, and sorts the beans by ID. Both lookups call selectAll,
 * so every lookup reads and parses the file again.
 */
package Application.Model;

import Bean.CL_BeanLanguage;

import Constants.CL_Constants;

import Util.CL_OptionPane;
import Util.CL_Path;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

import javax.swing.JOptionPane;

import org.w3c.dom.NodeList;

/**
 * The languages, one <RECORD> holding <ID>, <CODE> and <COUNTRY> per language, in XML/LANGUAGES.XML.
 */
public class CL_Languages implements CL_Constants
{
	/**
	 * This is resolved once, when the class is loaded, so a later change to the install folder
	 * does not move it.
	 */
	private static String XMLFILE = CL_Path.getDefault() + "XML/LANGUAGES.XML";

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static ArrayList<CL_BeanLanguage> selectAll()
	{
		// The dialogs use the combo index as the ID, so the list is sorted by ID.
		ArrayList<CL_BeanLanguage> al = new ArrayList<CL_BeanLanguage>();
		try
		{
			// Only the direct children of the root are scanned. The whitespace text nodes between
			// records are among them, which is why each child's name is tested.
			NodeList records = CL_Parameters.parse(XMLFILE).getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
			for(int k=0; k<records.getLength(); k++)
			{
				if(records.item(k).getNodeName().equals("RECORD"))
				{
					NodeList recordChildren = records.item(k).getChildNodes(); // Les autres neuds (ID, CODE et COUNTRY)

					// A record missing a tag keeps the bean's default for it: ID 0, or a null code
					// or country.
					CL_BeanLanguage bl = new CL_BeanLanguage();
					for(int l=0; l<recordChildren.getLength(); l++)
					{
						// A non-numeric ID throws, which ends the whole read; the dialog shows,
						// and the languages gathered so far are still sorted and returned.
						if(recordChildren.item(l).getNodeName().equals("ID"))
							bl.setID(Integer.parseInt(recordChildren.item(l).getTextContent()));
						if(recordChildren.item(l).getNodeName().equals("CODE"))
							bl.setCode(recordChildren.item(l).getTextContent());
						if(recordChildren.item(l).getNodeName().equals("COUNTRY"))
							bl.setCountry(recordChildren.item(l).getTextContent());
					}
					al.add(bl);
				}
			}
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		// The sort runs after the catch too, so a partial list is still in ID order.
		al.sort(Comparator.comparingInt(CL_BeanLanguage::getID));
		return al;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static CL_BeanLanguage selectByCode(String _strCode)
	{
		// null when no language has that code
		ArrayList<CL_BeanLanguage> al = selectAll();
		for(int i=0; i<al.size(); i++)
		{
			// When codes repeat, the first match in ID order wins.
			if(al.get(i).getCode().equals(_strCode))
				return al.get(i);
		}
		return null;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static CL_BeanLanguage selectByID(int _intID)
	{
		// null when no language has that ID
		ArrayList<CL_BeanLanguage> al = selectAll();
		for(int i=0; i<al.size(); i++)
		{
			// ArrayList.sort is stable, so with duplicate IDs the record that came earlier in the
			// file is returned.
			if(al.get(i).getID() == _intID)
				return al.get(i);
		}
		return null;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
}
