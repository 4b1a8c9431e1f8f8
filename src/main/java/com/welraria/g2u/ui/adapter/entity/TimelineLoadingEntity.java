/*
 * Marks a row of the timeline list with LOADING_TYPE and can be parceled like the other BaseEntity
 * items.
 */
package com.welraria.g2u.ui.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.ui.adapter.TimelineAdapter;
import com.welraria.g2u.ui.base.BaseEntity;

/**
 * Carries no state of its own beyond BaseEntity, with type fixed at LOADING_TYPE.
 */
public class TimelineLoadingEntity extends BaseEntity {
    public TimelineLoadingEntity() {
        super(TimelineAdapter.IViewType.LOADING_TYPE);
    }

    /**
     * Only delegates, so the parcel holds just what BaseEntity writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Reads back exactly what writeToParcel wrote, through BaseEntity's Parcel constructor.
     */
    protected TimelineLoadingEntity(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each type needs its own CREATOR, so that a parcel rebuilds a TimelineLoadingEntity rather
     * than a plain BaseEntity.
     */
    public static final Parcelable.Creator<TimelineLoadingEntity> CREATOR = new Parcelable.Creator<TimelineLoadingEntity>() {
        @Override
        public TimelineLoadingEntity createFromParcel(Parcel source) {
            return new TimelineLoadingEntity(source);
        }

        @Override
        public TimelineLoadingEntity[] newArray(int size) {
            return new TimelineLoadingEntity[size];
        }
    };
}
