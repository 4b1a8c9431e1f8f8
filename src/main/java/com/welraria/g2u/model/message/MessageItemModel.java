/*
 * Plain carrier of one list entry, read through getters; only the entry's kind can be changed
 * after it is filled. Sender data comes twice: as flat fields (user_id, nickname, headimage) and
 * as the nested user object.
 */
package com.welraria.g2u.model.message;

import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.UserInfoModel;

import java.io.Serializable;

/**
 * One entry of a message-centre list: who did what (item_type: system, calendar, favorite,
 * comment, follow), on which work, and where a tap leads.
 */
public class MessageItemModel implements Serializable {

    private int id;
    private String item_type;
    private String content;
    /**
     * Held as a long while the ids are ints, so large time values fit.
     */
    private long created_time;
    private int user_id;
    private String nickname;
    private String headimage;
    private int to_comment_id;
    private UserInfoModel.UserBean user;
    private RecommendListModel.Recommend uwork;
    private Redirect redirect;

    public int getId() {
        return id;
    }

    public String getItemType() {
        return item_type;
    }

    /**
     * This is the only setter, so callers can re-label an entry's kind while the rest stays as
     * received.
     */
    public void setItemType(String itemType) {
        this.item_type = itemType;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_time() {
        return created_time;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimage() {
        return headimage;
    }

    public int getTo_comment_id() {
        return to_comment_id;
    }

    public UserInfoModel.UserBean getUser() {
        return user;
    }

    public RecommendListModel.Recommend getUwork() {
        return uwork;
    }

    public Redirect getRedirect() {
        return redirect;
    }
}
