/*
 * Describes a font choice (file name, display name, size, download URL) and moves it between
 * components as a Parcelable or through Java or Gson serialization. converChain builds one from a
 * SwitchFontModel.SwitchModel's destination font, and the copy constructor clones another instance
 * field by field. The Parcel constructor reads string, string, int, string in the same order that
 * writeToParcel writes them.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CardFontModel implements Parcelable, Serializable {

    @Expose
    private String fileName;

    @Expose
    private String fontName;

    @Expose
    private int fontSize;

    @Expose
    private String fontURL;


    /**
     * Copies the name, font name, size and file URL from switchModel.getDest(). Any exception,
     * including one from a null switchModel or a null destination, is printed and swallowed. The
     * caller still gets a non-null model, filled only up to the last setter that succeeded; with a
     * null destination all strings stay null and fontSize stays 0.
     */
    public static CardFontModel converChain(SwitchFontModel.SwitchModel switchModel) {
        CardFontModel cardFontModel = new CardFontModel();
        try {
            SwitchFontModel.FontBean destData = switchModel.getDest();
            cardFontModel.setFileName(destData.getName());
            cardFontModel.setFontName(destData.getFontName());
            cardFontModel.setFontSize(destData.getSize());
            cardFontModel.setFontURL(destData.getFileUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cardFontModel;
    }


    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontURL() {
        return fontURL;
    }

    public void setFontURL(String fontURL) {
        this.fontURL = fontURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fileName);
        dest.writeString(this.fontName);
        dest.writeInt(this.fontSize);
        dest.writeString(this.fontURL);
    }

    public CardFontModel() {
    }

    /**
     * A null argument gives an empty model (null strings, size 0) instead of an exception.
     */
    public CardFontModel(CardFontModel cardFontModel) {
        if (cardFontModel == null) {
            return;
        }

        setFileName(cardFontModel.getFileName());
        setFontName(cardFontModel.getFontName());
        setFontSize(cardFontModel.getFontSize());
        setFontURL(cardFontModel.getFontURL());
    }

    protected CardFontModel(Parcel in) {
        this.fileName = in.readString();
        this.fontName = in.readString();
        this.fontSize = in.readInt();
        this.fontURL = in.readString();
    }

    public static final Parcelable.Creator<CardFontModel> CREATOR = new Parcelable.Creator<CardFontModel>() {
        @Override
        public CardFontModel createFromParcel(Parcel source) {
            return new CardFontModel(source);
        }

        @Override
        public CardFontModel[] newArray(int size) {
            return new CardFontModel[size];
        }
    };
}
