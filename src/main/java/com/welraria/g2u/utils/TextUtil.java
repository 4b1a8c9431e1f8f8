/*
 * Null-and-empty checks for several Android and collection types, plus counting of Chinese
 * characters and of GBK byte widths. Each isNull overload negates the matching isValidate
 * overload, so the two families always agree. The Chinese helpers share one regex field. The GBK
 * helpers build on getGBKBytesLength: isGBK and getGBKCount test one char at a time, and
 * getGBKLength turns the count into a width, falling back to the plain length if the charset is
 * unavailable.
 */
package com.welraria.g2u.utils;

import android.graphics.Bitmap;
import android.text.Spanned;

import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * 正则匹配中文
     */
    private static String regEx = "[\\u4e00-\\u9fa5]";


    /**
     * is null or its length is 0 or it is made by space
     *
     * <pre>
     * isNull(null) = true;
     * isNull(&quot;&quot;) = true;
     * isNull(&quot;  &quot;) = true;
     * isNull(&quot;a&quot;) = false;
     * isNull(&quot;a &quot;) = false;
     * isNull(&quot; a&quot;) = false;
     * isNull(&quot;a b&quot;) = false;
     * </pre>
     *
     * @return if string is null or its size is 0 or it is made by space, return true, else return false.
     */
    public static boolean isNull(String str) {
        return !isValidate(str);
    }

    public static boolean isNull(Collection<?> collection) {
        return !isValidate(collection);
    }

    /**
     * Overloads are chosen by static type, so a blank String passed as an Object counts as present
     * here.
     */
    public static boolean isNull(Object obj) {
        return !isValidate(obj);
    }

    public static boolean isNull(Bitmap bitmap) {
        return !isValidate(bitmap);
    }

    public static boolean isNull(Spanned spanned) {
        return !isValidate(spanned);
    }

    public static boolean isNull(Map<String, String> param) {
        return !isValidate(param);
    }


    public static boolean isValidate(Object obj) {
        return obj != null;
    }

    public static boolean isValidate(Bitmap bitmap) {
        return bitmap != null;
    }

    public static boolean isValidate(String str) {
        return str != null && !"".equals(str.trim());
    }

    public static boolean isValidate(Spanned text) {
        return text != null;
    }

    public static boolean isValidate(Collection<?> collection) {
        return collection != null && collection.size() > 0;
    }

    public static boolean isValidate(Map<String, String> map) {
        return map != null && !map.isEmpty();
    }

    /**
     * 判断id是否合法
     * id为0或者id小于零的都不合法
     */
    public static boolean isValidate(int id) {
        return id != 0 && id > 0;
    }

    public static int getChineseCount(String str) {
        int count = 0;
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        while (m.find()) {
            // The pattern has no capture groups, so groupCount() is 0 and this loop adds exactly
            // one per match: "a中文b" gives 2.
            for (int i = 0; i <= m.groupCount(); i++) {
                count = count + 1;
            }
        }
        return count;
    }

    public static boolean isChinese(String str) {
        // Matches against the whole string, so only a single Chinese character returns true; "中文"
        // returns false.
        return Pattern.matches(regEx, str);
    }

    public static boolean isGBK(String content) throws UnsupportedEncodingException {
        int count = content.length();
        for (int i = 0; i < count; i++) {
            if (isGBK(content.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isGBK(char codePoint) throws UnsupportedEncodingException {
        return getGBKBytesLength(codePoint) >= 2;
    }


    public static int getGBKBytesLength(char codePoint) throws UnsupportedEncodingException {
        // ASCII characters encode to one GBK byte and Chinese characters to two, which is what
        // isGBK's threshold of 2 relies on.
        byte[] bs = new StringBuilder().append(codePoint).toString().getBytes("GBK");
        return bs.length;
    }

    public static int getGBKCount(String content) throws UnsupportedEncodingException {
        int count = 0;
        int length = content.length();
        for (int i = 0; i < length; i++) {
            if (isGBK(content.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    public static int getGBKLength(CharSequence content) {
        int length;
        try {
            int gbk = getGBKCount(content.toString());
            // Simplifies to gbk + (length - gbk) / 2: double-byte chars count as one each and
            // single-byte chars as half, rounded down, so "ab中" gives 1 + 2/2 = 2 and "a中" gives 1
            // + 0 = 1.
            length = gbk + (content.toString().length() + gbk - (gbk * 2)) / 2;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return content.length();
        }
        return length;
    }
}
