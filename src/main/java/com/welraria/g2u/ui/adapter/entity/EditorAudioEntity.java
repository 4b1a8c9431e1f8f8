/*
 * Describes one audio track in an editor: its file path, a cover bitmap or cover path, its name,
 * its checked state and its source type. It can be passed between components as a Parcelable or as
 * a Serializable.
 */
package com.welraria.g2u.ui.adapter.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class EditorAudioEntity implements Serializable, Parcelable {

    @Expose
    private String filePath;
    @Expose
    private Bitmap coverBitmap;
    @Expose
    private String coverPath;
    @Expose
    private String audioName;
    @Expose
    private boolean checked;
    @Expose
    private EditorAudioType audioType;

    public enum EditorAudioType {
        Nothing,
        VideoSound,//视频声音
        RecordSound;//录音
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these values back in this exact order, so changing one side
        // alone misreads every later field.
        dest.writeString(this.filePath);
        dest.writeParcelable(this.coverBitmap, flags);
        dest.writeString(this.coverPath);
        dest.writeString(this.audioName);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        // Stores the enum as its ordinal, with -1 standing for null; reordering or inserting
        // constants changes which type an existing parcel reads back as.
        dest.writeInt(this.audioType == null ? -1 : this.audioType.ordinal());
    }

    public EditorAudioEntity() {
    }

    protected EditorAudioEntity(Parcel in) {
        this.filePath = in.readString();
        this.coverBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.coverPath = in.readString();
        this.audioName = in.readString();
        this.checked = in.readByte() != 0;
        int tmpAudioType = in.readInt();
        // Maps -1 back to null; any other value indexes values() directly, so an ordinal outside
        // the enum throws.
        this.audioType = tmpAudioType == -1 ? null : EditorAudioType.values()[tmpAudioType];
    }

    public static final Parcelable.Creator<EditorAudioEntity> CREATOR = new Parcelable.Creator<EditorAudioEntity>() {
        @Override
        public EditorAudioEntity createFromParcel(Parcel source) {
            return new EditorAudioEntity(source);
        }

        @Override
        public EditorAudioEntity[] newArray(int size) {
            return new EditorAudioEntity[size];
        }
    };
}
