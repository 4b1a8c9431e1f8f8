/*
 * Carries one dialog entry: id, type and subtype, time strings, version op and value, cover and
 * size, show type and quantity strings, a url with tag data, a nested TimelineModel, content text,
 * a title and two UpgradeButtonModel buttons. It has getters only and moves between Android
 * components by Parcelable or Java serialization. Two nested interfaces hold string constants for
 * advertisement kinds and upgrade kinds. writeToParcel and the protected Parcel constructor share
 * one field order, and CREATOR rebuilds instances from it.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 实体类:com.welraria.g2u.model.ShowDialogModel
 */
public class ShowDialogModel implements Serializable, Parcelable {

    /**
     * Interface fields are implicitly public static final, so these are compile-time constants
     * reachable as ShowDialogModel.IAdvertisementType.MediaType. The static modifier on a nested
     * interface is implicit as well.
     */
    public static interface IAdvertisementType {

        String DefaultType = "default";
        String MediaType = "media";
        String TagType = "tag";
        String OutertType = "outer";
        String InnerType = "inner";
        String MarkType = "mark";
    }

    /**
     * Follows the same pattern for upgrade kinds. The values are lowercase strings, so a
     * case-sensitive equals against them only matches the exact spelling, such as "force".
     */
    public static interface IUpgradeType {
        String AlertType = "alert";
        String SuggestType = "suggest";
        String ForceType = "force";
    }


    private int id;
    private String type;
    private String subtype;
    private String created_at;
    private String updated_at;
    /**
     * version_op and version_value have no getters. Within this class, they are carried only
     * through the parcel and Java serialization.
     */
    private String version_op;
    private String version_value;
    private String start_at;
    private String end_at;
    private String cover;
    private String cover_url;
    private int width;
    private int height;
    private String show_type;
    private String show_qty;
    private String url;
    private String tag_type;
    private String tag_name;
    /**
     * Must be Parcelable for writeParcelable. For Java serialization of this class to succeed, a
     * non-null value must also be Serializable.
     */
    private TimelineModel media;
    private String content;
    /**
     * btn_sure and btn_cancel are nested Parcelables read back with UpgradeButtonModel's class
     * loader.
     */
    private UpgradeButtonModel btn_sure;
    private UpgradeButtonModel btn_cancel;
    private String title;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public String getUpdatedAt() {
        return updated_at;
    }

    public String getStartAt() {
        return start_at;
    }

    public String getEndAt() {
        return end_at;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getShowType() {
        return show_type;
    }

    public String getShowQty() {
        return show_qty;
    }

    public String getUrl() {
        return url;
    }

    public String getTagType() {
        return tag_type;
    }

    public String getTagName() {
        return tag_name;
    }

    public TimelineModel getMedia() {
        return media;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public UpgradeButtonModel getBtnSure() {
        return btn_sure;
    }

    public UpgradeButtonModel getBtnCancel() {
        return btn_cancel;
    }

    /**
     * With no setters, an instance built here keeps every field null or 0. Filled instances come
     * from the Parcel constructor or from Java deserialization.
     */
    public ShowDialogModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 23 fields in a fixed order that the Parcel constructor mirrors read for read. int,
     * String and Parcelable slots are not interchangeable, so a mismatch misaligns every later
     * field. For example, reading height before width would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.subtype);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.version_op);
        dest.writeString(this.version_value);
        dest.writeString(this.start_at);
        dest.writeString(this.end_at);
        dest.writeString(this.cover);
        dest.writeString(this.cover_url);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeString(this.show_type);
        dest.writeString(this.show_qty);
        dest.writeString(this.url);
        dest.writeString(this.tag_type);
        dest.writeString(this.tag_name);
        // The nested Parcelable is written inline with the same flags. A null value is recorded
        // and read back as null.
        dest.writeParcelable(this.media, flags);
        dest.writeString(this.content);
        dest.writeParcelable(this.btn_sure, flags);
        dest.writeParcelable(this.btn_cancel, flags);
        dest.writeString(this.title);
    }

    protected ShowDialogModel(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.subtype = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.version_op = in.readString();
        this.version_value = in.readString();
        this.start_at = in.readString();
        this.end_at = in.readString();
        this.cover = in.readString();
        this.cover_url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.show_type = in.readString();
        this.show_qty = in.readString();
        this.url = in.readString();
        this.tag_type = in.readString();
        this.tag_name = in.readString();
        // Each nested read gets its own class's loader, so the CREATOR of TimelineModel or
        // UpgradeButtonModel can be found.
        this.media = in.readParcelable(TimelineModel.class.getClassLoader());
        this.content = in.readString();
        this.btn_sure = in.readParcelable(UpgradeButtonModel.class.getClassLoader());
        this.btn_cancel = in.readParcelable(UpgradeButtonModel.class.getClassLoader());
        this.title = in.readString();
    }

    /**
     * The Parcelable contract requires this public static CREATOR. Parcel looks it up by name when
     * reading a ShowDialogModel.
     */
    public static final Creator<ShowDialogModel> CREATOR = new Creator<ShowDialogModel>() {
        @Override
        public ShowDialogModel createFromParcel(Parcel source) {
            return new ShowDialogModel(source);
        }

        @Override
        public ShowDialogModel[] newArray(int size) {
            // Returns an array of size empty slots for Parcel to fill when it reads arrays of
            // ShowDialogModel.
            return new ShowDialogModel[size];
        }
    };
}
