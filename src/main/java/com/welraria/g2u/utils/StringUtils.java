package com.welraria.g2u.utils;

import android.text.TextUtils;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

    public static boolean isNumeric(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        // matches() requires the whole string to be ASCII digits. The empty string, which "*"
        // would accept, is rejected above.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static int stringToNumeric(String str) {
        if (isNumeric(str)) {
            // "-5" is not numeric here, so it gives -1, the same as any other rejected input.
            // Leading zeros parse ("007" gives 7). Digit strings past Integer.MAX_VALUE, such as
            // "99999999999", throw NumberFormatException.
            return Integer.valueOf(str);
        } else {
            return -1;
        }
    }


    /**
     * 返回优先级最高的不是空的字符串
     *
     * @code StringUtils.getPriorityNotEmptyString("" , "ddd", "fff")=ddd;
     */
    public static String getPriorityNotEmptyString(String... strings){
        // Returns the first non-null, non-empty argument, or "" when none qualify or no arguments
        // are given.
        for(int i = 0; i < strings.length; i++) {
            if (!TextUtils.isEmpty(strings[i])) {
                return strings[i];
            }
        }
        return "";
    }

    public static int getGBKByteLength(String str){
        try {
            if(TextUtils.isEmpty(str)){
                return 0;
            }
            // Counts bytes in GBK, where ASCII takes one byte and CJK characters take two: "a中"
            // gives 3. Any encoding failure returns 0.
            byte[] bytes = str.getBytes("GBK");
            return bytes.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * <p>Checks if CharSequence contains a search CharSequence irrespective of case,
     * handling {@code null}.
     *
     * <pre>
     * StringUtils.containsIgnoreCase(null, null)    = false
     * StringUtils.containsIgnoreCase(null, "")      = false
     * StringUtils.containsIgnoreCase("", null)      = false
     * StringUtils.containsIgnoreCase("", "")        = true
     * StringUtils.containsIgnoreCase("abc", "")     = true
     * StringUtils.containsIgnoreCase("abc", "a")    = true
     * StringUtils.containsIgnoreCase("abc", "z")    = false
     * StringUtils.containsIgnoreCase("abc", "A")    = true
     * StringUtils.containsIgnoreCase("abc", "Z")    = false
     * </pre>
     *
     * @param str  the CharSequence to check, may be null
     * @param searchStr  the CharSequence to find, may be null
     * @return true if the CharSequence contains the search CharSequence irrespective of
     * case or false if not or {@code null} string input
     */
    public static boolean containsIgnoreCase(CharSequence str, CharSequence searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        final int len = searchStr.length();
        // When searchStr is longer than str, max is negative, the loop never runs and the result
        // is false. An empty searchStr matches at i = 0.
        final int max = str.length() - len;
        for (int i = 0; i <= max; i++) {
            if (regionMatches(str, true, i, searchStr, 0, len)) {
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Checks, irrespective of case, if the first chars of the space separated words
     * of str equal the chars of searchStr in order. The word count must equal the
     * length of searchStr. Returns false on {@code null} input.
     *
     * <pre>
     * StringUtils.containsFirstChar(null, null)    = false
     * StringUtils.containsFirstChar("a bc", "ab")  = true
     * StringUtils.containsFirstChar("a bc", "AB")  = true
     * StringUtils.containsFirstChar("a bc", "a")   = false
     * </pre>
     *
     * @param str  the CharSequence to check, may be null
     * @param searchStr  the CharSequence to find, may be null
     */
    public static boolean containsFirstChar(CharSequence str, CharSequence searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }

        // split(" ") drops trailing empty strings but keeps leading and inner ones. An empty word,
        // for example from two spaces in a row, makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        String[] splitStr = String.valueOf(str).split(" ");
        int size = splitStr.length;
        int searchStrLen = searchStr.length();
        if (size != searchStrLen) {
            return false;
        }

        char[] strFirstCharArray = new char[size];
        for (int i = 0; i < size; i++) {
            strFirstCharArray[i] = splitStr[i].charAt(0);
        }

        for (int i = 0; i < searchStrLen; i++) {
            char searchStrChar = searchStr.charAt(i);
            if (Character.toUpperCase(searchStrChar) !=
                    Character.toUpperCase(strFirstCharArray[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * <p>Checks if every char of searchStr is contained in str irrespective of case,
     * handling {@code null}.
     *
     * <pre>
     * StringUtils.containsChar(null, null)    = false
     * StringUtils.containsChar(null, "")      = false
     * StringUtils.containsChar("", null)      = false
     * StringUtils.containsChar("", "")        = true
     * StringUtils.containsChar("abc", "")     = true
     * StringUtils.containsChar("abc", "a")    = true
     * StringUtils.containsChar("abc", "z")    = false
     * StringUtils.containsChar("abc", "A")    = true
     * StringUtils.containsChar("a bc", "Z")    = false
     * </pre>
     *
     * @param str  the CharSequence to check, may be null
     * @param searchStr  the CharSequence whose chars are searched, may be null
     */
    public static boolean containsChar(CharSequence str, CharSequence searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }

        int searchStrLen = searchStr.length();

        for (int i = 0; i < searchStrLen; i++) {
            char searchStrChar = searchStr.charAt(i);
            // Each char is checked on its own, so repeats need no extra occurrences: ("ab", "aab")
            // is true.
            if (!str.toString().toUpperCase().contains(String.valueOf(Character.toUpperCase(searchStrChar)))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares a region of cs with a region of substring, optionally ignoring case.
     */
    private static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart,
                                 CharSequence substring, int start, int length)    {
        // Strings go through String.regionMatches. Other CharSequence types use the manual loop
        // below with the same rules.
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        }
        int index1 = thisStart;
        int index2 = start;
        int tmpLen = length;
        int srcLen = cs.length() - thisStart;
        int otherLen = substring.length() - start;

        // Check for invalid parameters
        if (thisStart < 0 || start < 0 || length < 0) {
            return false;
        }

        // Check that the regions are long enough
        if (srcLen < length || otherLen < length) {
            return false;
        }

        char c1, c2;
        while (tmpLen-- > 0) {
            c1 = cs.charAt(index1++);
            c2 = substring.charAt(index2++);
            if (c1 == c2) {
                continue;
            }
            if (!ignoreCase) {
                return false;
            }
            // The same check as in String.regionMatches():
            if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Index 0 is the take-photo label and index 1 is album selection, so callers that map a picked
     * index depend on this order.
     */
    public static CharSequence[] getPicDialogTextArr(){
        return new CharSequence[]{
                ResourcesHelper.getString(R.string.label_take_photo),
                ResourcesHelper.getString(R.string.label_album_selection)
        };
    }
}
