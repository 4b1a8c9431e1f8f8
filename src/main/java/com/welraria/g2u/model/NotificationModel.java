/*
 * Wraps a success flag and a ShowDialogDataModel so the pair can be passed between Android
 * components as a Parcelable.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationModel implements Parcelable{
    private boolean succeed;
    private ShowDialogDataModel data;

    public boolean isSucceed() {
        return succeed;
    }

    public ShowDialogDataModel getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the flag byte comes first, then the nested parcelable, matching the reads
        // in the Parcel constructor.
        dest.writeByte(this.succeed ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.data, flags);
    }

    public NotificationModel() {
    }

    protected NotificationModel(Parcel in) {
        this.succeed = in.readByte() != 0;
        // readParcelable needs a class loader that can see ShowDialogDataModel to rebuild it. A
        // null data written by writeParcelable reads back as null.
        this.data = in.readParcelable(ShowDialogDataModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        @Override
        public NotificationModel createFromParcel(Parcel source) {
            return new NotificationModel(source);
        }

        @Override
        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };
}
