package com.welraria.g2u.widgets.imagechooser;

/**
 * A picked or taken image, copied into the app's folder.
 */
public class ChosenImage {

    private final String filePathOriginal;

    public ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
