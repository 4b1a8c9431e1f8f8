/*
 * Store product data that can travel between screens as a Parcelable or through Java
 * serialization. The Parcel constructor reads the eight fields in the same order that
 * writeToParcel writes them, and CREATOR rebuilds instances from a Parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A store product (a paid card or sticker group). status 1 means free for a limited time, until
 * end_time (seconds).
 */
public class ProductInfo implements Parcelable, Serializable {

    private int id;
    private String display_name;
    private int price;
    private int real_price;
    private int source_type;
    private int status;
    /**
     * end_time is a long, so it is written with writeLong and read with readLong. Using an int
     * call on only one side would misread every field after it.
     */
    private long end_time;
    private String cover_url;

    public ProductInfo() {
    }

    /**
     * Each read must follow the write order in writeToParcel, and a new field must be added at the
     * same place in both.
     */
    protected ProductInfo(Parcel in) {
        id = in.readInt();
        display_name = in.readString();
        price = in.readInt();
        real_price = in.readInt();
        source_type = in.readInt();
        status = in.readInt();
        end_time = in.readLong();
        cover_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(display_name);
        dest.writeInt(price);
        dest.writeInt(real_price);
        dest.writeInt(source_type);
        dest.writeInt(status);
        dest.writeLong(end_time);
        dest.writeString(cover_url);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the product holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this to recreate products from a Parcel and to allocate typed arrays of them.
     */
    public static final Creator<ProductInfo> CREATOR = new Creator<ProductInfo>() {
        @Override
        public ProductInfo createFromParcel(Parcel in) {
            return new ProductInfo(in);
        }

        @Override
        public ProductInfo[] newArray(int size) {
            return new ProductInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public int getPrice() {
        return price;
    }

    public int getReal_price() {
        return real_price;
    }

    /**
     * The kind of product: 1 a card, 2 a sticker group.
     */
    public int getSource_type() {
        return source_type;
    }

    public int getStatus() {
        return status;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getCover_url() {
        return cover_url;
    }
}
