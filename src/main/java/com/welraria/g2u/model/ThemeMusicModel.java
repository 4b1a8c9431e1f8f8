/*
 * Holds eight music values as strings with getters only, and moves them through Java serialization
 * or an Android Parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThemeMusicModel implements Serializable, Parcelable {


    /**
     * There are no setters, so apart from the Parcel constructor these fields keep the value the
     * object was built with, which is null when the default constructor is used.
     */
    private String music1;
    private String music2;
    private String music3;
    private String music4;
    private String music5;
    private String music6;
    private String music7;
    private String music8;

    public String getMusic1() {
        return music1;
    }

    public String getMusic2() {
        return music2;
    }

    public String getMusic3() {
        return music3;
    }

    public String getMusic4() {
        return music4;
    }

    public String getMusic5() {
        return music5;
    }

    public String getMusic6() {
        return music6;
    }

    public String getMusic7() {
        return music7;
    }

    public String getMusic8() {
        return music8;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // music1 to music8 are written in order, and the Parcel constructor must read the same
        // eight strings in the same sequence.
        dest.writeString(this.music1);
        dest.writeString(this.music2);
        dest.writeString(this.music3);
        dest.writeString(this.music4);
        dest.writeString(this.music5);
        dest.writeString(this.music6);
        dest.writeString(this.music7);
        dest.writeString(this.music8);
    }

    public ThemeMusicModel() {
    }

    /**
     * Only CREATOR calls this private constructor. A string written as null comes back as null.
     */
    private ThemeMusicModel(Parcel in) {
        this.music1 = in.readString();
        this.music2 = in.readString();
        this.music3 = in.readString();
        this.music4 = in.readString();
        this.music5 = in.readString();
        this.music6 = in.readString();
        this.music7 = in.readString();
        this.music8 = in.readString();
    }

    /**
     * newArray just allocates the requested number of null slots.
     */
    public static final Parcelable.Creator<ThemeMusicModel> CREATOR = new Parcelable.Creator<ThemeMusicModel>() {
        @Override
        public ThemeMusicModel createFromParcel(Parcel source) {
            return new ThemeMusicModel(source);
        }

        @Override
        public ThemeMusicModel[] newArray(int size) {
            return new ThemeMusicModel[size];
        }
    };
}
