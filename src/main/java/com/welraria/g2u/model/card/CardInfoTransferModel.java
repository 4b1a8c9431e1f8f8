/*
 * Carries a single recipient name between Android components as a Parcelable; writeToParcel writes
 * the one string and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfoTransferModel implements Parcelable{

    String toWhoName;

    public String getToWhoName() {
        return toWhoName;
    }

    public void setToWhoName(String toWhoName) {
        this.toWhoName = toWhoName;
    }

    /**
     * Leaves toWhoName null until setToWhoName is called; a null name is parcelled and read back
     * as null.
     */
    public CardInfoTransferModel() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toWhoName);
    }

    protected CardInfoTransferModel(Parcel in) {
        this.toWhoName = in.readString();
    }

    public static final Creator<CardInfoTransferModel> CREATOR = new Creator<CardInfoTransferModel>() {
        @Override
        public CardInfoTransferModel createFromParcel(Parcel source) {
            return new CardInfoTransferModel(source);
        }

        @Override
        public CardInfoTransferModel[] newArray(int size) {
            return new CardInfoTransferModel[size];
        }
    };
}
