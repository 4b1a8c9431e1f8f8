/*
 * Ad data that can travel between screens as a Parcelable or through Java serialization. The
 * Parcel constructor reads the thirteen fields in exactly the order writeToParcel writes them, and
 * Android rebuilds instances through CREATOR. A new field has to go in the same position in both
 * places, or every later field will be read shifted.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An ad placed in a list at position pos (1-based), spanning columns columns.
 */
public class AdvertModel implements Parcelable, Serializable {

    private int id;
    private String name;
    private int pos;
    private int columns;
    private int priority;
    private int width;
    private int height;
    private String domain;
    private String cover;
    private String cover_url;
    private String created_at;
    private String updated_at;
    private Redirect redirect;

    public AdvertModel() {
    }

    /**
     * Protected, so outside code rebuilds instances through CREATOR. The read order must match
     * writeToParcel field by field.
     */
    protected AdvertModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        pos = in.readInt();
        columns = in.readInt();
        priority = in.readInt();
        width = in.readInt();
        height = in.readInt();
        domain = in.readString();
        cover = in.readString();
        cover_url = in.readString();
        created_at = in.readString();
        updated_at = in.readString();
        // Redirect's own class loader is passed so that its Parcelable class can be found. A null
        // written by writeParcelable comes back as null.
        redirect = in.readParcelable(Redirect.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(pos);
        dest.writeInt(columns);
        dest.writeInt(priority);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(domain);
        dest.writeString(cover);
        dest.writeString(cover_url);
        dest.writeString(created_at);
        dest.writeString(updated_at);
        // The flags are passed through so the nested Redirect is written under the same conditions
        // as this object.
        dest.writeParcelable(redirect, flags);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Android uses this to recreate the ad from a Parcel and to allocate typed arrays of it.
     */
    public static final Creator<AdvertModel> CREATOR = new Creator<AdvertModel>() {
        @Override
        public AdvertModel createFromParcel(Parcel in) {
            return new AdvertModel(in);
        }

        @Override
        public AdvertModel[] newArray(int size) {
            return new AdvertModel[size];
        }
    };

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getColumns() {
        return columns;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The field keeps its underscore name, while the getter and setter use camel case.
     */
    public String getCoverUrl() {
        return cover_url;
    }

    public void setCoverUrl(String coverUrl) {
        this.cover_url = coverUrl;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }
}
