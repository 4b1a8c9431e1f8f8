package com.welraria.g2u.model.watermark;

import java.io.Serializable;

/**
 * A watermark put on exported cards: its image, size, and the corner it sits in (1 top left,
 * 2 top right, 3 bottom right, 4 bottom left) at margin_x / margin_y from the edges.
 */
public class WatermarkModel implements Serializable {

    private int id;
    private String cover;
    private String cover_url;
    private int width;
    private int height;
    private int position;
    private String margin_x;
    private String margin_y;

    public int getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getCover_url() {
        return cover_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getPosition() {
        return position;
    }

    public String getMarginX() {
        return margin_x;
    }

    public String getMarginY() {
        return margin_y;
    }
}
