/*
 * Converts between booleans and their int (1 or 0) and string ("true" or "false") forms, and tests
 * a sex string.
 */
package com.welraria.g2u.utils;

public class BooleanUtil {
	public static final int TRUE = 1;
	public static final int FALSE = 0;

	public static final String TRUE_VALUE = "true";
	public static final String FALSE_VALUE = "false";

	public static boolean valueOf(String str) {
		try {
			// Numeric strings are true only when equal to 1, so "2" is false; non-numeric ones,
			// null included, compare case-insensitively with "true".
			return Integer.valueOf(str) == 1;
		} catch (NumberFormatException e) {
			return TRUE_VALUE.equalsIgnoreCase(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static boolean isFemale(String sex) {
		try {
			// Matches only the exact lowercase "female".
			return TextUtil.isNull(sex) ? false : sex.equals("female") ? true : false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public static int getIntValue(boolean bool) {
		return bool ? TRUE : FALSE;
	}

	public static String getStringValue(boolean bool) {
		return bool ? TRUE_VALUE : FALSE_VALUE;
	}

	public static boolean valueOf(int intValue) {
		return intValue == 1;
	}
}
