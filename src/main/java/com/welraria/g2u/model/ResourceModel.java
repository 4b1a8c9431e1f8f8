/*
 * Describes one resource entry by id, source string, version, release time, a Redirect and a
 * duration, and passes it between Android components through Parcelable only. writeToParcel and
 * the protected Parcel constructor share one field order, and CREATOR, declared first, rebuilds
 * instances from that order.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ResourceModel implements Parcelable {
    public static final Creator<ResourceModel> CREATOR = new Creator<ResourceModel>() {
        @Override
        public ResourceModel createFromParcel(Parcel in) {
            return new ResourceModel(in);
        }

        @Override
        public ResourceModel[] newArray(int size) {
            return new ResourceModel[size];
        }
    };
    private int id;
    private String src;
    private int version;
    private String release_time;
    private Redirect redirect;
    private int duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getReleaseTime() {
        return release_time;
    }

    public void setReleaseTime(String release_time) {
        this.release_time = release_time;
    }

    public Redirect getRedirect() {
        return redirect;
    }

    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The order here must match the reads in the Parcel constructor one for one. A null src or
     * release_time round-trips as null, and so does a null redirect through writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.src);
        dest.writeInt(this.version);
        dest.writeString(this.release_time);
        dest.writeParcelable(this.redirect, flags);
        dest.writeInt(this.duration);
    }

    /**
     * Leaves the ints at 0 and the references null until the setters run.
     */
    public ResourceModel() {
    }

    protected ResourceModel(Parcel in) {
        this.id = in.readInt();
        this.src = in.readString();
        this.version = in.readInt();
        this.release_time = in.readString();
        // Redirect's class loader lets readParcelable resolve the nested class and its CREATOR.
        this.redirect = in.readParcelable(Redirect.class.getClassLoader());
        this.duration = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

}
