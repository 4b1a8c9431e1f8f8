/*
 * Holds the string values for an app theme: four deprecated entries, three splash variants and
 * five home-page icon entries. It is carried by Java serialization or an Android Parcel. The
 * deprecated entries and the splash values have accessors named after the field without a prefix,
 * while the icon fields use get/set bean style.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThemeModel implements Serializable, Parcelable {
    /**
     * Deprecated fields are still written to the parcel. Removing one means removing it from both
     * writeToParcel and the Parcel constructor at the same position.
     */
    @Deprecated
    private String greetings;
    @Deprecated
    private String gifs;
    @Deprecated
    private String faces;
    @Deprecated
    private String mine;
    /**
     * The splash field has no accessor of its own; it is only carried through the parcel.
     */
    private String splash;
    private String splash_2_0;
    private String splash_1080x1920;

    private String icon_home_page_find;
    private String icon_home_page_find_active;
    private String icon_home_page_greeting_card;
    private String icon_home_page_me;
    private String icon_home_page_me_active;


    public String greetings() {
        return greetings;
    }

    public String gifs() {
        return gifs;
    }

    public String faces() {
        return faces;
    }

    public String mine() {
        return mine;
    }

    /**
     * Returns the splash_2_0 field; the field named splash is not read here.
     */
    public String splash() {
        return splash_2_0;
    }

    public String splash_1080x1920() {
        return splash_1080x1920;
    }


    public ThemeModel() {
    }

    /**
     * The icon setters are the only mutators in this class; every other field is assigned only by
     * the Parcel constructor.
     */
    public String getIcon_home_page_find() {
        return icon_home_page_find;
    }

    public void setIcon_home_page_find(String icon_home_page_find) {
        this.icon_home_page_find = icon_home_page_find;
    }

    public String getIcon_home_page_find_active() {
        return icon_home_page_find_active;
    }

    public void setIcon_home_page_find_active(String icon_home_page_find_active) {
        this.icon_home_page_find_active = icon_home_page_find_active;
    }

    public String getIcon_home_page_greeting_card() {
        return icon_home_page_greeting_card;
    }

    public void setIcon_home_page_greeting_card(String icon_home_page_greeting_card) {
        this.icon_home_page_greeting_card = icon_home_page_greeting_card;
    }

    public String getIcon_home_page_me() {
        return icon_home_page_me;
    }

    public void setIcon_home_page_me(String icon_home_page_me) {
        this.icon_home_page_me = icon_home_page_me;
    }

    public String getIcon_home_page_me_active() {
        return icon_home_page_me_active;
    }

    public void setIcon_home_page_me_active(String icon_home_page_me_active) {
        this.icon_home_page_me_active = icon_home_page_me_active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Twelve strings are written in declaration order, deprecated ones included, matching the
        // read order in the Parcel constructor.
        dest.writeString(this.greetings);
        dest.writeString(this.gifs);
        dest.writeString(this.faces);
        dest.writeString(this.mine);
        dest.writeString(this.splash);
        dest.writeString(this.splash_2_0);
        dest.writeString(this.splash_1080x1920);
        dest.writeString(this.icon_home_page_find);
        dest.writeString(this.icon_home_page_find_active);
        dest.writeString(this.icon_home_page_greeting_card);
        dest.writeString(this.icon_home_page_me);
        dest.writeString(this.icon_home_page_me_active);
    }

    /**
     * This constructor is protected rather than private, so a subclass can reuse this read
     * sequence. It must consume exactly the twelve strings that writeToParcel produced, in the
     * same order.
     */
    protected ThemeModel(Parcel in) {
        this.greetings = in.readString();
        this.gifs = in.readString();
        this.faces = in.readString();
        this.mine = in.readString();
        this.splash = in.readString();
        this.splash_2_0 = in.readString();
        this.splash_1080x1920 = in.readString();
        this.icon_home_page_find = in.readString();
        this.icon_home_page_find_active = in.readString();
        this.icon_home_page_greeting_card = in.readString();
        this.icon_home_page_me = in.readString();
        this.icon_home_page_me_active = in.readString();
    }

    /**
     * CREATOR calls the protected constructor to build single instances and allocates arrays of
     * nulls for newArray.
     */
    public static final Parcelable.Creator<ThemeModel> CREATOR = new Parcelable.Creator<ThemeModel>() {
        @Override
        public ThemeModel createFromParcel(Parcel source) {
            return new ThemeModel(source);
        }

        @Override
        public ThemeModel[] newArray(int size) {
            return new ThemeModel[size];
        }
    };
}
