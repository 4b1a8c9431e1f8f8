/*
 * Holds a list of country dialing-code entries, a character-to-integer map, and a fixed table of
 * nine default entries. getDefaultCountryCode matches the device locale's region code against the
 * table's two-letter codes. Each entry can be passed between Android components as a Parcelable.
 * Its writeToParcel and parcel constructor must keep the same field order, and they carry the char
 * letter as an int.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class CountryCodeModel {

    private List<DataBean> dataBeans;
    /**
     * Keyed by a character and holding an integer. This class only stores and returns the map, so
     * the meaning of its keys and values comes from the code that calls setLetterMap.
     */
    private Map<Character,Integer> letterMap;

    /**
     * Order matters here. The first entry, area code 1 with region code US, is what
     * getDefaultCountryCode returns when no region code matches.
     */
    public static final DataBean[] COUNTRY_CODE_DEFAULT = new DataBean[]{
        new DataBean(1, "美国", "America", "mei guo", "US"),
        new DataBean(86, "中国大陆", "China", "zhong guo da lu", "CN"),
        new DataBean(886, "台灣", "Taiwan", "tai wan", "TW"),
        new DataBean(852, "香港", "Hong Kong", "xiang gang", "HK"),
        new DataBean(853, "澳门", "Macao", "ao men", "MO"),
        new DataBean(82, "韩国", "Korea", "han guo", "KR"),
        new DataBean(84, "越南", "Vietnam", "yue nan", "VN"),
        new DataBean(81, "日本", "Japan", "ri ben", "JP"),
        new DataBean(44, "英国", "United Kingdom", "ying guo", "GB")
    };
    /**
     * Scans the table in order and returns the first entry whose region code equals
     * Locale.getDefault().getCountry(). For a device locale of ja_JP the country is JP, so the
     * entry with area code 81 comes back. A region absent from the table, such as FR, yields the
     * first entry.
     */
    public static DataBean getDefaultCountryCode(){
        DataBean[] dataBeans = CountryCodeModel.COUNTRY_CODE_DEFAULT;
        String areaNameCode = Locale.getDefault().getCountry();
        DataBean dataBeanDefault = dataBeans[0];
        for (DataBean dataBean : dataBeans) {
            if (Objects.equals(areaNameCode, dataBean.getArea_name_code())) {
                dataBeanDefault = dataBean;
                break;
            }
        }
        return dataBeanDefault;
    }


    public List<DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    public Map<Character, Integer> getLetterMap() {
        return letterMap;
    }

    public void setLetterMap(Map<Character, Integer> letterMap) {
        this.letterMap = letterMap;
    }

    public static class DataBean implements Parcelable {
        /**
         * area_code : 1
         * area_name : 美国
         * area_name_en : America
         * area_name_zh : mei guo
         */

        private int area_code;
        private String area_name;
        private String area_name_en;
        private String area_name_zh;
        private String area_name_code;
        /**
         * The five-argument constructor does not set this. It stays the zero char until
         * setLocalLetter is called, and it is carried across a parcel.
         */
        private char localLetter;

        public DataBean(int area_code, String area_name, String area_name_en, String area_name_zh, String area_name_code) {
            this.area_code = area_code;
            this.area_name = area_name;
            this.area_name_en = area_name_en;
            this.area_name_zh = area_name_zh;
            this.area_name_code = area_name_code;
        }

        public int getArea_code() {
            return area_code;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getArea_name_en() {
            return area_name_en;
        }

        public String getArea_name_zh() {
            return area_name_zh;
        }

        public char getLocalLetter() {
            return localLetter;
        }

        public String getArea_name_code() {
            return area_name_code;
        }

        public void setLocalLetter(char localLetter) {
            this.localLetter = localLetter;
        }

        public void setArea_name_zh(String area_name_zh) {
            this.area_name_zh = area_name_zh;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(area_code);
            dest.writeString(area_name);
            dest.writeString(area_name_en);
            dest.writeString(area_name_zh);
            // The char is written as an int here and cast back to char in the parcel constructor.
            // Both sides must keep the same order (area_code, three names, letter, region code),
            // or fields are read into the wrong places.
            dest.writeInt(localLetter);
            dest.writeString(area_name_code);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            area_code = in.readInt();
            area_name = in.readString();
            area_name_en = in.readString();
            area_name_zh = in.readString();
            localLetter = (char) in.readInt();
            area_name_code = in.readString();
        }
    }
}
