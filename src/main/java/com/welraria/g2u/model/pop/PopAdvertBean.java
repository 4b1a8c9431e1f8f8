package com.welraria.g2u.model.pop;

import com.welraria.g2u.model.Redirect;

import java.io.Serializable;

/**
 * The pop-up ad: its image, size, time window and how often it shows ("daily": show_qty times a
 * day, else show_qty times in all).
 */
public class PopAdvertBean implements Serializable {

    private int id;
    private String cover_url;
    private int width;
    private int height;
    private String start_at;
    private String end_at;
    private String show_type;
    private String show_qty;
    private Redirect redirect;

    public int getId() {
        return id;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getStartAt() {
        return start_at;
    }

    public String getEndAt() {
        return end_at;
    }

    public String getShowType() {
        return show_type;
    }

    public String getShowQty() {
        return show_qty;
    }

    public Redirect getRedirect() {
        return redirect;
    }
}
