/*
 * The header item of the timeline list, holding a list of BannerModel items. Its view type is
 * fixed in the no-argument constructor, and it can be parceled.
 */
package com.welraria.g2u.ui.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.ui.adapter.TimelineAdapter;
import com.welraria.g2u.ui.base.BaseEntity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class TimelineHeaderEntity extends BaseEntity {

    List<BannerModel> bannerModelList;

    public TimelineHeaderEntity() {
        // Header entities always carry TIMELINE_HEADER_TYPE.
        super(TimelineAdapter.IViewType.TIMELINE_HEADER_TYPE);
    }

    /**
     * Writes the base fields first, then the banner list as a typed list; a null list is written
     * as a -1 length marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.bannerModelList);
    }

    /**
     * createTypedArrayList uses BannerModel.CREATOR to rebuild each banner and returns null for a
     * list that was written as null.
     */
    protected TimelineHeaderEntity(Parcel in) {
        super(in);
        this.bannerModelList = in.createTypedArrayList(BannerModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimelineHeaderEntity> CREATOR = new Parcelable.Creator<TimelineHeaderEntity>() {
        @Override
        public TimelineHeaderEntity createFromParcel(Parcel source) {
            return new TimelineHeaderEntity(source);
        }

        @Override
        public TimelineHeaderEntity[] newArray(int size) {
            return new TimelineHeaderEntity[size];
        }
    };
}
