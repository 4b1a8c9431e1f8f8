/*
 * Holds the color, font and box size of an added text layer and moves them between Android
 * components as a Parcelable, or through Java or Gson serialization. The Parcel constructor reads
 * the fields back in exactly the order writeToParcel wrote them, with the font nested as its own
 * Parcelable.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class CardAddTextModel implements Parcelable, Serializable {

    @Expose
    private String addTextColor;

    /**
     * Nested font settings; may be null, in which case writeParcelable records a null marker and
     * readParcelable returns null.
     */
    @Expose
    private CardFontModel addTexFont;

    @Expose
    private int addTextWidth;

    @Expose
    private int addTextHeight;


    public String getAddTextColor() {
        return addTextColor;
    }

    public void setAddTextColor(String addTextColor) {
        this.addTextColor = addTextColor;
    }

    public CardFontModel getAddTexFont() {
        return addTexFont;
    }

    public void setAddTexFont(CardFontModel addTexFont) {
        this.addTexFont = addTexFont;
    }

    public int getAddTextWidth() {
        return addTextWidth;
    }

    public void setAddTextWidth(int addTextWidth) {
        this.addTextWidth = addTextWidth;
    }

    public int getAddTextHeight() {
        return addTextHeight;
    }

    public void setAddTextHeight(int addTextHeight) {
        this.addTextHeight = addTextHeight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.addTextColor);
        // writeParcelable stores the font's class name ahead of its data, so the reader can locate
        // CardFontModel's CREATOR.
        dest.writeParcelable(this.addTexFont, flags);
        dest.writeInt(this.addTextWidth);
        dest.writeInt(this.addTextHeight);
    }

    public CardAddTextModel() {
    }

    /**
     * Must read string, parcelable, int, int in the same order and with the same types as
     * writeToParcel; swapping the two int reads would silently exchange width and height.
     */
    protected CardAddTextModel(Parcel in) {
        this.addTextColor = in.readString();
        this.addTexFont = in.readParcelable(CardFontModel.class.getClassLoader());
        this.addTextWidth = in.readInt();
        this.addTextHeight = in.readInt();
    }

    public static final Parcelable.Creator<CardAddTextModel> CREATOR = new Parcelable.Creator<CardAddTextModel>() {
        @Override
        public CardAddTextModel createFromParcel(Parcel source) {
            return new CardAddTextModel(source);
        }

        @Override
        public CardAddTextModel[] newArray(int size) {
            return new CardAddTextModel[size];
        }
    };
}
