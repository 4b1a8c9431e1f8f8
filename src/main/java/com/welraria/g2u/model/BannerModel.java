/*
 * Describes a banner entry with an id, show flag, image source, type, image type, category, tag,
 * url, title, text, domain and a TimelineModel media item. Fields are read through getters only;
 * there are no setters. It implements both Serializable and Parcelable: writeToParcel and the
 * protected Parcel constructor form a pair that must write and read the same twelve values in the
 * same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Both interfaces are implemented, so an instance can be passed either as a Parcelable or through
 * Java serialization.
 */
public class BannerModel implements Serializable, Parcelable {
    private int id;
    private int show;
    private String src;
    private int type;
    private int image_type;
    /**
     * 链接指向分类
     */
    private int category;

    private String tag;
    /**
     * 链接指向地址
     */
    private String url;
    private String title;
    private String text;
    private String domain;
    private TimelineModel media;

    /**
     * Leaves every field at its default: ints at 0 and strings and media at null.
     */
    public BannerModel() {

    }

    public int getId() {
        return id;
    }

    public int getShow() {
        return show;
    }

    public String getSrc() {
        return src;
    }

    public int getType() {
        return type;
    }

    public int getCategory() {
        return category;
    }

    public int getImageType() {
        return image_type;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getDomain() {
        return domain;
    }

    public TimelineModel getMedia() {
        return media;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.show);
        dest.writeString(this.src);
        dest.writeInt(this.type);
        dest.writeInt(this.image_type);
        dest.writeInt(this.category);
        dest.writeString(this.tag);
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.domain);
        // Writes media as a nested Parcelable, so TimelineModel's own write and read must also be
        // kept in step.
        dest.writeParcelable(this.media, flags);
    }

    /**
     * Reads the values back in the same order they were written by writeToParcel.
     */
    protected BannerModel(Parcel in) {
        this.id = in.readInt();
        this.show = in.readInt();
        this.src = in.readString();
        this.type = in.readInt();
        this.image_type = in.readInt();
        this.category = in.readInt();
        this.tag = in.readString();
        this.url = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.domain = in.readString();
        // Uses TimelineModel's class loader so the nested parcelable can be rebuilt from its class
        // name.
        this.media = in.readParcelable(TimelineModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerModel> CREATOR = new Parcelable.Creator<BannerModel>() {
        @Override
        public BannerModel createFromParcel(Parcel source) {
            return new BannerModel(source);
        }

        @Override
        public BannerModel[] newArray(int size) {
            return new BannerModel[size];
        }
    };
}
