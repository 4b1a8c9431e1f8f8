/*
 * Entry that adds a tag and a cover on top of BaseEntity, with the type passed to the parent
 * constructor. When parceling, the parent writes and reads first, then tag and cover, so the
 * parent's data comes first in the parcel.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.ui.base.BaseEntity;

import java.util.List;

public class CategoryEntry extends BaseEntity {

  String tag;
  String cover;

  /**
   * subTagsList is not parceled, so it is null after rebuilding from a parcel; SubTags declares no
   * members.
   */
  List<SubTags> subTagsList;

  class SubTags {
  }

  public CategoryEntry(int type, String tag, String cover) {
    super(type);
    this.tag = tag;
    this.cover = cover;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public List<SubTags> getSubTagsList() {
    return subTagsList;
  }

  public void setSubTagsList(List<SubTags> subTagsList) {
    this.subTagsList = subTagsList;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.tag);
    dest.writeString(this.cover);
  }

  /**
   * super(in) has to consume the parent's values before tag and cover are read, matching
   * writeToParcel where super writes first.
   */
  private CategoryEntry(Parcel in) {
    super(in);
    this.tag = in.readString();
    this.cover = in.readString();
  }

  public static final Parcelable.Creator<CategoryEntry> CREATOR
      = new Parcelable.Creator<CategoryEntry>() {
    @Override
    public CategoryEntry createFromParcel(Parcel source) {
      return new CategoryEntry(source);
    }

    @Override
    public CategoryEntry[] newArray(int size) {
      return new CategoryEntry[size];
    }
  };
}
