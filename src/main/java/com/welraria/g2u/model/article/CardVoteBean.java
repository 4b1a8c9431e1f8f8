package com.welraria.g2u.model.article;

import com.welraria.g2u.model.CardColorBean;

import java.util.List;

/**
 * A template in a vote list: its id, colours, size, votes and an optional video attachment.
 */
public class CardVoteBean {

    private int card_id;
    private int width;
    private int height;
    private int vote_num;
    private String cover_url;
    private String color_key;
    private List<CardColorBean> colors;
    private AttachBean attach;

    public int getCard_id() {
        return card_id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getVote_num() {
        return vote_num;
    }

    public void setVote_num(int vote_num) {
        this.vote_num = vote_num;
    }

    public String getCoverUrl() {
        return cover_url;
    }

    public String getColorKey() {
        return color_key;
    }

    public List<CardColorBean> getColors() {
        return colors;
    }

    public AttachBean getAttach() {
        return attach;
    }

    /**
     * A video made from the template, played when the item is tapped.
     */
    public static class AttachBean {

        private String file_url;
        private int width;
        private int height;

        public String getFile_url() {
            return file_url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
