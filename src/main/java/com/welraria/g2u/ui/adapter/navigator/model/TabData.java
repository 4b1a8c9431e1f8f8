/*
 * Holds the display data for one navigation tab: a label and a drawable resource id supplied at
 * construction, plus optional image URIs for the selected and normal states. Every field can be
 * changed through a plain getter and setter pair, and nothing here checks the URIs against the
 * resource id.
 */
package com.welraria.g2u.ui.adapter.navigator.model;

import android.support.annotation.DrawableRes;

/**
 * Desc: provide the data about the tab's title、icon、drawable resource id.
 */
public class TabData {

    /**
     * Stays null until setSelectedImageUri is called, because the constructor never sets it.
     */
    private String selectedImageUri;

    private String normalImageUri;

    private CharSequence label;

    @DrawableRes
    private int imageResId;

    public TabData(CharSequence label, @DrawableRes int imageResId) {
        this.label = label;
        this.imageResId = imageResId;
    }

    public String getSelectedImageUri() {
        return selectedImageUri;
    }

    public void setSelectedImageUri(String selectedImageUri) {
        this.selectedImageUri = selectedImageUri;
    }

    public String getNormalImageUri() {
        return normalImageUri;
    }

    public void setNormalImageUri(String normalImageUri) {
        this.normalImageUri = normalImageUri;
    }

    public CharSequence getLabel() {
        return label;
    }

    public void setLabel(CharSequence label) {
        this.label = label;
    }

    @DrawableRes
    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(@DrawableRes int imageResId) {
        this.imageResId = imageResId;
    }
}
