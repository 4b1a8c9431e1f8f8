/*
 * Describes where a redirect leads: a subtype, tag type and name, title, URL, button text and an
 * optional TimelineModel media item. Within this class, only the Parcel constructor assigns
 * fields; the public no-argument constructor leaves them all null.
 */
package com.welraria.g2u.model.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.model.TimelineModel;

import java.io.Serializable;

public class RedirectModel implements Parcelable, Serializable {

    /**
     * Candidate values for subtype; nothing in this class checks subtype against them.
     */
    public interface ISubType {
        String DefaultType = "default";
        String MediaType = "media";
        String TagType = "tag";
        String InnerType = "inner";
        String OutertType = "outer";
    }

    /**
     * Keeping this value fixed keeps Java-serialized instances readable after the class changes.
     */
    private static final long serialVersionUID = 3818277531152290881L;
    private String subtype;
    private String tag_type;
    private String tag_name;
    private String title;
    private String url;
    private String btn_text;
    private TimelineModel media;

    public String getSubtype() {
        return subtype;
    }

    public String getTagType() {
        return tag_type;
    }

    public String getTagName() {
        return tag_name;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getBtnText() {
        return btn_text;
    }

    public TimelineModel getMedia() {
        return media;
    }

    public RedirectModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.subtype);
        dest.writeString(this.tag_type);
        dest.writeString(this.tag_name);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.btn_text);
        dest.writeParcelable(this.media, flags);
    }

    protected RedirectModel(Parcel in) {
        this.subtype = in.readString();
        this.tag_type = in.readString();
        this.tag_name = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.btn_text = in.readString();
        // Read with TimelineModel's class loader so the parcelled media item can be rebuilt as
        // that type.
        this.media = in.readParcelable(TimelineModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<RedirectModel> CREATOR = new Parcelable.Creator<RedirectModel>() {
        @Override
        public RedirectModel createFromParcel(Parcel source) {
            return new RedirectModel(source);
        }

        @Override
        public RedirectModel[] newArray(int size) {
            return new RedirectModel[size];
        }
    };
}
