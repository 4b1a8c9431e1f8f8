/*
 * Holds one sticker entry of a vote list with its image size and vote count. vote_num is the only
 * field with a setter, so the count can be changed in place.
 */
package com.welraria.g2u.model.article;

/**
 * A sticker in a vote list.
 */
public class StickerVoteBean {

    private int sticker_id;
    private String cover;
    private int width;
    private int height;
    private int vote_num;

    public int getSticker_id() {
        return sticker_id;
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

    public int getVote_num() {
        return vote_num;
    }

    public void setVote_num(int vote_num) {
        this.vote_num = vote_num;
    }
}
