/*
 * Wraps a single tag string that can be sent through an Android Parcel; the class offers a getter
 * for it but no setter.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 话题
 */
public class TagModel implements Parcelable {

    String tag;

    public TagModel() {
    }

    public String getTag() {
        return tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
    }

    private TagModel(Parcel in) {
        // A tag written as null by writeToParcel reads back as null here.
        this.tag = in.readString();
    }

    public static final Parcelable.Creator<TagModel> CREATOR = new Creator<TagModel>() {
        @Override
        public TagModel createFromParcel(Parcel source) {
            return new TagModel(source);
        }

        @Override
        public TagModel[] newArray(int size) {
            return new TagModel[size];
        }
    };
}
