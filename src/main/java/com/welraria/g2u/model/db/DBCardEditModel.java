/*
 * Card edit record holding a card id, a date, two JSON strings, three media file paths, an audio
 * type, region, a pin flag, a position, uid, and a limited-use flag with a deadline, and it can
 * travel through an Android Parcel. writeToParcel writes every field in a fixed sequence, and the
 * Parcel constructor reads them back in that same sequence. Adding or reordering a field therefore
 * needs the same change in both places. CREATOR builds instances from a Parcel through that
 * constructor.
 */
package com.welraria.g2u.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class DBCardEditModel implements Parcelable {

    /**
     * Boxed Long so a missing id can be null, and writeValue keeps that null in the parcel.
     */
    private Long id;

    private int cardId;

    private Date date;

    private String json;

    private String dataJson;

    private String musicAudioFilePath;

    private String recordAudioFilePath;

    private String showMediaFilePath;

    private int audioType;

    private String region;

    /**
     * Not a parameter of the long constructor, so it stays false unless setPin is called.
     */
    private boolean isPin;

    /**
     * Also left out of the long constructor, so it stays 0 until setPos is called.
     */
    private int pos;

    private String uid;

    /**
     * Two accessor pairs, isLimitUse/setLimitUse and getIsLimitUse/setIsLimitUse, read and write
     * this same field.
     */
    private boolean isLimitUse;

    private long limitDeadlineTime;

    /**
     * Sets every field except isPin and pos, which keep their defaults of false and 0.
     */
    public DBCardEditModel(Long id, int cardId, Date date, String json, String dataJson,
                    String musicAudioFilePath, String recordAudioFilePath, String showMediaFilePath,
                    int audioType, String region, String uid, boolean isLimitUse,
                    long limitDeadlineTime) {
        this.id = id;
        this.cardId = cardId;
        this.date = date;
        this.json = json;
        this.dataJson = dataJson;
        this.musicAudioFilePath = musicAudioFilePath;
        this.recordAudioFilePath = recordAudioFilePath;
        this.showMediaFilePath = showMediaFilePath;
        this.audioType = audioType;
        this.region = region;
        this.uid = uid;
        this.isLimitUse = isLimitUse;
        this.limitDeadlineTime = limitDeadlineTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isLimitUse() {
        return isLimitUse;
    }

    public void setLimitUse(boolean limitUse) {
        isLimitUse = limitUse;
    }

    public long getLimitDeadlineTime() {
        return limitDeadlineTime;
    }

    public void setLimitDeadlineTime(long limitDeadlineTime) {
        this.limitDeadlineTime = limitDeadlineTime;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isPin() {
        return isPin;
    }

    public void setPin(boolean pin) {
        isPin = pin;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel hands the parcel to the protected Parcel constructor, and newArray only
     * allocates an array of the requested size.
     */
    public static final Creator<DBCardEditModel> CREATOR = new Creator<DBCardEditModel>() {
        @Override
        public DBCardEditModel createFromParcel(Parcel source) {
            return new DBCardEditModel(source);
        }

        @Override
        public DBCardEditModel[] newArray(int size) {
            return new DBCardEditModel[size];
        }
    };

    public String getDataJson() {
        return dataJson;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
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

    public String getShowMediaFilePath() {
        return showMediaFilePath;
    }

    public void setShowMediaFilePath(String showMediaFilePath) {
        this.showMediaFilePath = showMediaFilePath;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public DBCardEditModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeInt(this.cardId);
        // The date travels as epoch milliseconds, and a null date is encoded as -1, which the
        // reader decodes back to null.
        dest.writeLong(this.date != null ? this.date.getTime() : -1);
        dest.writeString(this.json);
        dest.writeString(this.dataJson);
        dest.writeString(this.musicAudioFilePath);
        dest.writeString(this.recordAudioFilePath);
        dest.writeString(this.showMediaFilePath);
        dest.writeInt(this.audioType);
        dest.writeString(this.region);
        // Booleans go as one byte, 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isPin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pos);
        dest.writeString(this.uid);
        dest.writeByte(this.isLimitUse ? (byte) 1 : (byte) 0);
        // This is the last value written, so any new field appended here must be read after
        // limitDeadlineTime.
        dest.writeLong(this.limitDeadlineTime);
    }

    public boolean getIsLimitUse() {
        return this.isLimitUse;
    }

    public void setIsLimitUse(boolean isLimitUse) {
        this.isLimitUse = isLimitUse;
    }

    /**
     * Must mirror writeToParcel exactly, because each read consumes the next value and one
     * misplaced read shifts every later field.
     */
    protected DBCardEditModel(Parcel in) {
        // readValue with Long's class loader returns either null or the boxed id that writeValue
        // stored.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.cardId = in.readInt();
        long tmpDate = in.readLong();
        this.date = tmpDate == -1 ? null : new Date(tmpDate);
        this.json = in.readString();
        this.dataJson = in.readString();
        this.musicAudioFilePath = in.readString();
        this.recordAudioFilePath = in.readString();
        this.showMediaFilePath = in.readString();
        this.audioType = in.readInt();
        this.region = in.readString();
        this.isPin = in.readByte() != 0;
        this.pos = in.readInt();
        this.uid = in.readString();
        this.isLimitUse = in.readByte() != 0;
        this.limitDeadlineTime = in.readLong();
    }
}
