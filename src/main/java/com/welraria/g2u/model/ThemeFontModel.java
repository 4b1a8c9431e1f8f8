/*
 * Holds eight typeface values as strings, exposes them through plain getters, and carries them by
 * Java serialization or an Android Parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThemeFontModel implements Serializable, Parcelable {

    /**
     * The numbered fields are independent slots; nothing in this class links one to another or
     * checks that any of them is set.
     */
    private String typeface1;
    private String typeface2;
    private String typeface3;
    private String typeface4;
    private String typeface5;
    private String typeface6;
    private String typeface7;
    private String typeface8;

    public String getTypeface1() {
        return typeface1;
    }

    public String getTypeface2() {
        return typeface2;
    }

    public String getTypeface3() {
        return typeface3;
    }

    public String getTypeface4() {
        return typeface4;
    }

    public String getTypeface5() {
        return typeface5;
    }

    public String getTypeface6() {
        return typeface6;
    }

    public String getTypeface7() {
        return typeface7;
    }

    public String getTypeface8() {
        return typeface8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written typeface1 through typeface8, the exact order in which the private
        // Parcel constructor reads them back.
        dest.writeString(this.typeface1);
        dest.writeString(this.typeface2);
        dest.writeString(this.typeface3);
        dest.writeString(this.typeface4);
        dest.writeString(this.typeface5);
        dest.writeString(this.typeface6);
        dest.writeString(this.typeface7);
        dest.writeString(this.typeface8);
    }

    public ThemeFontModel() {
    }

    /**
     * This constructor is private, so instances come from a Parcel only through CREATOR. A value
     * written as null comes back as null.
     */
    private ThemeFontModel(Parcel in) {
        this.typeface1 = in.readString();
        this.typeface2 = in.readString();
        this.typeface3 = in.readString();
        this.typeface4 = in.readString();
        this.typeface5 = in.readString();
        this.typeface6 = in.readString();
        this.typeface7 = in.readString();
        this.typeface8 = in.readString();
    }

    /**
     * newArray returns an array of nulls of the requested size, which the framework then fills.
     */
    public static final Parcelable.Creator<ThemeFontModel> CREATOR = new Parcelable.Creator<ThemeFontModel>() {
        @Override
        public ThemeFontModel createFromParcel(Parcel source) {
            return new ThemeFontModel(source);
        }

        @Override
        public ThemeFontModel[] newArray(int size) {
            return new ThemeFontModel[size];
        }
    };
}
