/*
 * Holds one published work in a vote list: its ids, author names, image and size, vote count and
 * the template it was made from. Only vote_num has a setter, so the count can be updated in place
 * while every other field keeps its parsed value.
 */
package com.welraria.g2u.model.article;

import com.welraria.g2u.model.CardDataBean;

/**
 * A published work in a vote list: who made it, its image, the template it was made from
 * (media) and its votes.
 */
public class UserWorkVoteBean {

    private int share_id;
    private int account_id;
    private int user_id;
    private String created_by;
    private String nickname;
    private String cover_url;
    private String color_key;
    private int width;
    private int height;
    private int vote_num;
    /**
     * The template this work was made from, as a full CardDataBean rather than just an id.
     */
    private CardDataBean media;

    public int getShare_id() {
        return share_id;
    }

    public int getAccount_id() {
        return account_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getColor_key() {
        return color_key;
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

    public CardDataBean getMedia() {
        return media;
    }
}
