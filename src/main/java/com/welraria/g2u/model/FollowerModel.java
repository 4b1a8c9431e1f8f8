/*
 * Represents one entry in a follow list. It holds either the following user or the followed user,
 * plus extras such as a position and a word. The two convert factories build entries from a
 * recommended user or from a followed user's work item. getUserType reports the kind from which
 * user reference is present, not from the stored userType field.
 */
package com.welraria.g2u.model;

import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.model.social.HomeAttentionUworkBean;

import java.io.Serializable;

public class FollowerModel implements Serializable {

    /**
     * Fills the user side: user_id takes the recommendation's id, and the recommendation object
     * itself becomes user. As a result, getUserType afterwards returns 2.
     */
    public static FollowerModel convert(FriendUserRecommendData recommendData) {
        FollowerModel followerModel = new FollowerModel();
        followerModel.setUserType(2);
        followerModel.setUser_id(recommendData.getId());
        followerModel.setUser(recommendData);
        return followerModel;
    }

    public static FollowerModel convert(HomeAttentionUworkBean attentionUworkBean) {
        FollowerModel followerModel = new FollowerModel();
        followerModel.setUserType(0);
        UserInfoModel.UserBean toUserBean = attentionUworkBean.getUser();
        followerModel.setTo_user(toUserBean);
        // A work item with no user leaves to_user null and to_user_id at 0. getUserType then
        // returns 0 either way.
        if (toUserBean != null) {
            followerModel.setTo_user_id(toUserBean.getId());
        }
        return followerModel;
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    /**
     * Checks user first. An entry with both user and to_user set returns 2, while one with only
     * to_user, or with neither, returns 0.
     */
    public int getUserType() {
        if (user != null) {
            return 2;
        } else if (to_user != null) {
            return 0;
        }
        return 0;
    }

    private int userType;

    private String word;

    /**
     * id : 0
     * user : {"id":0,"u_number":"string","username":"string","avatar_url":"string","country":"string","nickname":"string","signature":"string","real_name":"string","display_name":"string","followed":false,"follow_count":0,"fans_count":0,"fav_count":0,"mobile":0,"uwork_count":0}
     */

    private int id;
    private int user_id;
    private int to_user_id;
    /**
     * status : 1
     */

    private int status;
    private UserInfoModel.UserBean user;
    private UserInfoModel.UserBean to_user;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfoModel.UserBean getUser() {
        return user;
    }

    public UserInfoModel.UserBean getToUser() {
        return to_user;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setUser(UserInfoModel.UserBean user) {
        this.user = user;
    }

    public void setToUser(UserInfoModel.UserBean to_user) {
        this.to_user = to_user;
    }

    /**
     * Writes the same to_user field as setToUser, so either setter has the same effect.
     */
    public void setTo_user(UserInfoModel.UserBean to_user) {
        this.to_user = to_user;
    }
}
