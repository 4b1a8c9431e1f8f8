package com.welraria.g2u.widgets.imagechooser;

/**
 * Told what ImageChooserManager.submit made of the picker's answer.
 */
public interface ImageChooserListener {

    void onImageChosen(ChosenImage image);

    void onImagesChosen(ChosenImages images);

    void onError(String reason);
}
