/*
 * Read-only carrier of a hint's text and two buttons; the subtype alone decides how the dialog
 * behaves.
 */
package com.welraria.g2u.model.pop;

import java.io.Serializable;

/**
 * An upgrade hint dialog. subtype "alert" shows once, "force" cannot be left, others always show.
 */
public class PopHintBean implements Serializable {

    private int id;
    private String subtype;
    private String title;
    private String content;
    /**
     * A button that was never filled stays null.
     */
    private ButtonBean btn_sure;
    private ButtonBean btn_cancel;

    public int getId() {
        return id;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public ButtonBean getBtnSure() {
        return btn_sure;
    }

    public ButtonBean getBtnCancel() {
        return btn_cancel;
    }

    /**
     * Must be serializable too, or serializing a hint that has buttons would fail.
     */
    public static class ButtonBean implements Serializable {

        private String text;

        public String getText() {
            return text;
        }
    }
}
