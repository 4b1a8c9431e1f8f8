/*
 * Holds a music track's id, name and URL as read-only data that moves between components as a
 * Parcelable or through Java or Gson serialization. The class has no setters and assigns its
 * fields only in the Parcel constructor, which reads the three strings in the order writeToParcel
 * writes them.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CardMusicModel implements Parcelable, Serializable {

    @Expose
    private String musicID;

    @Expose
    private String musicName;

    @Expose
    private String musicURL;


    public String getMusicURL() {
        return musicURL;
    }

    public String getMusicID() {
        return musicID;
    }


    public String getMusicName() {
        return musicName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.musicID);
        dest.writeString(this.musicName);
        dest.writeString(this.musicURL);
    }

    /**
     * Creates a model whose three fields stay null, since the class has no setter to fill them
     * afterwards.
     */
    public CardMusicModel() {
    }

    protected CardMusicModel(Parcel in) {
        this.musicID = in.readString();
        this.musicName = in.readString();
        this.musicURL = in.readString();
    }

    public static final Parcelable.Creator<CardMusicModel> CREATOR = new Parcelable.Creator<CardMusicModel>() {
        @Override
        public CardMusicModel createFromParcel(Parcel source) {
            return new CardMusicModel(source);
        }

        @Override
        public CardMusicModel[] newArray(int size) {
            return new CardMusicModel[size];
        }
    };
}
