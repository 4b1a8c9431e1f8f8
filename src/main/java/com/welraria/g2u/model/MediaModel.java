/*
 * Holds a page of TimelineModel items with paging details (total, page size, current page,
 * neighbouring page strings, last-page flag) and three string fields none_num, single_num and
 * multi_num. It moves between Android components as a Parcelable. Fields are read only through
 * getters, and the class sets them only in the Parcel constructor, so a default-constructed
 * instance holds nulls, zeros and false. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, field by field.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaModel implements Parcelable {
    private String domain;

    private List<TimelineModel> medias;

    private int total;

    private int page_size;

    private int currentpage;

    private String prev_page;

    private String last_page;

    private String next_page;

    private boolean is_last;

    private String none_num;

    private String single_num;

    private String multi_num;

    public String getNone_num() {
        return none_num;
    }

    public String getSingle_num() {
        return single_num;
    }

    public String getMulti_num() {
        return multi_num;
    }

    public String getDomain() {
        return domain;
    }

    public List<TimelineModel> getMedias() {
        return medias;
    }

    public int getTotal() {
        return total;
    }


    public int getPageSize() {
        return page_size;
    }

    public int getCurrentPage() {
        return currentpage;
    }

    public String getPrevPage() {
        return prev_page;
    }

    public String getLastPage() {
        return last_page;
    }

    public String getNextPage() {
        return next_page;
    }

    public boolean isLast() {
        return is_last;
    }

    public MediaModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Adding, removing or reordering a
     * field on one side only shifts every later read and corrupts the object. The list is rebuilt
     * with TimelineModel.CREATOR, and a null list written by writeTypedList comes back as null.
     */
    protected MediaModel(Parcel in) {
        this.domain = in.readString();
        this.medias = in.createTypedArrayList(TimelineModel.CREATOR);
        this.total = in.readInt();
        this.page_size = in.readInt();
        this.currentpage = in.readInt();
        this.prev_page = in.readString();
        this.last_page = in.readString();
        this.next_page = in.readString();
        // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads back
        // as true.
        this.is_last = in.readByte() != 0;
        this.none_num = in.readString();
        this.single_num = in.readString();
        this.multi_num = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.domain);
        dest.writeTypedList(this.medias);
        dest.writeInt(this.total);
        dest.writeInt(this.page_size);
        dest.writeInt(this.currentpage);
        dest.writeString(this.prev_page);
        dest.writeString(this.last_page);
        dest.writeString(this.next_page);
        dest.writeByte(this.is_last ? (byte) 1 : (byte) 0);
        dest.writeString(this.none_num);
        dest.writeString(this.single_num);
        dest.writeString(this.multi_num);
    }

    public static final Parcelable.Creator<MediaModel> CREATOR = new Parcelable.Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel source) {
            return new MediaModel(source);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };
}
