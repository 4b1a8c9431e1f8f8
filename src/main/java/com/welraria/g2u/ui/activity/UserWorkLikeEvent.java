/*
 * Carries a like or unlike of a shared work over an event bus, holding the share id, the new like
 * state and, when known, the updated like count and liker list.
 */
package com.welraria.g2u.ui.activity;

import com.welraria.g2u.model.UserInfoModel;

import java.util.List;

/**
 * 点赞事件bus
 */
public class UserWorkLikeEvent {
    public int shareId;//share id
    public boolean checked;//点赞状态 true-已赞

    public int likeNum;
    public List<UserInfoModel.UserBean> likeUser;

    /**
     * Leaves likeNum at 0 and likeUser null, so receivers of this form must not rely on the count
     * or the list.
     */
    public UserWorkLikeEvent(int shareId, boolean checked) {
        this.checked = checked;
        this.shareId = shareId;
    }

    public UserWorkLikeEvent(int shareId, boolean checked, int likeNum, List<UserInfoModel.UserBean> likeUser) {
        this.shareId = shareId;
        this.checked = checked;
        this.likeNum = likeNum;
        this.likeUser = likeUser;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public List<UserInfoModel.UserBean> getLikeUser() {
        return likeUser;
    }

    public void setLikeUser(List<UserInfoModel.UserBean> likeUser) {
        this.likeUser = likeUser;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getShareId() {
        return shareId;
    }

    public void setShareId(int shareId) {
        this.shareId = shareId;
    }
}
