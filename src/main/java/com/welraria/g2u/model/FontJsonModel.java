/*
 * Groups two lists of FontModel.FontInfo, one for local fonts and one for online fonts, and can
 * travel as Serializable or Parcelable. Parceling writes each list with writeTypedList, and the
 * private constructor rebuilds them with FontInfo.CREATOR.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class FontJsonModel implements Parcelable, Serializable {

    /**
     * local : [{"title":"鄭塵毫硬筆行驗體","cover":"","lang":"CN","name":"zlghybxkt"}]
     * online : [{"title":"台北黑體","cover":"","lang":"CN","name":"taibei","created_at":"2017-06-15 07:03:24","updated_at":"2017-06-15 07:03:24","deleted_at":null,"index":1,"url":""},{"title":"文鼎粗明","cover":"","lang":"CN","name":"wendingcuming","created_at":"2017-06-15 07:01:57","updated_at":"2017-06-15 07:01:57","deleted_at":null,"index":2,"url":""}]
     */

    private List<FontModel.FontInfo> local;
    private List<FontModel.FontInfo> online;

    public List<FontModel.FontInfo> getLocal() {
        return local;
    }

    public void setLocal(List<FontModel.FontInfo> local) {
        this.local = local;
    }


    public List<FontModel.FontInfo> getOnline() {
        return online;
    }

    public void setOnline(List<FontModel.FontInfo> online) {
        this.online = online;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // local must be written before online. The parcel constructor reads the first typed list
        // into local and the second into online, so changing the order on one side alone would
        // swap the two lists.
        dest.writeTypedList(this.local);
        dest.writeTypedList(this.online);
    }

    public FontJsonModel() {
    }

    private FontJsonModel(Parcel in) {
        this.local = in.createTypedArrayList(FontModel.FontInfo.CREATOR);
        this.online = in.createTypedArrayList(FontModel.FontInfo.CREATOR);
    }

    /**
     * Lets Android rebuild a FontJsonModel from a parcel through the private constructor, and size
     * arrays of them.
     */
    public static final Parcelable.Creator<FontJsonModel> CREATOR = new Parcelable.Creator<FontJsonModel>() {
        @Override
        public FontJsonModel createFromParcel(Parcel source) {
            return new FontJsonModel(source);
        }

        @Override
        public FontJsonModel[] newArray(int size) {
            return new FontJsonModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
