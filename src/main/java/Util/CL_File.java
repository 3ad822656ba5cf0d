package Util;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JOptionPane;

/*
 * File..
 */
public class CL_File {

	//Copies the bytes of _from over _to
	public static void copy(File _from, File _to) {
		try {
			Files.copy(_from.toPath(), _to.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception exc) {
			CL_OptionPane.showMessageDialog(null, exc.getMessage() + " [" + _from.getName() + "]", "RVB", JOptionPane.ERROR_MESSAGE);
		}
	}

	//Return the text after the last dot of the name, lower-cased, or null when there is none
	public static String getExtension(File _file) {
		String strName = _file.getName();
		int i = strName.lastIndexOf('.');
		if (i < 0)
			return null;
		return strName.substring(i + 1).toLowerCase();
	}
}
