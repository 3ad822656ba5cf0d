/*
 * Rewrites one setting's value in PARAMETERS3.XML under the install folder. The parse, the match
 * by NAME and the full-file rewrite are left to CL_Parameters.update, so its error dialog and its
 * handling of an unknown name apply here too.
 */
package Application.Model;

import Constants.CL_Constants;

import Util.CL_Path;

/**
 * XML/PARAMETERS3.XML: the freshly shipped settings into which init carries the user's values.
 */
public class CL_Parameters3 implements CL_Constants
{
	private static String XMLFILE = CL_Path.getDefault() + "XML/PARAMETERS3.XML";

	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
	public static void updateRecord(String _strName, String _strValue)
	{
		CL_Parameters.update(XMLFILE, _strName, _strValue);
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------------------
}
