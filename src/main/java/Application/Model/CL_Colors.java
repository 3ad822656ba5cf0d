/*
 * Stores named RGB colours as RECORD elements in one XML file and reads them back. Each public
 * method opens the file and parses it into a DOM after calling disableExternalEntities. It then
 * walks the root element's RECORD children, and the changing methods rewrite the whole file
 * through transformXml. Records written by insert carry an ADDED child with the text true; the two
 * delete methods and selectAllCreated use that marker to tell them apart, and they never remove
 * any other record. Failures are not thrown to callers: each method shows an error dialog and
 * returns null, an empty or partial list, or returns without writing. makeBak checks that the file
 * parses, keeps a .bak copy when it does, and offers to restore that copy when it does not.
 */
package Application.Model;

import Bean.CL_BeanColor;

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
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class CL_Colors implements CL_Constants
{
	/**
	 * Every method reads and rewrites this one path; it is assigned only here, once when the class
	 * loads.
	 */
	private static String XMLFILE = CL_Path.getDefault() + "XML/COLORS.XML";

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	//Désactive la résolution des entités externes lors de la lecture du fichier XML.
	static void disableExternalEntities(DOMParser _prsr) throws Exception
	{
		// Every parse in this class calls this before prsr.parse. The Exception it may throw falls
		// into the caller's catch, which reports it like any other read failure.
		_prsr.setFeature("http://xml.org/sax/features/external-general-entities", false);
		_prsr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void makeBak()
	{
		// A missing file is not treated as an error: nothing is checked, copied or restored.
		if(!(new File(XMLFILE)).exists())
			return;
	
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
		    InputSource src = new InputSource(fis);
		    DOMParser prsr = new DOMParser();
		    disableExternalEntities(prsr);
		    // The parsed document is never used; the parse only acts as a validity check, and any
		    // parse error jumps to the catch that offers the restore.
		    prsr.parse(src);
			// The stream is closed and set to null before the copy, so this stream no longer holds
			// the file while it is copied, and the finally block skips a second close.
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
			// Only a file that parsed reaches this copy, so this method replaces the .bak only
			// with content that parsed.
			CL_File.copy(	new File(XMLFILE), 
							new File(XMLFILE + ".bak")	);
		}
		catch(Exception exc)
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc2){} fis = null;}
			// This first dialog only reports the file path followed by [.bak]; the restore choice
			// is asked separately below.
			CL_OptionPane.showMessageDialog(	null, 
					"[" + (new File(XMLFILE)).getPath() + "][.bak]", 
					"RVB", 
					JOptionPane.ERROR_MESSAGE);
			
			// If the file did not parse, answering No ends the application. Any other answer
			// copies the .bak back over XMLFILE.
			if(JOptionPane.NO_OPTION == CL_OptionPane.showConfirmDialog(null,  "[" + (new File(XMLFILE)).getName() + ".bak]>>>[" + (new File(XMLFILE)).getName() + "] ?", "RVB", JOptionPane.YES_NO_OPTION))
			{
				System.exit(0);
				return;
			}
			
			CL_File.copy(	new File(XMLFILE + ".bak"), 
							new File(XMLFILE)	);
		}
		finally
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} }
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
    //-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void insert(String _strColor, int _intR, int _intG, int _intB)
	{
		FileInputStream fis = null;
		try
		{
			// The whole file is parsed into memory, the record is added to that DOM, and
			// transformXml rewrites the file from it, so a failure before transformXml leaves the
			// file untouched.
			fis = new FileInputStream(new File(XMLFILE));
			
		      InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();

		      Node itemChild = doc.createElement("RECORD"); //Le bloc <RECORD></RECORD>

		      //Pour la balise <COULEUR>
		      Node item = doc.createElement("COULEUR");
		      // Children are appended in the order COULEUR, ROUGE, VERT, BLEU, ADDED.
		      // deleteCreated and selectAllCreated read a record in a single pass and rely on
		      // COULEUR and the colour values coming before ADDED.
		      itemChild.appendChild(item);
		      Node value = doc.createTextNode(_strColor);
		      item.appendChild(value);

		      //Pour la balise <ROUGE>
		      item = doc.createElement("ROUGE");
		      itemChild.appendChild(item);
		      // Values are written as plain decimal text with no range check; for example,
		      // insert("Orange", 255, 165, 0) stores 255, 165 and 0, which the readers parse back
		      // with Integer.parseInt.
		      value = doc.createTextNode(_intR + "");
		      item.appendChild(value);

		      //Pour la balise <VERT>
		      item = doc.createElement("VERT");
		      itemChild.appendChild(item);
		      value = doc.createTextNode(_intG + "");
		      item.appendChild(value);

		      //Pour la balise <BLEU>
		      item = doc.createElement("BLEU");
		      itemChild.appendChild(item); 
		      value = doc.createTextNode(_intB + "");
		      item.appendChild(value);
		      
		      //Pour la balise <ADDED>
		      item = doc.createElement("ADDED");
		      itemChild.appendChild(item); 
		      // The marker is the exact text true, and the readers compare it with equals, so only
		      // records carrying exactly this text count as created.
		      value = doc.createTextNode("true");
		      item.appendChild(value);

		      Node recordChild = doc.getFirstChild(); //On récupere le premier noeud du document (la balise racine)

		      // No check is made for an existing record with the same name, so inserting a name
		      // twice gives two records, and selectRGBByColor then returns the first one in file
		      // order.
		      recordChild.appendChild(itemChild); // On insert le bloc <RECORD></RECORD> dans la balise racine.
      
		      doc.getDocumentElement().normalize(); //méthode de la classe Node. Elle met au même niveau les éléments texte adjacents.
		     
		      // transformXml catches its own errors, so a failed write is reported there and never
		      // reaches the catch below.
		      transformXml(doc);
			
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		finally
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void deleteAllCreated()
	{
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
			 InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();
		      
		      // This list can also hold whitespace text nodes between the records; the name test
		      // below skips them.
		      NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
		      // Walked from the end: the list is live, and a removal shifts only the nodes already seen.
		      for(int k=records.getLength()-1; k>=0; k--)
		      {
		        if(records.item(k).getNodeName().equals("RECORD"))
		        {
		        	Node recordNode = records.item(k);
		        	NodeList recordChildren = recordNode.getChildNodes(); // Les autres neuds (COULEUR, ROUGE, VERT, BLEU et ADDED).
		        	
		        	for(int l=0; l<recordChildren.getLength(); l++)
		        	{
		        		// A record stays in the file when it has no ADDED child or its ADDED text
		        		// is not exactly true (for example TRUE, or true with surrounding spaces).
		        		if(recordChildren.item(l).getNodeName().equals("ADDED") && recordChildren.item(l).getTextContent().equals("true"))
		        		{
		        			records.item(k).getParentNode().removeChild(records.item(k));
		        		}
		        	}
		        }
		      }
		      // The document is written back even when no record was removed.
		      transformXml(doc);
		      
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		finally
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void deleteCreated(String _strColor)
	{
		FileInputStream fis = null;
		try
		{
			fis = new FileInputStream(new File(XMLFILE));
			
			 InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();
		      
		      NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
		      // Walked from the end, as in deleteAllCreated, so no record after a removed one is skipped.
		      for(int k=records.getLength()-1; k>=0; k--)
		      {
		        if(records.item(k).getNodeName().equals("RECORD"))
		        {
		        	Node recordNode = records.item(k);
		        	NodeList recordChildren = recordNode.getChildNodes(); // Les autre neuds (COULEUR, ROUGE, VERT, BLEU et ADDED).
		        	
		        	// ok is reset for each record and stays true for the rest of that record's
		        	// children once its COULEUR matches.
		        	boolean ok = false;
		        	
		        	for(int l=0; l<recordChildren.getLength(); l++)
		        	{
		        		if((recordChildren.item(l).getNodeName().equals("COULEUR") && (recordChildren.item(l).getTextContent().equals(_strColor))))
		        			ok = true;
		        		
		        		// ok is set only by a COULEUR seen earlier in the same record, which
		        		// insert guarantees by writing COULEUR first. Every created record with
		        		// this name is removed, while a record with the same name but no true
		        		// ADDED marker is kept.
		        		if(ok && recordChildren.item(l).getNodeName().equals("ADDED") && recordChildren.item(l).getTextContent().equals("true"))
		        		{
		        			records.item(k).getParentNode().removeChild(records.item(k));
		        		}
		        	}
		        }
		      }
		      // As in deleteAllCreated, the file is rewritten even when nothing matched, for
		      // example for a null or unknown name.
		      transformXml(doc);
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		finally
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static String selectColorByRGB(int _intR, int _intG, int _intB)
	{
		// One bean is reused for every record, with its fields overwritten as each record is read;
		// only its colour name is returned.
		CL_BeanColor bc = new CL_BeanColor();
		FileInputStream fis = null;
		try
		{
			 fis = new FileInputStream(new File(XMLFILE));
			
			 InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();
		      
		      NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
		      for(int k=0; k<records.getLength(); k++)
		      {
		        if(records.item(k).getNodeName().equals("RECORD"))
		        {
		        	Node recordNode = records.item(k);
		        	NodeList recordChildren = recordNode.getChildNodes(); // Les autres neuds (COULEUR, ROUGE, VERT et BLEU)
		        	
		        	// The three flags are reset for each record, so all three values must match
		        	// within the same record.
		        	boolean okRed = false;
		        	boolean okGreen = false;
		        	boolean okBlue = false;
		        	
		        	for(int l=0; l<recordChildren.getLength(); l++)
		        	{		        		
		        		if(recordChildren.item(l).getNodeName().equals("COULEUR"))		        		
		        			bc.setColor(recordChildren.item(l).getTextContent());
		        		if(recordChildren.item(l).getNodeName().equals("ROUGE"))
		        		{
		        			// parseInt runs on every record visited before a match, so a single
		        			// non-numeric value in an earlier record throws NumberFormatException,
		        			// and the search ends in the catch and returns null.
		        			bc.setR(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        			// The match compares text, not numbers: a stored 007 parses to 7 but
		        			// does not equal "7", so a search for (255, 0, 7) would not match that
		        			// record.
		        			if(recordChildren.item(l).getTextContent().equals(_intR + ""))
		        				okRed = true;
		        		}
		        		if(recordChildren.item(l).getNodeName().equals("VERT"))
		        		{
		        			bc.setG(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        			if(recordChildren.item(l).getTextContent().equals(_intG + ""))
		        				okGreen = true;
		        		}
		        		if(recordChildren.item(l).getNodeName().equals("BLEU"))
		        		{
		        			bc.setB(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        			if(recordChildren.item(l).getTextContent().equals(_intB + ""))
		        				okBlue = true;
		        		}
		        	}
		        	
		        	// The first record in file order whose three values all match wins; for
		        	// example, (255, 0, 0) returns the name of the first record storing 255, 0 and
		        	// 0.
		        	if(okRed && okGreen && okBlue)
		        	{
		        		// This method has no finally block, so the stream is closed by hand before
		        		// this return and again after the catch.
		        		if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		        		return bc.getColor();	        		
		        	}
		        }
		      }		      
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		
		// null means either that no record matched or that reading failed; only the error dialog
		// tells the two cases apart.
		return null;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static CL_BeanColor selectRGBByColor(String _strColor)
	{
		// The same bean is filled by each record in turn, so the object returned is this one
		// instance, holding the values of the record last read.
		CL_BeanColor bc = new CL_BeanColor();
		FileInputStream fis = null;
		
		try
		{
			 fis = new FileInputStream(new File(XMLFILE));
			
			 InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();
		      
		      NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
		      for(int k=0; k<records.getLength(); k++)
		      {
		        if(records.item(k).getNodeName().equals("RECORD"))
		        {
		        	Node recordNode = records.item(k);
		        	NodeList recordChildren = recordNode.getChildNodes(); //Les autres neuds (COULEUR, ROUGE, VERT et BLEU)
		        	
		        	boolean ok = false;
		        	
		        	for(int l=0; l<recordChildren.getLength(); l++)
		        	{
		        		if(recordChildren.item(l).getNodeName().equals("COULEUR"))
		        		{
		        			bc.setColor(recordChildren.item(l).getTextContent());
		        			if(recordChildren.item(l).getTextContent().equals(_strColor))
		        				ok = true;		        		
		        		}
		        		
		        		if(recordChildren.item(l).getNodeName().equals("ROUGE"))
		        			bc.setR(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		if(recordChildren.item(l).getNodeName().equals("VERT"))
		        			bc.setG(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		if(recordChildren.item(l).getNodeName().equals("BLEU"))
		        			bc.setB(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        	}
		        	
		        	// ok is tested only after all of the record's children are read, so the
		        	// returned bean carries this record's ROUGE, VERT and BLEU whatever their
		        	// position relative to COULEUR.
		        	if(ok)
		        	{
		        		if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		        		return bc;		        		
		        	}
		        }
		      }		      
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		// Reached when no COULEUR text equals the name exactly (the comparison is case-sensitive)
		// or when reading failed.
		return null;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static ArrayList<CL_BeanColor> selectAll()
	{
		ArrayList<CL_BeanColor> al = new ArrayList<CL_BeanColor>();
		FileInputStream fis = null;
		try
		{
			 fis = new FileInputStream(new File(XMLFILE));
			 
			 InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();
		      
		      NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
		      for(int k=0; k<records.getLength(); k++)
		      {
		        if(records.item(k).getNodeName().equals("RECORD"))
		        {
		        	Node recordNode = records.item(k);
		        	NodeList recordChildren = recordNode.getChildNodes(); // Les autre neuds (COULEUR, ROUGE, VERT et BLEU)
		        	
		        	// A new bean per record keeps the list entries independent; they are added in
		        	// file order, created records included.
		        	CL_BeanColor bc = new CL_BeanColor();
		        	for(int l=0; l<recordChildren.getLength(); l++)
		        	{		        		
		        		if(recordChildren.item(l).getNodeName().equals("COULEUR"))
		        			bc.setColor(recordChildren.item(l).getTextContent());
		        		if(recordChildren.item(l).getNodeName().equals("ROUGE"))
		        			bc.setR(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		if(recordChildren.item(l).getNodeName().equals("VERT"))
		        			bc.setG(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		if(recordChildren.item(l).getNodeName().equals("BLEU"))
		        			bc.setB(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        	}
		        	al.add(bc);
		        }
		      }
		      // The finally block still closes the stream before this list is returned.
		      return al;
		}
		catch(Exception exc) { 
			CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);
		}
		finally
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		}
		
		// Reached only after an exception. The list then holds the records read before the
		// failure: empty when the file cannot be opened, or the earlier records when a later one
		// has a non-numeric value.
		return al;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
		
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static ArrayList<CL_BeanColor> selectAllCreated()
	{
		ArrayList<CL_BeanColor> al = new ArrayList<CL_BeanColor>();
		
		FileInputStream fis = null;
		try
		{
			 fis = new FileInputStream(new File(XMLFILE));
			 
			 InputSource src = new InputSource(fis);
		      DOMParser prsr = new DOMParser();
		      disableExternalEntities(prsr);
		      prsr.parse(src);
		      Document doc = prsr.getDocument();
		      
		      NodeList records = doc.getDocumentElement().getChildNodes(); //Les neuds <RECORD>..</RECORD>
		      for(int k=0; k<records.getLength(); k++)
		      {
		        if(records.item(k).getNodeName().equals("RECORD"))
		        {
		        	Node recordNode = records.item(k);
		        	NodeList recordChildren = recordNode.getChildNodes(); // Les autre neuds (COULEUR, ROUGE, VERT, BLEU et ADDED)
		        	
		        	CL_BeanColor bc = new CL_BeanColor();
		        	for(int l=0; l<recordChildren.getLength(); l++)
		        	{		        					        		
		        		if(recordChildren.item(l).getNodeName().equals("COULEUR"))
		        			bc.setColor(recordChildren.item(l).getTextContent());
		        		if(recordChildren.item(l).getNodeName().equals("ROUGE"))
		        			bc.setR(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		if(recordChildren.item(l).getNodeName().equals("VERT"))
		        			bc.setG(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		if(recordChildren.item(l).getNodeName().equals("BLEU"))
		        			bc.setB(Integer.parseInt(recordChildren.item(l).getTextContent()));
		        		
		        		// The bean is added at the moment ADDED is reached, so it carries only the
		        		// fields seen before that child; insert puts ADDED last, so its records
		        		// arrive complete.
		        		if(recordChildren.item(l).getNodeName().equals("ADDED") && recordChildren.item(l).getTextContent().equals("true"))		        	
		        			al.add(bc);
		        	}
		        }
		      }
		      return al;
		}
		catch(Exception exc) { CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);}
		finally
		{
			if(fis != null) { try{ fis.close(); } catch(Exception exc){} fis = null;}
		}
		// As in selectAll, an exception leaves in the list the created records read before it.
		return al;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void transformXml(Document _document)
	{
		try
		{
			// The whole document replaces XMLFILE, not just the changed records, so the DOM passed
			// here becomes the entire file.
			Source source = new DOMSource(_document);
			File file = new File(XMLFILE);
			Result resultat = new StreamResult(file);
			TransformerFactory fabrique = TransformerFactory.newInstance();
			Transformer transformer = fabrique.newTransformer();
			// Indentation can add whitespace text nodes between elements on the next read; the
			// node-name tests in every reading loop skip them.
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.transform(source, resultat);			
		}
		catch(Exception exc)
		{
			// Errors are shown here and not rethrown, so insert and the delete methods cannot tell
			// a failed write from a successful one.
			CL_OptionPane.showMessageDialog(null,  exc.getMessage() + " [" + (new File(XMLFILE)).getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);		   
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
}
