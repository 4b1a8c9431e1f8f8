/*
 * Holds a resource configuration: current and new version numbers with their release-time strings,
 * a Redirect and a duration. It travels through Parcelable or Java serialization. getSubDirName
 * derives a directory name from curReleaseTime on each call instead of returning a stored value.
 * writeToParcel and the Parcel constructor share one field order, and CREATOR rebuilds instances
 * from it.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welraria.g2u.utils.DateUtil;

import java.io.Serializable;

public class ResourceConfigModel implements Serializable,Parcelable {

    private int curVersion;
    private String curReleaseTime;
    private int newVersion;
    private String newReleaseTime;
    private Redirect redirect;
    private int duration;
    private String subDirName;//子目录

    /**
     * On every call, overwrites subDirName with the string form of
     * DateUtil.parseTimeGeneral(curReleaseTime), so the field follows the latest release time. If
     * parsing throws, the stack trace is printed and the earlier value is returned instead. That
     * value is the name from the last successful call, or null on an instance that never parsed
     * successfully.
     */
    public String getSubDirName() {
        try {
            subDirName = "" + DateUtil.parseTimeGeneral(curReleaseTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        return subDirName;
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

    public int getCurVersion() {
        return curVersion;
    }

    public void setCurVersion(int curVersion) {
        this.curVersion = curVersion;
    }

    public String getCurReleaseTime() {
        return curReleaseTime;
    }

    public void setCurReleaseTime(String curReleaseTime) {
        this.curReleaseTime = curReleaseTime;
    }

    public int getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(int newVersion) {
        this.newVersion = newVersion;
    }

    public String getNewReleaseTime() {
        return newReleaseTime;
    }

    public void setNewReleaseTime(String newReleaseTime) {
        this.newReleaseTime = newReleaseTime;
    }

    public ResourceConfigModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six fields in the order the Parcel constructor reads them. subDirName is not written,
     * because getSubDirName rebuilds it from curReleaseTime.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.curVersion);
        dest.writeString(this.curReleaseTime);
        dest.writeInt(this.newVersion);
        dest.writeString(this.newReleaseTime);
        // The nested Redirect is written with its own writeToParcel, and a null redirect is
        // recorded as a null marker.
        dest.writeParcelable(this.redirect, flags);
        dest.writeInt(this.duration);
    }

    protected ResourceConfigModel(Parcel in) {
        this.curVersion = in.readInt();
        this.curReleaseTime = in.readString();
        this.newVersion = in.readInt();
        this.newReleaseTime = in.readString();
        // Redirect's class loader lets readParcelable find that class and its CREATOR.
        this.redirect = in.readParcelable(Redirect.class.getClassLoader());
        this.duration = in.readInt();
    }

    public static final Creator<ResourceConfigModel> CREATOR = new Creator<ResourceConfigModel>() {
        @Override
        public ResourceConfigModel createFromParcel(Parcel source) {
            return new ResourceConfigModel(source);
        }

        @Override
        public ResourceConfigModel[] newArray(int size) {
            return new ResourceConfigModel[size];
        }
    };
}
