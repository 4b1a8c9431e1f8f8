package com.welraria.g2u.ui.base;

/**
 * A media file shown on a card: its path and size.
 */
public class BaseMedia {

    protected String path;
    protected int width;
    protected int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
