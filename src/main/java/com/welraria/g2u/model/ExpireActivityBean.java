package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * An ended topic or activity: its cover and size, a counter text, whether the viewed user won an
 * award in it, and the page it leads to.
 */
public class ExpireActivityBean implements Serializable {

    private String cover;
    private int width;
    private int height;
    private String counter;
    private int isAward;
    private Redirect redirect;

    public String getCover() {
        return cover;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getCounter() {
        return counter;
    }

    public int getIsAward() {
        return isAward;
    }

    public Redirect getRedirect() {
        return redirect;
    }
}
