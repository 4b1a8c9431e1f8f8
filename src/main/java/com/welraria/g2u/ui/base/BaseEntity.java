package com.welraria.g2u.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * List entry that carries its row type.
 */
public class BaseEntity implements Parcelable {

    protected int viewType;

    public BaseEntity(int type) {
        this.viewType = type;
    }

    protected BaseEntity(Parcel in) {
        this.viewType = in.readInt();
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(viewType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseEntity> CREATOR = new Creator<BaseEntity>() {
        @Override
        public BaseEntity createFromParcel(Parcel source) {
            return new BaseEntity(source);
        }

        @Override
        public BaseEntity[] newArray(int size) {
            return new BaseEntity[size];
        }
    };
}
