/*
 * Describes a campaign page as parsed from the backend. A page holds an ordered list of content
 * blocks, one entry list with its tabs, up to three buttons and share settings, each as a nested
 * Serializable type. ContentBean's type picks the kind of block, PageTabBean and its TabsBean
 * describe the entry list, and ButtonBean and CanvassBean pair images with a Redirect. No type
 * here has a setter, so values change only through parsing.
 */
package com.welraria.g2u.model.article;

import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.Redirect;

import java.io.Serializable;
import java.util.List;

/**
 * A campaign page: its blocks (content), the list of entries with its tabs (list), up to three
 * buttons and what sharing the page sends. Images are relative to domain.
 */
public class PageTemplate implements Serializable {

    private int id;
    private int activity_id;
    private String title;
    private String domain;
    private int online;
    private List<ContentBean> content;
    /**
     * Despite its name, list is a single PageTabBean object, not a collection; getList returns
     * that object.
     */
    private PageTabBean list;
    /**
     * Any of the three buttons can be null when the parsed data leaves it out, so each needs a
     * null check before use.
     */
    private ButtonBean button;
    private ButtonBean button2;
    private ButtonBean button3;
    /**
     * Resolves to the nested PageTemplate.ShareBean declared below, which holds the share title,
     * message, link, icon and platforms.
     */
    private ShareBean share;

    public int getId() {
        return id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public String getTitle() {
        return title;
    }

    public String getDomain() {
        return domain;
    }

    public int getOnline() {
        return online;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public PageTabBean getList() {
        return list;
    }

    public ButtonBean getButton() {
        return button;
    }

    public ButtonBean getButton2() {
        return button2;
    }

    public ButtonBean getButton3() {
        return button3;
    }

    public ShareBean getShare() {
        return share;
    }

    /**
     * A block of the page, by type: image, text (with its style), video, card (media) or counter
     * (template with "%number%" standing for joined_num).
     */
    public static class ContentBean implements Serializable {

        /**
         * Names the kind of block. Fields a block does not carry stay at their defaults: null for
         * strings and objects, false for the flags and 0 for the numbers.
         */
        private String type;
        private String cover;
        private String file;
        private int width;
        private int height;
        private boolean fullwidth;
        private String value;
        private String align;
        private String color;
        private String bgcolor;
        private boolean blod;
        private boolean underline;
        private String color_key;
        /**
         * Following the class comment, a template "%number% joined" with joined_num 1200 gives the
         * text "1200 joined".
         */
        private String template;
        private int joined_num;
        private CardDataBean media;
        private Redirect redirect;

        public String getType() {
            return type;
        }

        public String getCover() {
            return cover;
        }

        public String getFile() {
            return file;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public boolean isFullwidth() {
            return fullwidth;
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

        public String getBgcolor() {
            return bgcolor;
        }

        public boolean isBlod() {
            return blod;
        }

        public boolean isUnderline() {
            return underline;
        }

        public String getColor_key() {
            return color_key;
        }

        public String getTemplate() {
            return template;
        }

        public int getJoined_num() {
            return joined_num;
        }

        public CardDataBean getMedia() {
            return media;
        }

        public Redirect getRedirect() {
            return redirect;
        }
    }

    /**
     * The entry list of the page: what it lists (type), its tabs, columns, how voting works and
     * the images of its buttons.
     */
    public static class PageTabBean implements Serializable {

        private String type;
        private int columns;
        private String vote;
        private String btn_vote;
        private String btn_same;
        /**
         * Unlike btn_vote and btn_same, which are single image strings, the canvass button is an
         * object with two images and a Redirect.
         */
        private CanvassBean btn_canvass;
        /**
         * Tabs in the order they were parsed; null when the data has no tabs.
         */
        private List<TabsBean> tabs;

        public String getType() {
            return type;
        }

        public int getColumns() {
            return columns;
        }

        public String getVote() {
            return vote;
        }

        public String getBtn_vote() {
            return btn_vote;
        }

        public String getBtn_same() {
            return btn_same;
        }

        public CanvassBean getBtn_canvass() {
            return btn_canvass;
        }

        public List<TabsBean> getTabs() {
            return tabs;
        }
    }

    /**
     * The canvass button: its images for one's own entry and for others', and what it does.
     */
    public static class CanvassBean implements Serializable {

        private String vote_me;
        private String vote_other;
        private Redirect redirect;

        public String getVote_me() {
            return vote_me;
        }

        public String getVote_other() {
            return vote_other;
        }

        public Redirect getRedirect() {
            return redirect;
        }
    }

    /**
     * A tab of the entry list: its title, the name sent as tab, what it lists and how many are
     * ranked (max_num).
     */
    public static class TabsBean implements Serializable {

        private String title;
        private String name;
        private String type;
        /**
         * An int, so it is 0 when the data gives no limit for the tab.
         */
        private int max_num;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public int getMax_num() {
            return max_num;
        }
    }

    /**
     * Pairs a button image with the Redirect a tap follows; button, button2 and button3 all use
     * this type.
     */
    public static class ButtonBean implements Serializable {

        private String cover;
        private Redirect redirect;

        public String getCover() {
            return cover;
        }

        public Redirect getRedirect() {
            return redirect;
        }
    }

    public static class ShareBean implements Serializable {

        /**
         * The getter returns this same array, not a copy, so writing to the returned array changes
         * this object.
         */
        private String[] share_platform;
        private String share_title;
        private String share_message;
        private String share_url;
        private String share_icon;

        public String[] getShare_platform() {
            return share_platform;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_message() {
            return share_message;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_icon() {
            return share_icon;
        }
    }
}
