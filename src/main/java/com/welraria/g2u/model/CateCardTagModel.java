/*
 * Carries a category tag with a cover and sub-tags, and parcels them by hand. writeToParcel writes
 * the tag and cover, then a sub-tag count, then each sub-tag's tag and type. The private
 * constructor reads them back in that order. A count of -1 marks a null array, so null and empty
 * stay distinct after a round trip.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class CateCardTagModel implements Parcelable, Serializable {

  String tag;

  String cover;

  SubTags[] sub_tags;

  public CateCardTagModel() {
  }

  public String getTag() {
    return tag;
  }

  public String getCover() {
    return cover;
  }

  public CateCardTagModel.SubTags[] getSubTags() {
    return sub_tags;
  }

  /**
   * Inner, non-static class; the parcel constructor creates each instance with new SubTags()
   * inside the outer object being built. It is not Parcelable itself, so only tag and type travel.
   */
  public class SubTags implements Serializable {
    String tag;
    int type;

    public String getTag() {
      return tag;
    }

    public void setTag(String tag) {
      this.tag = tag;
    }

    public int getType() {
      return type;
    }

    public void setType(int type) {
      this.type = type;
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.tag);
    dest.writeString(this.cover);
    // For example, two sub-tags write 2 and then tag, type, tag, type; a null array writes only
    // -1.
    if (this.sub_tags == null) {
      dest.writeInt(-1);
    } else {
      dest.writeInt(this.sub_tags.length);
      for (SubTags s : this.sub_tags) {
        dest.writeString(s.tag);
        dest.writeInt(s.type);
      }
    }
  }

  /**
   * Reads in the same order writeToParcel writes. The SubTags array is rebuilt field by field.
   */
  private CateCardTagModel(Parcel in) {
    this.tag = in.readString();
    this.cover = in.readString();
    int n = in.readInt();
    // A negative count leaves sub_tags null, and 0 gives an empty array.
    if (n >= 0) {
      this.sub_tags = new SubTags[n];
      for (int i = 0; i < n; i++) {
        this.sub_tags[i] = new SubTags();
        this.sub_tags[i].tag = in.readString();
        this.sub_tags[i].type = in.readInt();
      }
    }
  }

  public static final Parcelable.Creator<CateCardTagModel> CREATOR = new Parcelable
      .Creator<CateCardTagModel>() {
    @Override
    public CateCardTagModel createFromParcel(Parcel source) {
      return new CateCardTagModel(source);
    }

    @Override
    public CateCardTagModel[] newArray(int size) {
      return new CateCardTagModel[size];
    }
  };
}
