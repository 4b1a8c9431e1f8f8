/*
 * Holds a list of category cards with a version number and parcels both: the cards go out as a
 * typed list and the version int follows. The private constructor reads them back in that same
 * order.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class CateStaticTagModel implements Serializable, Parcelable {

  List<CateCardTagModel> cards;

  int version;

  public CateStaticTagModel() {

  }

  public List<CateCardTagModel> getCards() {
    return cards;
  }

  public void setCards(List<CateCardTagModel> cards) {
    this.cards = cards;
  }

  public int getVersion() {
    return version;
  }

  public void setVersion(int version) {
    this.version = version;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // A null list is written as -1 and createTypedArrayList turns it back into null. The reader
    // must use CateCardTagModel.CREATOR to match what each card wrote.
    dest.writeTypedList(this.cards);
    dest.writeInt(this.version);
  }

  private CateStaticTagModel(Parcel in) {
    this.cards = in.createTypedArrayList(CateCardTagModel.CREATOR);
    this.version = in.readInt();
  }

  public static final Parcelable.Creator<CateStaticTagModel> CREATOR = new Parcelable
      .Creator<CateStaticTagModel>() {
    @Override
    public CateStaticTagModel createFromParcel(Parcel source) {
      return new CateStaticTagModel(source);
    }

    @Override
    public CateStaticTagModel[] newArray(int size) {
      return new CateStaticTagModel[size];
    }
  };
}
