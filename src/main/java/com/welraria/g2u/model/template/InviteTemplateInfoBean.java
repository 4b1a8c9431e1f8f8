package com.welraria.g2u.model.template;

/**
 * The invite activity itself; its title heads the page.
 */
public class InviteTemplateInfoBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
