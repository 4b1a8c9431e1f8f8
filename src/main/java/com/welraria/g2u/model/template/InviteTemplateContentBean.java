package com.welraria.g2u.model.template;

import com.welraria.g2u.model.Redirect;

/**
 * A block of an invite page: an image, or a text whose replaceKey value (from the page's
 * replaceValue map) is put in with its own colour and size.
 */
public class InviteTemplateContentBean {

    private String type;
    private String cover;
    private int width;
    private int height;
    private String value;
    private String align;
    private String color;
    private int blod;
    private Integer fontSize;
    private String replaceKey;
    private String replaceColor;
    private Integer replaceFontSize;
    private Redirect redirect;

    public String getType() {
        return type;
    }

    public String getCover() {
        return cover;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getValue() {
        return value;
    }

    public String getAlign() {
        return align;
    }

    public String getColor() {
        return color;
    }

    public int getBlod() {
        return blod;
    }

    public Integer getFontSize() {
        return fontSize;
    }

    public String getReplaceKey() {
        return replaceKey;
    }

    public String getReplaceColor() {
        return replaceColor;
    }

    public Integer getReplaceFontSize() {
        return replaceFontSize;
    }

    public Redirect getRedirect() {
        return redirect;
    }
}
