/*
 * Bundles a post flag, a media id and six text fields so they can be passed between Android
 * components as a Parcelable. The fields are package-private, and writeToParcel writes them in
 * declaration order. The protected Parcel constructor, reached through CREATOR, reads them back in
 * that same order. Unlike the other card models it is not Serializable and has no Gson @Expose
 * marks.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

public class CardAnniversaryPostModel implements Parcelable {

    /**
     * Accessed through isPost() and setPost(); the snake_case fields below likewise map to
     * camelCase accessors.
     */
    boolean isPost;

    int mediaID;

    String type;

    String name;

    String start_at;

    String created_by;

    String source_type;

    String source_id;

    public boolean isPost() {
        return isPost;
    }

    public void setPost(boolean post) {
        isPost = post;
    }

    public int getMediaID() {
        return mediaID;
    }

    public void setMediaID(int mediaID) {
        this.mediaID = mediaID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartAt() {
        return start_at;
    }

    public void setStartAt(String start_at) {
        this.start_at = start_at;
    }

    public String getCreatedBy() {
        return created_by;
    }

    public void setCreatedBy(String created_by) {
        this.created_by = created_by;
    }

    public String getSourceType() {
        return source_type;
    }

    public void setSourceType(String source_type) {
        this.source_type = source_type;
    }

    public String getSourceId() {
        return source_id;
    }

    public void setSourceId(String source_id) {
        this.source_id = source_id;
    }

    /**
     * Leaves every field at its default: false, 0 and null strings.
     */
    public CardAnniversaryPostModel() {
    }

    public static final Creator<CardAnniversaryPostModel> CREATOR = new Creator<CardAnniversaryPostModel>() {
        @Override
        public CardAnniversaryPostModel createFromParcel(Parcel source) {
            return new CardAnniversaryPostModel(source);
        }

        @Override
        public CardAnniversaryPostModel[] newArray(int size) {
            return new CardAnniversaryPostModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as one byte, 1 for true and 0 for false, which the readByte check in
        // the Parcel constructor turns back into a boolean.
        dest.writeByte(this.isPost ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mediaID);
        dest.writeString(this.type);
        dest.writeString(this.name);
        dest.writeString(this.start_at);
        dest.writeString(this.created_by);
        dest.writeString(this.source_type);
        dest.writeString(this.source_id);
    }

    protected CardAnniversaryPostModel(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 restores true and a written 0 restores
        // false.
        this.isPost = in.readByte() != 0;
        // Order must mirror writeToParcel exactly; reading a string before this int would misalign
        // every later field.
        this.mediaID = in.readInt();
        this.type = in.readString();
        this.name = in.readString();
        this.start_at = in.readString();
        this.created_by = in.readString();
        this.source_type = in.readString();
        this.source_id = in.readString();
    }
}
