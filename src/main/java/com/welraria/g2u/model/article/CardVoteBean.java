package com.welraria.g2u.model.article;

import com.welraria.g2u.model.CardDataBean;

import java.io.Serializable;

/**
 * A template in a vote list: the template with its card id, votes and an optional video
 * attachment.
 */
public class CardVoteBean extends CardDataBean {

    private int card_id;
    private int vote_num;
    private AttachBean attach;

    public int getCard_id() {
        return card_id;
    }

    public int getVote_num() {
        return vote_num;
    }

    public void setVote_num(int vote_num) {
        this.vote_num = vote_num;
    }

    public AttachBean getAttach() {
        return attach;
    }

    /**
     * A video made from the template, played when the item is tapped.
     */
    public static class AttachBean implements Serializable {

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
