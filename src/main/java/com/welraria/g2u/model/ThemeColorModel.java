/*
 * Holds eleven theme colour values as strings and moves them through Java serialization or an
 * Android Parcel. Callers read the values through accessors named exactly like the fields, without
 * a get prefix. The class has no setters, so the fields are assigned only by the Parcel
 * constructor.
 */
package com.welraria.g2u.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ThemeColorModel implements Serializable, Parcelable {
	private String color_theme;
	private String color_add_word_1;
	private String color_add_word_2;
	private String color_add_word_3;
	private String color_add_word_4;
	private String color_add_word_5;
	private String color_add_word_6;
	private String color_icon_39_add_voice_rerecording;
	private String color_icon_39_add_voice_affirm;
	private String color_icon_39_camera_album;
	private String color_icon_39_camera_turn;

	/**
	 * Each accessor returns the stored string as is, which is null if no value was supplied.
	 */
	public String color_theme() {
		return color_theme;
	}

	public String color_add_word_1(){
		return  color_add_word_1;
	}

	public String color_add_word_2(){
		return  color_add_word_2;
	}

	public String color_add_word_3(){
		return  color_add_word_3;
	}
	public String color_add_word_4(){
		return  color_add_word_4;
	}
	public String color_add_word_5(){
		return  color_add_word_5;
	}
	public String color_add_word_6(){
		return  color_add_word_6;
	}
	public String color_icon_39_add_voice_rerecording(){
		return  color_icon_39_add_voice_rerecording;
	}
	public String color_icon_39_add_voice_affirm(){
		return  color_icon_39_add_voice_affirm;
	}
	public String color_icon_39_camera_album(){
		return  color_icon_39_camera_album;
	}
	public String color_icon_39_camera_turn(){
		return  color_icon_39_camera_turn;
	}

	public ThemeColorModel() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The eleven strings are written in declaration order, and the Parcel constructor reads
		// them in that same order. A new field must be added at the same position in both.
		dest.writeString(this.color_theme);
		dest.writeString(this.color_add_word_1);
		dest.writeString(this.color_add_word_2);
		dest.writeString(this.color_add_word_3);
		dest.writeString(this.color_add_word_4);
		dest.writeString(this.color_add_word_5);
		dest.writeString(this.color_add_word_6);
		dest.writeString(this.color_icon_39_add_voice_rerecording);
		dest.writeString(this.color_icon_39_add_voice_affirm);
		dest.writeString(this.color_icon_39_camera_album);
		dest.writeString(this.color_icon_39_camera_turn);
	}

	/**
	 * Each readString consumes the next value in the parcel, so reordering any line here shifts
	 * every later colour into the wrong field.
	 */
	private ThemeColorModel(Parcel in) {
		this.color_theme = in.readString();
		this.color_add_word_1 = in.readString();
		this.color_add_word_2 = in.readString();
		this.color_add_word_3 = in.readString();
		this.color_add_word_4 = in.readString();
		this.color_add_word_5 = in.readString();
		this.color_add_word_6 = in.readString();
		this.color_icon_39_add_voice_rerecording = in.readString();
		this.color_icon_39_add_voice_affirm = in.readString();
		this.color_icon_39_camera_album = in.readString();
		this.color_icon_39_camera_turn = in.readString();
	}

	/**
	 * Android uses this to rebuild single instances and arrays from a Parcel. newArray only
	 * allocates, leaving every slot null.
	 */
	public static final Parcelable.Creator<ThemeColorModel> CREATOR = new Parcelable.Creator<ThemeColorModel>() {
		@Override
		public ThemeColorModel createFromParcel(Parcel source) {
			return new ThemeColorModel(source);
		}

		@Override
		public ThemeColorModel[] newArray(int size) {
			return new ThemeColorModel[size];
		}
	};
}
