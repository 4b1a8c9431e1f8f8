package com.welraria.g2u.model.template;

import com.welraria.g2u.model.Redirect;

/**
 * A button of an invite page: its image and size, alignment and where a tap leads. A floating
 * button sits at buttonY, a fraction of the page height.
 */
public class InviteTemplateButtonBean {

    private String cover;
    private int width;
    private int height;
    private String align;
    private float buttonY;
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

    public String getAlign() {
        return align;
    }

    public float getButtonY() {
        return buttonY;
    }

    public Redirect getRedirect() {
        return redirect;
    }
}
