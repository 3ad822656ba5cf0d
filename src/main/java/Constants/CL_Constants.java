/*
 * Gathers application-wide constants: the software name, web addresses, shared font instances,
 * date-time patterns and the upgrade locations. Being an interface, it lets classes implement it
 * and use the constants unqualified, as the language dialogs do with FONT_ARIAL_PLAIN_13. Every
 * field is created once, when the interface is first initialized, and the same Font and DateFormat
 * objects are then shared by every class that reads them.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

//La classe Constants gère la manière dont on souhaite présenter les constantes de l'application.
//Par exemple, pour les differents pattern de format date...
public interface CL_Constants {

	public static final String VERSION = "2026.0.0";

	/* Infos du Logiciel */
	public static final String SOFTWARE = "RVB";

	/* Infos du site Internet */
	public static final String DEFAULT_AUTHOR_SITE = "https://www.softwarehouse.example/default.aspx?LANGUAGE=";
	/**
	 * Like most addresses here, this one ends with an empty LANGUAGE= query parameter, so callers
	 * append a language code, as the about dialog does with CL_Application.m_sLang.
	 */
	public static final String DEFAULT_TELECHARGEMENT = "https://www.softwarehouse.example/free-software-windows-macintosh-linux-solaris-rvb/rvb.aspx?LANGUAGE=";
	/**
	 * Unlike its neighbours, this address takes no language suffix and is used as it stands.
	 */
	public static final String DEFAULT_PRO = "https://www.softwarehouse.example/shareware-windows-macintosh-linux-solaris-rvbpro/rvbpro.aspx";

	/* Infos administratif du site Internet */
	public static final String URL_DOWNLOADS = "https://www.softwarehouse.example/downloads.aspx?LANGUAGE=";
	public static final String URL_EUROPESOFTWARES = "https://www.softwarehouse.example/default.aspx?LANGUAGE=";
	public static final String URL_SOFTWARE = "https://www.softwarehouse.example/free-software-windows-macintosh-linux-solaris-rvb/rvb.aspx?LANGUAGE=";
	public static final String URL_SUPPORT = "https://e-commerce-support.softwarehouse.example/default.aspx?LANGUAGE=";
	/**
	 * Besides the language, this address already carries a fixed SOFTWARE query parameter, so only
	 * the language code must be appended.
	 */
	public static final String URL_ADVERTISING = "https://redirections.softwarehouse.example/redirections.aspx?SOFTWARE=OR0&LANGUAGE=";

	/* Police du logiciel */
	public static final Font FONT_ARIAL_PLAIN_11 = new Font("Arial Unicode MS", Font.PLAIN, 11);
	/**
	 * These fonts share one family and differ only in style and point size, which the names spell
	 * out; for example, BOLD_18 is Font.BOLD at 18 points. If the family is not installed, AWT
	 * substitutes a default logical font.
	 */
	public static final Font FONT_ARIAL_PLAIN_12 = new Font("Arial Unicode MS", Font.PLAIN, 12);
	public static final Font FONT_ARIAL_PLAIN_13 = new Font("Arial Unicode MS", Font.PLAIN, 13);
	public static final Font FONT_ARIAL_PLAIN_16 = new Font("Arial Unicode MS", Font.PLAIN, 16);
	public static final Font FONT_ARIAL_PLAIN_62 = new Font("Arial Unicode MS", Font.PLAIN, 62);
	public static final Font FONT_ARIAL_BOLD_11 = new Font("Arial Unicode MS", Font.BOLD, 11);
	public static final Font FONT_ARIAL_BOLD_12 = new Font("Arial Unicode MS", Font.BOLD, 12);
	public static final Font FONT_ARIAL_BOLD_13 = new Font("Arial Unicode MS", Font.BOLD, 13);
	public static final Font FONT_ARIAL_BOLD_16 = new Font("Arial Unicode MS", Font.BOLD, 16);
	public static final Font FONT_ARIAL_BOLD_18 = new Font("Arial Unicode MS", Font.BOLD, 18);
	public static final Font FONT_ARIAL_BOLD_20 = new Font("Arial Unicode MS", Font.BOLD, 20);
	public static final Font FONT_ARIAL_BOLD_24 = new Font("Arial Unicode MS", Font.BOLD, 24);
	public static final Font FONT_ARIAL_BOLD_32 = new Font("Arial Unicode MS", Font.BOLD, 32);
	/**
	 * This is the only fixed-width family here, kept at plain 12 points.
	 */
	public static final Font FONT_COURIER_PLAIN_12 = new Font("Courier", Font.PLAIN, 12);

	/* H militaire - Heure 24 */
	public static final DateFormat DATEFORMATHHmm = new SimpleDateFormat("HH:mm");
	/**
	 * HH gives the hour from 0 to 23, so five past two in the afternoon formats as 14:05 with no
	 * AM/PM marker.
	 */
	public static final DateFormat DATEFORMATHHmmss = new SimpleDateFormat("HH:mm:ss");

	/* Multi-usage */
	public static final DateFormat DATEFORMATMMyyyy = new SimpleDateFormat("MMyyyy");
	public static final DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat("yyyyMMdd");
	/**
	 * The order is year, then day, then month: the 3rd of February ends in 0302 here, while
	 * DATEFORMATyyyyMMdd above ends in 0203.
	 */
	public static final DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat("yyyyddMM");
	/**
	 * The month comes first, so the 3rd of February formats as 02/03 followed by the year; the
	 * dd/MM pattern below gives 03/02.
	 */
	public static final DateFormat DATEFORMATMMddyyyy = new SimpleDateFormat("MM/dd/yyyy");
	public static final DateFormat DATEFORMATddMMyyyy = new SimpleDateFormat("dd/MM/yyyy");

	/* Heure Militaire 24 format */
	public static final DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	public static final DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat("dd/MM/yyyy HH:mm");

	/* Heure Militaire 24 format */
	public static final DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	public static final DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");

	/* Multi-usage */
	public static final DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat("yyyyMMddHHmm");
	/**
	 * This uses the same day-before-month order as DATEFORMATyyyyddMM, with hour and minute
	 * appended.
	 */
	public static final DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat("yyyyddMMHHmm");
	public static final DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat("yyyyMMddHHmmss");
	public static final DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat("yyyyddMMHHmmss");

	/* Upgrade */
	public static final String URL_UPGRADE = "https://www.softwarehouse.example/UPGRADE/rvb.txt";
	/**
	 * The path is built by plain concatenation with the CL_Path default, so that default must end
	 * with a separator. The value is computed once at interface initialization and does not follow
	 * later changes to that path.
	 */
	public static final String PATH_UPGRADE = (CL_Path.getDefault() + "Upgrade/rvb.txt");
}
