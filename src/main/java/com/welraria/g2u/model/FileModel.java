/*
 * Pairs an origin string with a nested FileInfoModel and parcels both, so the file description
 * travels between components as one object.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class FileModel implements Serializable,Parcelable {

    private String origin;

    private FileInfoModel info;

    public String getOrigin() {
        return origin;
    }

    public FileInfoModel getInfo() {
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(origin);
        // writeParcelable records the nested object's class along with its data. The parcel
        // constructor reads it back with FileInfoModel's class loader so its CREATOR can be found,
        // and it must read origin first to match this order.
        dest.writeParcelable(info,flags);
    }

    public FileModel() {
    }

    protected FileModel(Parcel in) {
        origin = in.readString();
        info = in.readParcelable(FileInfoModel.class.getClassLoader());
    }

    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };
}
