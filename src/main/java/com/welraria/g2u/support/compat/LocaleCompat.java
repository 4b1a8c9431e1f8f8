/*
 * Maps the device's default country to one of a fixed list of supported locale records. Each
 * record carries a language and country plus a compat pair, which defaults to those same values.
 * The map is keyed by country only and filled once, in list order. A lookup miss builds a fresh
 * record from the default locale. isChinese and isChina test the default locale's language and
 * country.
 */
package com.welraria.g2u.support.compat;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LocaleCompat {

    /**
     * Only the second US entry sets a service country, so it stays en_US while its compat country
     * becomes UK.
     */
    private static final LocaleData[] LOCAL_ARRAY = new LocaleData[]{
            new LocaleData(Locale.SIMPLIFIED_CHINESE),
            new LocaleData(Locale.TRADITIONAL_CHINESE.getLanguage(), "HK"),
            new LocaleData(Locale.TRADITIONAL_CHINESE),
            new LocaleData(Locale.TRADITIONAL_CHINESE.getLanguage(), "MO"),
            new LocaleData(Locale.US),
            new LocaleData(Locale.US, "UK"),
            new LocaleData(Locale.KOREA),
            new LocaleData(Locale.JAPAN),
            new LocaleData("vi", "VN"),
    };

    private static final Map<String, LocaleData> mLocaleDataMap = new HashMap<>();

    static {
        // Both US entries share the key "US", and the later one replaces the first. A US device
        // therefore gets UK as its compat country.
        for (int i = 0; i < LOCAL_ARRAY.length; i++) {
            mLocaleDataMap.put(LOCAL_ARRAY[i].getCountry(), LOCAL_ARRAY[i]);
        }
    }

    /**
     * Hits return the shared map instance, which has public setters, so changing it affects every
     * later lookup.
     */
    public static LocaleData getCompatLocaleData() {
        Locale locale = Locale.getDefault();
        String inCountry = locale.getCountry();
        LocaleData localeData = mLocaleDataMap.get(inCountry);
        if (null != localeData) {
            return localeData;
        } else {
            // A miss builds a record whose compat pair equals the device's own language and
            // country.
            return new LocaleData(locale);
        }
    }

    public static boolean isChinese() {
        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        // Compares only language codes, so both zh_CN and zh_TW count as Chinese.
        return lang.equals(Locale.CHINESE.getLanguage());
    }

    public static boolean isChina() {
        Locale locale = Locale.getDefault();
        String county = locale.getCountry();
        // Only the CN country code matches, so HK, MO and TW return false.
        return county.equals(Locale.CHINA.getCountry());
    }

    /**
     * Returns the array itself, not a copy, so element writes are seen by every caller; the map is
     * unaffected.
     */
    public static LocaleData[] getLocalArray() {
        return LOCAL_ARRAY;
    }

    public static class LocaleData {
        private String language;
        private String country;

        private String compatLanguage;
        private String compatCountry;

        /**
         * Leaves all four fields null.
         */
        public LocaleData() {
        }

        public LocaleData(Locale locale) {
            this(locale, null);
        }

        public LocaleData(Locale locale, String serviceCountry) {
            this(locale.getLanguage(), locale.getCountry(), null, serviceCountry);
        }

        public LocaleData(String language, String country) {
            this(language, country, null, null);
        }

        /**
         * A null or empty service value falls back to the plain one. For example, ("en", "US",
         * null, "UK") gives compat en and UK.
         */
        public LocaleData(String language, String country, String serviceLanguage, String serviceCountry) {
            this.language = language;
            this.country = country;
            if (TextUtils.isEmpty(serviceLanguage)) {
                compatLanguage = language;
            } else {
                compatLanguage = serviceLanguage;
            }

            if (TextUtils.isEmpty(serviceCountry)) {
                compatCountry = country;
            } else {
                compatCountry = serviceCountry;
            }
        }

        public String getLanguage() {
            return language;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCompatCountry() {
            return compatCountry;
        }

        public void setCompatCountry(String compatCountry) {
            this.compatCountry = compatCountry;
        }

        public String getCompatLanguage() {
            return compatLanguage;
        }

        public void setCompatLanguage(String compatLanguage) {
            this.compatLanguage = compatLanguage;
        }


    }
}
