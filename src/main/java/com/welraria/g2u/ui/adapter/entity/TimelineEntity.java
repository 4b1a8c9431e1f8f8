/*
 * A parcelable timeline list item that carries a TimelineModel and a GIF path on top of the view
 * type held by BaseEntity.
 */
package com.welraria.g2u.ui.adapter.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.model.TimelineModel;
import com.welraria.g2u.ui.base.BaseEntity;

import lombok.Getter;

@Getter
public class TimelineEntity extends BaseEntity {
    /**
     * Both fields have getters only: the constructor sets the model, and gifPath is assigned only
     * when reading from a parcel.
     */
    TimelineModel timelineModel;
    String gifPath;

    public TimelineEntity(int type,TimelineModel timelineModel){
        super(type);
        this.timelineModel=timelineModel;
    }

    /**
     * The base fields go first, then the model and the path; the private Parcel constructor calls
     * super(in) before reading those two in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.timelineModel, flags);
        dest.writeString(this.gifPath);
    }

    private TimelineEntity(Parcel in) {
        super(in);
        this.timelineModel = in.readParcelable(TimelineModel.class.getClassLoader());
        this.gifPath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TimelineEntity> CREATOR = new Parcelable.Creator<TimelineEntity>() {
        @Override
        public TimelineEntity createFromParcel(Parcel source) {
            return new TimelineEntity(source);
        }

        @Override
        public TimelineEntity[] newArray(int size) {
            return new TimelineEntity[size];
        }
    };
}
