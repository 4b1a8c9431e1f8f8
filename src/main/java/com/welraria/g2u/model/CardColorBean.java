/*
 * Describes a card color option with cover, file and icon strings, a priority, a primary marker
 * and a key. Values are read through getters only; there are no setters. It implements
 * Serializable with a fixed serialVersionUID and Parcelable with a matched writeToParcel and
 * Parcel constructor pair that handle six values in one fixed order.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CardColorBean implements Serializable, Parcelable {
    /**
     * Fixed so serialized instances stay readable as long as this value is unchanged; changing it
     * makes older serialized data fail to load.
     */
    private static final long serialVersionUID = -1271546740693308685L;

    private String cover;
    private String file;
    private String icon;
    private int priority;
    /**
     * Held as a string, not a boolean, so callers compare its text rather than test it as a flag.
     */
    private String is_primary;
    private String key;

    @Override
    public String toString() {
        return "CardColorBean{" +
                "cover='" + cover + '\'' +
                ", file='" + file + '\'' +
                ", icon='" + icon + '\'' +
                ", priority=" + priority +
                ", is_primary='" + is_primary + '\'' +
                ", key='" + key + '\'' +
                '}';
    }

    public String getKey() {
        return key;
    }

    public String getCover() {
        return cover;
    }

    public String getFile() {
        return file;
    }

    public String getIcon() {
        return icon;
    }

    public int getPriority() {
        return priority;
    }

    public String getIs_primary() {
        return is_primary;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cover);
        dest.writeString(this.file);
        dest.writeString(this.icon);
        dest.writeInt(this.priority);
        dest.writeString(this.is_primary);
        dest.writeString(this.key);
    }

    /**
     * Leaves the strings null and priority 0.
     */
    public CardColorBean() {
    }

    /**
     * Reads the six values back in the order writeToParcel wrote them.
     */
    protected CardColorBean(Parcel in) {
        this.cover = in.readString();
        this.file = in.readString();
        this.icon = in.readString();
        this.priority = in.readInt();
        this.is_primary = in.readString();
        this.key = in.readString();
    }

    public static final Parcelable.Creator<CardColorBean> CREATOR = new Parcelable.Creator<CardColorBean>() {
        @Override
        public CardColorBean createFromParcel(Parcel source) {
            return new CardColorBean(source);
        }

        @Override
        public CardColorBean[] newArray(int size) {
            return new CardColorBean[size];
        }
    };
}
