/*
 * Carries the resources one card uses, a music id, sticker ids and font names, through a Parcel;
 * writeToParcel and the Parcel constructor handle the three values in the same order.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CardUsageModel implements Parcelable {

    private int musicId;
    private List<Integer> stickerIds;
    private List<String> fontNames;

    /**
     * Stores the given lists as they are, without copying, so the caller and this model share
     * them.
     */
    public CardUsageModel(int musicId, List<Integer> stickerIds, List<String> fontNames) {
        this.musicId = musicId;
        this.stickerIds = stickerIds;
        this.fontNames = fontNames;
    }

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public List<Integer> getStickerIds() {
        return stickerIds;
    }

    public void setStickerIds(List<Integer> stickerIds) {
        this.stickerIds = stickerIds;
    }

    public List<String> getFontNames() {
        return fontNames;
    }

    public void setFontNames(List<String> fontNames) {
        this.fontNames = fontNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.musicId);
        // writeList stores each Integer with a type tag, and the reader fills a fresh ArrayList
        // through readList using the Integer class loader.
        dest.writeList(this.stickerIds);
        dest.writeStringList(this.fontNames);
    }

    /**
     * Leaves both lists null and musicId at 0 until the setters are called.
     */
    public CardUsageModel() {
    }

    protected CardUsageModel(Parcel in) {
        this.musicId = in.readInt();
        this.stickerIds = new ArrayList<Integer>();
        in.readList(this.stickerIds, Integer.class.getClassLoader());
        this.fontNames = in.createStringArrayList();
    }

    public static final Parcelable.Creator<CardUsageModel> CREATOR = new Parcelable.Creator<CardUsageModel>() {
        @Override
        public CardUsageModel createFromParcel(Parcel source) {
            return new CardUsageModel(source);
        }

        @Override
        public CardUsageModel[] newArray(int size) {
            return new CardUsageModel[size];
        }
    };
}
