/*
 * Describes one font choice, either bundled locally with drawable resource IDs or remote with
 * preview image URLs, a download URL and a file size. Each constructor sets fontViewType, using
 * the item-type constants in AddFontAdapter.IFontItemType, and Lombok supplies the remaining
 * accessors.
 */
package com.welraria.g2u.ui.adapter.entity;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.welraria.g2u.ui.adapter.AddFontAdapter;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class AddFontEntity implements Serializable{

    @Expose
    private String fontName;
    @Expose
    private int fontIndex;

    @Expose
    private String fontUrl;

    @Expose
    private String fontDrawableUrl;
    @Expose
    private String fontDrawableUrl_selected;

    @Expose
    private String fileName;
    /**
     * Download progress; neither constructor initializes it, so it starts at 0 until its setter
     * runs.
     */
    @Expose
    private float progress;
    @Expose
    private int fileSize;
    @Expose
    private int fontDrawableID;
    @Expose
    private int fontDrawableID_selected;
    private Typeface typeface;
    @Expose
    private boolean pin;

    @Expose
    private boolean isCn;
    @Expose
    private int fontViewType;
    @Expose
    private boolean isBackend;

    /**
     * Local font built from drawable resource IDs; fontViewType is always LocalFontType here, and
     * the URL fields stay null.
     */
    public AddFontEntity(int fontIndex, int fontDrawableID, int fontDrawableID_selected, Typeface typeface, String fileName, boolean pin,boolean isCn) {
        this.fontIndex = fontIndex;
        this.fontDrawableID = fontDrawableID;
        this.fontDrawableID_selected = fontDrawableID_selected;
        this.typeface = typeface;
        this.fileName = fileName;
        this.pin = pin;
        this.fontViewType = AddFontAdapter.IFontItemType.LocalFontType;
        this.isCn=isCn;
    }

    /**
     * Remote or backend font: both drawable ID fields stay 0 and pin stays false, while the caller
     * chooses fontViewType.
     */
    public AddFontEntity(int fontIndex,int fileSize,String fontDrawableUrl,String fontDrawableUrl_selected,Typeface typeface, String fileName, String fontUrl, int fontViewType,boolean isCn,boolean isBackend) {
        this.fontIndex = fontIndex;
        this.fileSize=fileSize;
        this.fontDrawableUrl = fontDrawableUrl;
        this.fontDrawableUrl_selected=fontDrawableUrl_selected;
        this.typeface = typeface;
        this.fileName = fileName;
        this.fontUrl=fontUrl;
        this.fontViewType = fontViewType;
        this.isCn=isCn;
        this.isBackend=isBackend;
    }

    /**
     * Written by hand; Lombok generates no setter when a method with that name already exists.
     */
    public void setBackend(boolean isBackend) {
        this.isBackend = isBackend;
    }
}
