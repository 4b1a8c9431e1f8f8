/*
 * Carries a file's format, pixel width and height, color model and frame count, and can be passed
 * as either Serializable or Parcelable. The fields are package-private with no setters, so in the
 * shown code only the parcel constructor fills them.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FileInfoModel implements Serializable,Parcelable{
    String format;
    int width;
    int height;
    String colorModel;
    int frameNumber;

    public String getFormat() {
        return format;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getColorModel() {
        return colorModel;
    }

    public int getFrameNumber() {
        return frameNumber;
    }


    /**
     * Writes string, int, int, string, int. The private parcel constructor reads in that same
     * order, so a new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(format);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(colorModel);
        dest.writeInt(frameNumber);
    }

    private FileInfoModel(Parcel in) {
        format = in.readString();
        width = in.readInt();
        height = in.readInt();
        colorModel = in.readString();
        frameNumber = in.readInt();
    }

    public FileInfoModel() {
    }

    public static final Creator<FileInfoModel> CREATOR = new Creator<FileInfoModel>() {
        @Override
        public FileInfoModel createFromParcel(Parcel in) {
            return new FileInfoModel(in);
        }

        @Override
        public FileInfoModel[] newArray(int size) {
            return new FileInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
