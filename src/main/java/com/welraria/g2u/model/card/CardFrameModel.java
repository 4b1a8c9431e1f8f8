/*
 * Holds one keyframe of a card object and carries it through an Android Parcel, through Java
 * serialization or through Gson, whose @Expose marks each field for a Gson instance set to use
 * only exposed fields. The copy constructor, the Parcel constructor and writeToParcel each handle
 * the same seven fields. The Parcel read order must match the write order.
 */
package com.welraria.g2u.model.card;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One keyframe of a card object (modelArray in a template's info.json): size, position, opacity
 * and rotation at that frame, and a colour (the background colour of added text). Renderers
 * interpolate between consecutive keyframes.
 */
public class CardFrameModel implements Parcelable, Serializable {

    @Expose
    private String color;
    @Expose
    private float width;
    @Expose
    private float height;
    @Expose
    private float x;
    @Expose
    private float y;
    @Expose
    private float alpha;
    @Expose
    private float angle;

    public CardFrameModel() {
    }

    /**
     * Copies every field. color is an immutable String, so changing either frame afterwards never
     * affects the other.
     */
    public CardFrameModel(CardFrameModel other) {
        this.color = other.color;
        this.width = other.width;
        this.height = other.height;
        this.x = other.x;
        this.y = other.y;
        this.alpha = other.alpha;
        this.angle = other.angle;
    }

    /**
     * Reads in exactly the order writeToParcel writes: color, width, height, x, y, alpha, angle. A
     * new field must go in the same position in both, or every later value is read into the wrong
     * field.
     */
    protected CardFrameModel(Parcel in) {
        this.color = in.readString();
        this.width = in.readFloat();
        this.height = in.readFloat();
        this.x = in.readFloat();
        this.y = in.readFloat();
        this.alpha = in.readFloat();
        this.angle = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.color);
        dest.writeFloat(this.width);
        dest.writeFloat(this.height);
        dest.writeFloat(this.x);
        dest.writeFloat(this.y);
        dest.writeFloat(this.alpha);
        dest.writeFloat(this.angle);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The static CREATOR that Android's Parcelable contract requires in order to rebuild frames,
     * one at a time or as arrays, from a Parcel.
     */
    public static final Creator<CardFrameModel> CREATOR = new Creator<CardFrameModel>() {
        @Override
        public CardFrameModel createFromParcel(Parcel source) {
            return new CardFrameModel(source);
        }

        @Override
        public CardFrameModel[] newArray(int size) {
            return new CardFrameModel[size];
        }
    };

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
