package Util;

import Application.CL_Application;

import java.io.File;

/*
 * Path..
 */
public class CL_Path {

	/**
	 * The install folder, CL_Application.DEFAULT_JAR, always ending with a separator, since every
	 * caller appends "XML/..." or "Images/..." to it.
	 */
	public static String getDefault() {
		if (CL_Application.DEFAULT_JAR.endsWith(File.separator))
			return CL_Application.DEFAULT_JAR;
		return CL_Application.DEFAULT_JAR + File.separator;
	}
}
