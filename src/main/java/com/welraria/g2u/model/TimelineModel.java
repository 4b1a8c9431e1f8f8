/*
 * Describes one timeline item: identifiers, media strings, sizes for the full and small versions,
 * counters, a list of integer marks, a list of FileModel entries, and a music id and url. It is
 * carried by Java serialization or an Android Parcel. After construction, only is_collected and
 * music_id can be changed, through their setters.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimelineModel implements Serializable,Parcelable {

	String domain;
	int id;
	int is_collected;
	String stype;
	String cover;
	String json;
	String gif;
	String video;
	int type;
	String description;
	int width;
	int height;
	int smallwidth;
	int smallheight;
	String small;
	int faces;
	List<Integer> marks;
	List<FileModel> files;
	private int music_id;
    /**
     * music_url is written to and read from the parcel, but this class has no getter for it.
     */
    private String music_url;

    public int getMusic_id() {
		return music_id;
	}

	public void setMusic_id(int music_id) {
		this.music_id = music_id;
	}

    public String getDomain() {
        return domain;
    }

    public int getIs_collected() {
        return is_collected;
    }

    public String getStype() {
        return stype;
    }

    /**
     * is_collected is an int, not a boolean, and this setter stores whatever value it is given
     * without checking it.
     */
    public void setIs_collected(int is_collected) {
        this.is_collected = is_collected;
    }
	public TimelineModel() {
		
	}

	public int getId() {
		return id;
	}

	public String getCover() {
		return cover;
	}

	public String getJson() {
		return json;
	}

	public String getGif() {
		return gif;
	}

	public String getVideo() {
		return video;
	}

	public int getType() {
		return type;
	}

	public String getDescription() {
		return description;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getSmallwidth() {
		return smallwidth;
	}

	public int getSmallheight() {
		return smallheight;
	}

	public String getSmall() {
		return small;
	}

	public int getFaces() {
		return faces;
	}

	public List<Integer> getMarks() {
		return marks;
	}

	public List<FileModel> getFiles() {
		return files;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match the Parcel constructor exactly. Ints and strings are
		// interleaved, so a mismatch would read string data as an int or the reverse.
		dest.writeString(this.domain);
		dest.writeInt(this.id);
		dest.writeInt(this.is_collected);
		dest.writeString(this.stype);
		dest.writeString(this.cover);
		dest.writeString(this.json);
		dest.writeString(this.gif);
		dest.writeString(this.video);
		dest.writeInt(this.type);
		dest.writeString(this.description);
		dest.writeInt(this.width);
		dest.writeInt(this.height);
		dest.writeInt(this.smallwidth);
		dest.writeInt(this.smallheight);
		dest.writeString(this.small);
		dest.writeInt(this.faces);
		// marks uses the generic writeList, which records each element's type. files uses
		// writeTypedList, which relies on FileModel.CREATOR on the read side.
		dest.writeList(this.marks);
		dest.writeTypedList(this.files);
        dest.writeInt(this.music_id);
        dest.writeString(this.music_url);
	}

	protected TimelineModel(Parcel in) {
		this.domain = in.readString();
		this.id = in.readInt();
		this.is_collected = in.readInt();
		this.stype = in.readString();
		this.cover = in.readString();
		this.json = in.readString();
		this.gif = in.readString();
		this.video = in.readString();
		this.type = in.readInt();
		this.description = in.readString();
		this.width = in.readInt();
		this.height = in.readInt();
		this.smallwidth = in.readInt();
		this.smallheight = in.readInt();
		this.small = in.readString();
		this.faces = in.readInt();
		// readList appends into an existing list, so a fresh ArrayList is created first. This also
		// means marks is never null after unparcelling.
		this.marks = new ArrayList<Integer>();
		in.readList(this.marks, Integer.class.getClassLoader());
		this.files = in.createTypedArrayList(FileModel.CREATOR);
        // music_id and music_url are read last, matching their place at the end of writeToParcel.
        this.music_id = in.readInt();
        this.music_url = in.readString();
    }

	public static final Parcelable.Creator<TimelineModel> CREATOR = new Parcelable.Creator<TimelineModel>() {
		@Override
		public TimelineModel createFromParcel(Parcel source) {
			return new TimelineModel(source);
		}

		@Override
		public TimelineModel[] newArray(int size) {
			return new TimelineModel[size];
		}
	};
}
