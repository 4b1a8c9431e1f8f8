/*
 * Models one row in a music picker, told apart by musicViewType using the TYPE_ constants: a group
 * header, a local or imported file, an online track, an add-music entry or a no-music entry.
 * Static factories build the fixed entries with localized labels and wrap imported files. The
 * entity travels as a Parcelable, and Lombok supplies accessors.
 */
package com.welraria.g2u.ui.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AddMusicEntity implements Serializable, Parcelable {
    public static final int TYPE_MUSIC_GROUP = 0;
    public static final int TYPE_LOCAL_MUSIC = 1;
    public static final int TYPE_ONLINE_MUSIC = 2;
    @Deprecated
    public static final int TYPE_INTERNAL_MUSIC = 3;
    public static final int TYPE_ONLINE_LOCAL_MUSIC = 4;
    public static final int TYPE_IMPORT_MUSIC = 5;
    public static final int TYPE_LOCAL_ADD_MUSIC = 6;
    public static final int TYPE_NO_MUSIC = 7;

    private int id;
    private String name;
    private String cover_url;
    private String musicPath;
    private String title;
    private int musicViewType;

    /**
     * Id that newLocalMusic assigns to every file it wraps, so all such entries share this one
     * value.
     */
    public static final int ID_IMPORT_MUSIC = Integer.MAX_VALUE;

    private float progress;
    private boolean checked;
    private String cover;
    private String originalPath;
    private String sub_title;

    private long size;
    private int is_new;
    /**
     * Source tag read by isPurchased and isMall; any other value, including null, makes both
     * return false.
     */
    private String key;
    private String file_url;

    /**
     * True only for the exact, case-sensitive string purchased; a null key returns false.
     */
    public boolean isPurchased() {
        return key != null && "purchased".equals(key);
    }

    public boolean isMall() {
        return key != null && "mall".equals(key);
    }

    public AddMusicEntity() {
    }

    public AddMusicEntity(String title, int musicViewType) {
        this.name = title;
        this.title = title;
        this.musicViewType = musicViewType;
    }

    /**
     * Wraps an imported audio file. The same path becomes both musicPath and file_url, the artist
     * name goes to sub_title, and the id is ID_IMPORT_MUSIC.
     */
    public static AddMusicEntity newLocalMusic(String title, int musicViewtype, String songer, String musicPath, long size, String originalPath) {
        AddMusicEntity music = new AddMusicEntity(title, musicViewtype);
        music.setId(ID_IMPORT_MUSIC);
        music.setSize(size);
        music.setMusicPath(musicPath);
        music.setFile_url(musicPath);
        music.setSub_title(songer);
        music.setOriginalPath(originalPath);
        return music;
    }

    /**
     * These three factories label their entries from string resources through ResourcesHelper and
     * set no id, path or size.
     */
    public static AddMusicEntity newLocalGroupMusic() {
        return new AddMusicEntity(ResourcesHelper.getString(R.string.label_local_music), TYPE_LOCAL_MUSIC);
    }

    public static AddMusicEntity newNoMusic() {
        return new AddMusicEntity(ResourcesHelper.getString(R.string.label_no_music), TYPE_NO_MUSIC);
    }

    public static AddMusicEntity newAddMusic() {
        return new AddMusicEntity(ResourcesHelper.getString(R.string.label_add_music), TYPE_LOCAL_ADD_MUSIC);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor must read back identically. key
     * is not written, so a copy read from a parcel has key null, and both isPurchased and isMall
     * return false on it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.cover_url);
        dest.writeString(this.musicPath);
        dest.writeString(this.title);
        dest.writeInt(this.musicViewType);
        dest.writeFloat(this.progress);
        // checked travels as byte 1 or 0, and any nonzero byte reads back as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
        dest.writeString(this.cover);
        dest.writeString(this.originalPath);
        dest.writeString(this.sub_title);
        dest.writeLong(this.size);
        dest.writeInt(this.is_new);
        dest.writeString(this.file_url);
    }

    protected AddMusicEntity(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.cover_url = in.readString();
        this.musicPath = in.readString();
        this.title = in.readString();
        this.musicViewType = in.readInt();
        this.progress = in.readFloat();
        this.checked = in.readByte() != 0;
        this.cover = in.readString();
        this.originalPath = in.readString();
        this.sub_title = in.readString();
        this.size = in.readLong();
        this.is_new = in.readInt();
        this.file_url = in.readString();
    }

    public static final Parcelable.Creator<AddMusicEntity> CREATOR = new Parcelable.Creator<AddMusicEntity>() {
        @Override
        public AddMusicEntity createFromParcel(Parcel source) {
            return new AddMusicEntity(source);
        }

        @Override
        public AddMusicEntity[] newArray(int size) {
            return new AddMusicEntity[size];
        }
    };
}
