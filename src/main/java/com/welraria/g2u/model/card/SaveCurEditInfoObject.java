/*
 * Bundles two audio file paths and a CardInfoModel and carries them through a Parcel;
 * writeToParcel and the Parcel constructor must handle the three values in the same order.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveCurEditInfoObject implements Parcelable {
    /**
     * The fields are package-private, so other classes in com.welraria.g2u.model.card can read and
     * change them without going through the setters.
     */
    String musicAudioFilePath;
    String recordAudioFilePath;
    CardInfoModel cardInfoModel;
    
    /**
     * Stores the arguments directly; the CardInfoModel is shared with the caller, not copied.
     */
    public SaveCurEditInfoObject(String musicAudioFilePath, String recordAudioFilePath,
            CardInfoModel cardInfoModel) {
        this.musicAudioFilePath = musicAudioFilePath;
        this.recordAudioFilePath = recordAudioFilePath;
        this.cardInfoModel = cardInfoModel;
    }

    public String getMusicAudioFilePath() {
        return musicAudioFilePath;
    }

    public void setMusicAudioFilePath(String musicAudioFilePath) {
        this.musicAudioFilePath = musicAudioFilePath;
    }

    public String getRecordAudioFilePath() {
        return recordAudioFilePath;
    }

    public void setRecordAudioFilePath(String recordAudioFilePath) {
        this.recordAudioFilePath = recordAudioFilePath;
    }

    public CardInfoModel getCardInfoModel() {
        return cardInfoModel;
    }

    public void setCardInfoModel(CardInfoModel cardInfoModel) {
        this.cardInfoModel = cardInfoModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The two paths go first as Strings, then cardInfoModel as a nested Parcelable with the same
     * flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.musicAudioFilePath);
        dest.writeString(this.recordAudioFilePath);
        dest.writeParcelable(this.cardInfoModel, flags);
    }

    protected SaveCurEditInfoObject(Parcel in) {
        this.musicAudioFilePath = in.readString();
        this.recordAudioFilePath = in.readString();
        // The CardInfoModel class loader lets the Parcel locate that class when it rebuilds the
        // nested model.
        this.cardInfoModel = in.readParcelable(CardInfoModel.class.getClassLoader());
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor, and newArray only allocates
     * an array of nulls.
     */
    public static final Parcelable.Creator<SaveCurEditInfoObject> CREATOR = new Parcelable.Creator<SaveCurEditInfoObject>() {
        @Override
        public SaveCurEditInfoObject createFromParcel(Parcel source) {
            return new SaveCurEditInfoObject(source);
        }

        @Override
        public SaveCurEditInfoObject[] newArray(int size) {
            return new SaveCurEditInfoObject[size];
        }
    };
}
