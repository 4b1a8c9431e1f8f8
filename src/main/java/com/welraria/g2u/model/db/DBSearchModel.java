/*
 * Record of an id, a date and a query word that can pass through an Android Parcel. It writes and
 * reads those three fields in the same order.
 */
package com.welraria.g2u.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DBSearchModel implements Parcelable {

    /**
     * Boxed so it can be null, and writeValue with readValue carries that null across.
     */
    private Long id;

    private Date date;

    private String queryWord;

    public Long getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public String getQueryWord() {
        return queryWord;
    }

    /**
     * Takes all three fields, while the no-arg constructor leaves them all null.
     */
    public DBSearchModel(Long id, Date date, String queryWord) {
        this.id = id;
        this.date = date;
        this.queryWord = queryWord;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        // A null date becomes -1 here, and the Parcel constructor maps -1 back to null.
        dest.writeLong(date != null ? date.getTime() : -1);
        dest.writeString(this.queryWord);
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setQueryWord(String queryWord) {
        this.queryWord = queryWord;
    }

    public DBSearchModel() {
    }

    /**
     * Reads id, date and then queryWord in the order writeToParcel wrote them, and any mismatch
     * would misalign the rest of the stream.
     */
    protected DBSearchModel(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.queryWord = in.readString();
    }

    public static final Parcelable.Creator<DBSearchModel> CREATOR = new Parcelable.Creator<DBSearchModel>() {
        @Override
        public DBSearchModel createFromParcel(Parcel source) {
            return new DBSearchModel(source);
        }

        @Override
        public DBSearchModel[] newArray(int size) {
            return new DBSearchModel[size];
        }
    };
}
