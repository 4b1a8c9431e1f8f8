/*
 * Carries two string lists, gif and card, plus an integer version, and can be passed either by
 * Java serialization or through an Android Parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 终态标签
 */
public class StaticTagModel implements Serializable, Parcelable {

    List<String> gif;
    List<String> card;
    int version;

    public StaticTagModel() {
    }

    public List<String> getGif() {
        return gif;
    }

    public void setGif(List<String> gif) {
        this.gif = gif;
    }

    public List<String> getCard() {
        return card;
    }

    public void setCard(List<String> card) {
        this.card = card;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is gif, card, version, and it must match the read order in the private
        // Parcel constructor. Changing one without the other puts values into the wrong fields.
        dest.writeStringList(this.gif);
        dest.writeStringList(this.card);
        dest.writeInt(this.version);
    }

    public static final Parcelable.Creator<StaticTagModel> CREATOR = new Creator<StaticTagModel>() {
        @Override
        public StaticTagModel createFromParcel(Parcel source) {
            return new StaticTagModel(source);
        }

        @Override
        public StaticTagModel[] newArray(int size) {
            return new StaticTagModel[size];
        }
    };

    private StaticTagModel(Parcel in) {
        // createStringArrayList returns null when a null list was written, so gif and card can
        // still be null after unparcelling.
        this.gif = in.createStringArrayList();
        this.card = in.createStringArrayList();
        this.version = in.readInt();
    }
}
