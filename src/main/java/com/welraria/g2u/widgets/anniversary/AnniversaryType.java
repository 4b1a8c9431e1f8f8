/*
 * Maps the type strings in anniversary data to calendar categories and to user tag kinds, and maps
 * each tag kind to a display label and an icon drawable. CalendarType and IType hold the same four
 * category strings. TagType lookups go by constant name (getRessouceID, getValue, isBirthday,
 * isCustomType) or by label (getType). Each lookup that returns a tag, label or icon falls back to
 * custom when nothing matches.
 */
package com.welraria.g2u.widgets.anniversary;

import android.support.annotation.NonNull;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

import java.util.Objects;

public class AnniversaryType {

    public enum CalendarType {
        /**
         * 普通节日纪念日
         */
        DEFALUT("default"),
        /**
         * 节气日期
         */
        JIEQI("jieqi"),
        /**
         * 运营配置
         */
        YUNYING("yunying"),
        /**
         * 用户自定义
         */
        JINIAN("jinian");

        CalendarType(String name) {
            this.name = name;
        }

        /**
         * Calls equals on the constant, so a null type returns false; only "jinian" returns true.
         */
        public static boolean isAnnversary(String type) {
            return JINIAN.name.equals(type);
        }

        public static boolean fromBackend(String type) {
            return YUNYING.name.equals(type);
        }

        /**
         * Public and non-final, and separate from the built-in name(): for JINIAN this field is
         * "jinian" while name() is "JINIAN".
         */
        public String name;
    }


    /**
     * The first four strings equal the CalendarType name fields, and the last seven equal the
     * TagType constant names that the name-based lookups below match against.
     */
    public interface IType {
        String HolidayType = "default";
        String SolarTermsType = "jieqi";
        String OperationHolidayType = "yunying";
        String AnniversaryType = "jinian";

        String BirthType = "birth";
        String CustomType = "custom";
        String LoveType = "love";
        String MarriageType = "marriage";
        String SchoolType = "school";
        String GraduationType = "graduation";
        String WorkType = "work";
    }

    /**
     * Each label is fetched through ResourcesHelper once, when this enum is first initialized, and
     * is then kept in value for the life of the class.
     */
    public enum TagType {
        birth(ResourcesHelper.getString(R.string.label_tag_birthday),
                R.drawable.icon_birthday),
        love(ResourcesHelper.getString(R.string.label_tag_love),
                R.drawable.icon_red_letter_day_memorial_day_management_love),
        marriage(ResourcesHelper.getString(R.string.label_tag_marry),
                R.drawable.icon_red_letter_day_memorial_day_management_marry),
        school(ResourcesHelper.getString(R.string.label_tag_school_opens),
                R.drawable.icon_red_letter_day_memorial_day_management_entrance),
        graduation(ResourcesHelper.getString(R.string.label_tag_graduation),
                R.drawable.icon_red_letter_day_memorial_day_management_graduation),
        work(ResourcesHelper.getString(R.string.label_tag_jobs),
                R.drawable.icon_red_letter_day_memorial_day_management_work),
        custom(ResourcesHelper.getString(R.string.label_tag_custom),
                R.drawable.icon_red_letter_day_memorial_day_management_other);

        TagType(String label, int resID) {
            this.value = label;
            this.resID = resID;
        }

        public String value;
        public int resID;

        /**
         * Matches by constant name, so "love" gives the love icon, while null or an unknown name
         * such as "LOVE" gives the custom icon.
         */
        public static int getRessouceID(String name) {
            for (TagType type : values()) {
                if (type.name().equals(name)) {
                    return type.resID;
                }
            }
            return custom.resID;
        }

        public static boolean isBirthday(String name) {
            if (Objects.equals(name, birth.name())) {
                return true;
            }
            return false;
        }

        public static boolean isCustomType(String name) {
            if (Objects.equals(name, custom.name())) {
                return true;
            }
            return false;
        }

        /**
         * Matches the display label held in value, not the constant name; unmatched input returns
         * custom, and a null value throws on equals.
         */
        public static TagType getType(@NonNull String value) {
            for (TagType type : values()) {
                if (value.equals(type.value)) {
                    return type;
                }
            }
            return custom;
        }

        /**
         * Maps a constant name to its label, so "graduation" yields the graduation label; unknown
         * names yield the custom label, and null throws.
         */
        public static String getValue(@NonNull String name) {
            for (TagType type : values()) {
                if (name.equals(type.name())) {
                    return type.value();
                }
            }
            return custom.value();
        }

        public String value() {
            return value;
        }

        /**
         * Returns the labels in argument order; an empty argument list gives an empty array.
         */
        public static String[] covert(TagType... types) {
            String[] strs = new String[types.length];
            for (int i = 0; i < strs.length; i++) {
                strs[i] = types[i].value;
            }
            return strs;
        }

    }

}
