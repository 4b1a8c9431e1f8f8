/*
 * Bundles two ShowDialogModel entries, ad and hint, and passes them between Android components as
 * a Parcelable.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 实体类:com.welraria.g2u.model.ShowDialogDataModel
 */
public class ShowDialogDataModel implements Parcelable {

    /**
     * Has a getter but no setter. Within this class, only the Parcel constructor assigns it.
     */
    private ShowDialogModel ad;
    private ShowDialogModel hint;

    public ShowDialogModel getAd() {
        return ad;
    }

    public void setHint(ShowDialogModel hint) {
        this.hint = hint;
    }

    public ShowDialogModel getHint() {
        return hint;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ad and then hint, and the Parcel constructor reads them in that same order. Either
     * may be null, which is recorded and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ad, flags);
        dest.writeParcelable(this.hint, flags);
    }

    public ShowDialogDataModel() {
    }

    protected ShowDialogDataModel(Parcel in) {
        // ShowDialogModel's class loader lets readParcelable find that class and its CREATOR.
        this.ad = in.readParcelable(ShowDialogModel.class.getClassLoader());
        this.hint = in.readParcelable(ShowDialogModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShowDialogDataModel> CREATOR = new Parcelable.Creator<ShowDialogDataModel>() {
        @Override
        public ShowDialogDataModel createFromParcel(Parcel source) {
            return new ShowDialogDataModel(source);
        }

        @Override
        public ShowDialogDataModel[] newArray(int size) {
            return new ShowDialogDataModel[size];
        }
    };
}
