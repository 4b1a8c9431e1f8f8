/*
 * Card record holding an id, a card id, a date, a JSON string and a color key, and it can travel
 * through an Android Parcel. writeToParcel and the Parcel constructor handle the fields in the
 * same order, and CREATOR routes unparceling to that constructor. The class is marked deprecated.
 */
package com.welraria.g2u.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

@Deprecated
public class DBCardDataModel implements Parcelable {

    /**
     * Boxed Long so the id can be null, and writeValue with readValue carries that null through
     * the parcel.
     */
    private Long id;

    private int cardId;

    private Date date;

    private String json;

    private String colorKey;


    public String getColorKey() {
        return colorKey;
    }

    public Long getId() {
        return id;
    }

    public int getCardId() {
        return cardId;
    }

    public Date getDate() {
        return date;
    }

    public String getJson() {
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.cardId);
        // A null date is written as -1 epoch milliseconds, and the Parcel constructor turns -1
        // back into null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(this.json);
        dest.writeString(this.colorKey);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setColorKey(String colorKey) {
        this.colorKey = colorKey;
    }

    public DBCardDataModel() {
    }

    protected DBCardDataModel(Parcel in) {
        // Reads in exactly the order writeToParcel wrote: id, cardId, date, json, then colorKey.
        // Each read takes the next value, so a mismatch would shift every later field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.cardId = in.readInt();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.json = in.readString();
        this.colorKey = in.readString();
    }

    public DBCardDataModel(Long id, int cardId, Date date, String json, String colorKey) {
        this.id = id;
        this.cardId = cardId;
        this.date = date;
        this.json = json;
        this.colorKey = colorKey;
    }

    public static final Parcelable.Creator<DBCardDataModel> CREATOR = new Parcelable.Creator<DBCardDataModel>() {
        @Override
        public DBCardDataModel createFromParcel(Parcel source) {
            return new DBCardDataModel(source);
        }

        @Override
        public DBCardDataModel[] newArray(int size) {
            return new DBCardDataModel[size];
        }
    };
}
