/*
 * Wraps one splash string with a getter and carries it through Java serialization or an Android
 * Parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThemeSplashModel implements Serializable, Parcelable {


    private String splash;

    public String getSplash() {
        return splash;
    }

    public ThemeSplashModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here is the only value the private Parcel constructor reads
        // back, so the two methods must change together if a field is added.
        dest.writeString(this.splash);
    }

    private ThemeSplashModel(Parcel in) {
        this.splash = in.readString();
    }

    public static final Parcelable.Creator<ThemeSplashModel> CREATOR = new Parcelable.Creator<ThemeSplashModel>() {
        @Override
        public ThemeSplashModel createFromParcel(Parcel source) {
            return new ThemeSplashModel(source);
        }

        @Override
        public ThemeSplashModel[] newArray(int size) {
            return new ThemeSplashModel[size];
        }
    };
}
