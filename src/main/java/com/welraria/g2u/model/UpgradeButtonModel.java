/*
 * Holds a button's text and url and passes them through an Android Parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 升级按钮
 */
public class UpgradeButtonModel implements Parcelable {

    private String text;
    private String url;

    /**
     * Sets only the text; url stays null and is parcelled as null.
     */
    public UpgradeButtonModel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes text and then url, the same order in which the protected Parcel constructor reads
        // them.
        dest.writeString(this.text);
        dest.writeString(this.url);
    }

    /**
     * The no-argument constructor leaves both fields null, and both are then parcelled as null.
     */
    public UpgradeButtonModel() {
    }

    protected UpgradeButtonModel(Parcel in) {
        this.text = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<UpgradeButtonModel> CREATOR = new Parcelable.Creator<UpgradeButtonModel>() {
        @Override
        public UpgradeButtonModel createFromParcel(Parcel source) {
            return new UpgradeButtonModel(source);
        }

        @Override
        public UpgradeButtonModel[] newArray(int size) {
            return new UpgradeButtonModel[size];
        }
    };
}
