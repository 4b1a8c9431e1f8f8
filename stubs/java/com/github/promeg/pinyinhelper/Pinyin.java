// Stands in for TinyPinyin's Pinyin: hands the conversion on to pinyin4j (com.belerweb:pinyin4j).
package com.github.promeg.pinyinhelper;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public final class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    private Pinyin() {
    }

    /** The upper-case pinyin of a Chinese character, or the character itself for any other. */
    public static String toPinyin(char c) {
        String[] readings = readings(c);
        return readings == null ? String.valueOf(c) : readings[0];
    }

    /** Each Chinese character becomes its pinyin, followed by separator when another character comes after it. */
    public static String toPinyin(String text, String separator) {
        if (text == null) return null;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            builder.append(toPinyin(text.charAt(i)));
            if (i < text.length() - 1 && separator != null && isChinese(text.charAt(i))) builder.append(separator);
        }
        return builder.toString();
    }

    public static boolean isChinese(char c) {
        return readings(c) != null;
    }

    private static String[] readings(char c) {
        try {
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? null : readings;
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }
}
