package com.torneNor.database;

import android.content.Intent;
import android.text.Html;

import java.io.File;
import java.util.Locale;

/**
 * General utility class.
 */
public final class Utils {

	/**
	 * Formats a string.
	 * 
	 * @param str
	 *            - string to be formatted.
	 * @param args
	 *            - Arguments referenced by the format specifiers in the format
	 *            string.
	 */
	public static String format(String str, Object... args) {
		// Locale.US keeps '.' as the decimal separator whatever the device locale.
		return String.format(Locale.US, str, args);
	}

	/**
	 * Parses a double
	 * 
	 * @param str
	 *            - string to be parsed.
	 */
	public static double parseDouble(String str) {
		if (str == null) {
			return 0.0d;
		}

		// Commas are dropped as thousands separators: "1,234.5" gives 1234.5, but "1,5" gives 15.
		// Null, blank or unparsable input gives 0.
		str = str.replace(",", "");
		if (str.trim().equals("")) {
			return 0.0d;
		}

		try {
			return Double.valueOf(str);
		} catch (Exception e) {
			return 0.0d;
		}

	}

	/**
	 * Parses a integer
	 * 
	 * @param str
	 *            - string to be parsed.
	 */
	public static int parseInt(String str) {
		if (str == null) {
			return 0;
		}

		// "2,000" gives 2000. Decimals or values outside the int range fail to parse and give 0.
		str = str.replace(",", "");
		if (str.trim().equals("")) {
			return 0;
		}

		try {
			return Integer.valueOf(str);
		} catch (Exception e) {
			return 0;
		}

	}
	
	// Builds a send intent; it is not started here
	public static void sendMail(String to, String msg, String sub) {
		Intent localIntent = new Intent(Intent.ACTION_SEND);
		localIntent.setType("text/html");
		localIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(msg));
		localIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
		localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	}
	
	/**
	 * Check whether the directory exists or create it
	 * 
	 * @return return true if exist already or files successfully created
	 * otherwise return false
	 * */
	public static boolean createDir(String dir) {
		File rootDirectory = new File(dir);
		if (!rootDirectory.exists()) {
			  boolean success = rootDirectory.mkdirs();
			  if (!success) {
				  return false;
			  }
		}
		return true;
	}
	
	

}
