/*
 * Holds a title, user id and container type, and can be created from outside its package only
 * through getUserActivityModel or the Parcelable CREATOR. The factory sets the type to
 * TYPE_CONTAINER_USER_ACTIVITY and stores the given title and id. writeToParcel and the protected
 * Parcel constructor must handle title, userId and type in the same order.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseContainerModel implements Parcelable {


    public static final int TYPE_CONTAINER_USER_ACTIVITY = 1;

    private String title;
    private int userId;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Private, so callers cannot build an instance with default values and must go through the
     * factory or a parcel.
     */
    private BaseContainerModel() {

    }

    /**
     * For example, getUserActivityModel("Posts", 42) returns a model with type 1, title "Posts"
     * and userId 42.
     */
    public static BaseContainerModel getUserActivityModel(String title, int id) {
        BaseContainerModel model = new BaseContainerModel();
        model.setType(TYPE_CONTAINER_USER_ACTIVITY);
        model.setTile(title);
        model.setUserId(id);
        return model;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Writes the title field; the factory uses this method to set the title.
     */
    public void setTile(String title) {
        this.title = title;
    }


    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is title, userId, type, and the Parcel constructor reads them back in that
        // order.
        dest.writeString(this.title);
        dest.writeInt(this.userId);
        dest.writeInt(this.type);
    }

    protected BaseContainerModel(Parcel in) {
        this.title = in.readString();
        this.userId = in.readInt();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<BaseContainerModel> CREATOR = new Parcelable.Creator<BaseContainerModel>() {
        @Override
        public BaseContainerModel createFromParcel(Parcel source) {
            return new BaseContainerModel(source);
        }

        @Override
        public BaseContainerModel[] newArray(int size) {
            return new BaseContainerModel[size];
        }
    };
}
