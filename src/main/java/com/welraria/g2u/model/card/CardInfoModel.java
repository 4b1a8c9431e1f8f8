/*
 * Describes a whole card project: canvas size, duration, ratio, a static flag, background music,
 * added-text style, the list of card objects, audio clips and a recording path. It can travel as a
 * Parcelable, through Java serialization, or through Gson on the @Expose fields. copy builds a new
 * instance whose object list holds fresh CardObjectModel entries, but whose music, text style and
 * audio list are the same references as the source. writeToParcel and the Parcel constructor must
 * keep the same field order, and nested models and lists are written and read through their own
 * CREATORs.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardInfoModel implements Parcelable, Serializable {


    @Expose
    private int width;
    @Expose
    private int height;
    @Expose
    private int duration;
    @Expose
    private String ratio;
    @Expose
    private int isStatic;

    @Expose
    private CardMusicModel music;
    @Expose
    private CardAddTextModel addText;
    /**
     * Card objects in order; copy needs this to be non-null, because its for-each loop over a null
     * list throws NullPointerException.
     */
    @Expose
    private List<CardObjectModel> listArray;

    @Expose
    private String musicName;

    @Expose
    private List<EditorAudioEntity> audioListArray;

    @Expose
    private String recordingPath;

    /**
     * src must be non-null. Scalars and strings are copied by value, while music, addText and
     * audioListArray are assigned by reference, so changing those objects through the copy also
     * changes the source.
     */
    public static CardInfoModel copy(CardInfoModel src){
        CardInfoModel cardInfoModel = new CardInfoModel();
        cardInfoModel.setWidth(src.getWidth());
        cardInfoModel.setHeight(src.getHeight());
        cardInfoModel.setDuration(src.getDuration());
        cardInfoModel.setRatio(src.getRatio());
        cardInfoModel.setIsStatic(src.getIsStatic());
        cardInfoModel.setMusic(src.getMusic());
        cardInfoModel.setAddText(src.getAddText());

        // Each source object gets its own new CardObjectModel filled by copyCardObjectModel, so
        // replacing or reordering entries in the copy's list leaves the source list untouched; an
        // empty source list gives an empty copy list.
        List<CardObjectModel> copyCardObjectModels = new ArrayList<>();
        for (CardObjectModel source:src.getListArray()){
            CardObjectModel copy = new CardObjectModel();
            copy.copyCardObjectModel(source);
            copyCardObjectModels.add(copy);
        }

        cardInfoModel.setListArray(copyCardObjectModels);
        cardInfoModel.setMusicName(src.getMusicName());
        cardInfoModel.setAudioListArray(src.getAudioListArray());
        cardInfoModel.setRecordingPath(src.getRecordingPath());
        return  cardInfoModel;
    }

    public String getRecordingPath() {
        return recordingPath;
    }

    public void setRecordingPath(String recordingPath) {
        this.recordingPath = recordingPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public int getIsStatic() {
        return isStatic;
    }

    public void setIsStatic(int isStatic) {
        this.isStatic = isStatic;
    }

    public CardMusicModel getMusic() {
        return music;
    }

    public void setMusic(CardMusicModel music) {
        this.music = music;
    }

    public CardAddTextModel getAddText() {
        return addText;
    }

    public void setAddText(CardAddTextModel addText) {
        this.addText = addText;
    }

    public List<CardObjectModel> getListArray() {
        return listArray;
    }

    public void setListArray(List<CardObjectModel> listArray) {
        this.listArray = listArray;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public List<EditorAudioEntity> getAudioListArray() {
        return audioListArray;
    }

    public void setAudioListArray(List<EditorAudioEntity> audioListArray) {
        this.audioListArray = audioListArray;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.duration);
        dest.writeString(this.ratio);
        dest.writeInt(this.isStatic);
        dest.writeParcelable(this.music, flags);
        dest.writeParcelable(this.addText, flags);
        // writeTypedList writes a count and then each element; a null list is written as a count
        // of -1, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.listArray);
        dest.writeString(this.musicName);
        dest.writeTypedList(this.audioListArray);
        dest.writeString(this.recordingPath);
    }

    public CardInfoModel() {
    }

    protected CardInfoModel(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readInt();
        this.ratio = in.readString();
        this.isStatic = in.readInt();
        // Nested models are read with their own class loader so the Parcel can resolve the class
        // name that writeParcelable stored.
        this.music = in.readParcelable(CardMusicModel.class.getClassLoader());
        this.addText = in.readParcelable(CardAddTextModel.class.getClassLoader());
        // Lists are rebuilt through the element CREATORs, so EditorAudioEntity's own write and
        // read order must also stay consistent.
        this.listArray = in.createTypedArrayList(CardObjectModel.CREATOR);
        this.musicName = in.readString();
        this.audioListArray = in.createTypedArrayList(EditorAudioEntity.CREATOR);
        this.recordingPath = in.readString();
    }

    public static final Parcelable.Creator<CardInfoModel> CREATOR = new Parcelable.Creator<CardInfoModel>() {
        @Override
        public CardInfoModel createFromParcel(Parcel source) {
            return new CardInfoModel(source);
        }

        @Override
        public CardInfoModel[] newArray(int size) {
            return new CardInfoModel[size];
        }
    };
}
