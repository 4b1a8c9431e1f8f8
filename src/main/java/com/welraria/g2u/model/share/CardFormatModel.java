/*
 * Holds a media format code and a video file name, and can be passed both as an Android Parcelable
 * and through Java serialization. writeToParcel and the Parcel constructor must handle the two
 * fields in the same order, an int and then a string, or the rebuilt object gets mismatched
 * values.
 */
package com.welraria.g2u.model.share;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CardFormatModel implements Parcelable,Serializable {
    /**
     * The two known format codes are 1 for photo and 2 for video; mediaFormat is a plain int, so
     * nothing rejects other values.
     */
    public interface IMediaFormat {
        int PhotoFormat = 1;
        int VideoFormat = 2;
    }
    /**
     * Stays 0 until set, and 0 matches neither format code.
     */
    private int mediaFormat;

    private String saveVideoFileName;

    public CardFormatModel() {}

    public int getMediaFormat() {
        return mediaFormat;
    }

    public void setMediaFormat(int mediaFormat) {
        this.mediaFormat = mediaFormat;
    }

    public String getSaveVideoFileName() {
        return saveVideoFileName;
    }

    public void setSaveVideoFileName(String saveVideoFileName) {
        this.saveVideoFileName = saveVideoFileName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mediaFormat);
        dest.writeString(this.saveVideoFileName);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them.
     */
    protected CardFormatModel(Parcel in) {
        this.mediaFormat = in.readInt();
        this.saveVideoFileName = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<CardFormatModel> CREATOR = new Parcelable.Creator<CardFormatModel>() {
        @Override
        public CardFormatModel createFromParcel(Parcel source) {
            return new CardFormatModel(source);
        }

        @Override
        public CardFormatModel[] newArray(int size) {
            return new CardFormatModel[size];
        }
    };
}
