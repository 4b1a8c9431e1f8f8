package com.welraria.g2u.ui.adapter.entity;

/**
 * A card topic offered in the theme dialog and whether it is the chosen one.
 */
public class CardThemeEntity {
    private final String text;
    private boolean checked;

    public CardThemeEntity(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
