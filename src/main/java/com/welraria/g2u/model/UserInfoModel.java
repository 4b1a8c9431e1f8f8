/*
 * Types the backend's user payload by binding BaseModel's data to UserBean. UserBean carries login
 * data, profile text, counters, follow and block state, linked accounts, faces and cloud settings.
 * Other models reuse UserBean, such as UserProfileModel and the author and likers in
 * WorkSocialModel, so changing a field here changes all of them. Setters exist only on the fields
 * that can be changed in the local copy.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * A user's account as the backend answers it; data is the user.
 */
public class UserInfoModel extends BaseModel<UserInfoModel.UserBean> {

    /**
     * Serializable, so a whole user can be passed as one object. Because configs and the lists are
     * not transient, UserCloudSetting must be Serializable too, or serializing a UserBean fails.
     */
    public static class UserBean implements Serializable {

        private int id;
        /**
         * Set on rows that point at a user (likers and the like); plain user rows carry only id.
         */
        private int user_id;
        private String uid;
        private String token;
        private String name;
        private String nickname;
        private String headimage;
        private String sex;
        private String birthdate;
        private String sign;
        private String bgimage_url;
        private String phone_number;
        /**
         * Follow state between the viewer and this user.
         */
        private int status;
        private int follow_num;
        private int fans_num;
        private int uwork_num;
        private int is_blocked_by_user;
        private boolean isNew;
        private List<Integer> roleIds;
        private List<BindBean> binds;
        private List<FacesBean> faces;
        private UserCloudSetting configs;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Falls back to id when user_id is 0 or negative, so liker rows and plain user rows both
         * yield the user's id. With user_id 42 and id 7 it returns 42; with user_id 0 and id 7 it
         * returns 7.
         */
        public int getUserId() {
            return user_id > 0 ? user_id : id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimage() {
            return headimage;
        }

        public void setHeadimage(String headimage) {
            this.headimage = headimage;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthdate() {
            return birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getBgimage_url() {
            return bgimage_url;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFollow_num() {
            return follow_num;
        }

        /**
         * Named getFansNum while the setter is setFans_num; both read or write the same fans_num
         * field.
         */
        public int getFansNum() {
            return fans_num;
        }

        public void setFans_num(int fans_num) {
            this.fans_num = fans_num;
        }

        public int getUwork_num() {
            return uwork_num;
        }

        public void setUwork_num(int uwork_num) {
            this.uwork_num = uwork_num;
        }

        public int getIs_blocked_by_user() {
            return is_blocked_by_user;
        }

        public void setIs_blocked_by_user(int is_blocked_by_user) {
            this.is_blocked_by_user = is_blocked_by_user;
        }

        public boolean getIsNew() {
            return isNew;
        }

        public List<Integer> getRoleIds() {
            return roleIds;
        }

        public List<BindBean> getBinds() {
            return binds;
        }

        public List<FacesBean> getFaces() {
            return faces;
        }

        public UserCloudSetting getConfigs() {
            return configs;
        }
    }

    /**
     * One linked social account: its platform type and the name shown for it.
     */
    public static class BindBean implements Serializable {

        /**
         * A String, so any platform type the backend sends is kept without checking it against a
         * fixed set.
         */
        private String type;
        private String name;

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Has no fields, so an instance carries no data; from faces only the number of entries can be
     * read.
     */
    public static class FacesBean implements Serializable {
    }
}
