/*
 * Holds the given list itself, so getImages returns the very list object passed in.
 */
package com.welraria.g2u.widgets.imagechooser;

import java.util.List;

/**
 * Several chosen images at once.
 */
public class ChosenImages {

    private final List<ChosenImage> images;

    public ChosenImages(List<ChosenImage> images) {
        this.images = images;
    }

    public List<ChosenImage> getImages() {
        return images;
    }
}
