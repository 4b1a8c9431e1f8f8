/*
 * Stores per-user setting values as strings, one field per setting, with plain getters and
 * setters, and lists the setting names in the SettingKey enum. The fixed serialVersionUID keeps
 * the serialized form readable as long as the class changes stay compatible.
 */
package com.welraria.g2u.model;

import java.io.Serializable;

public class UserCloudSetting implements Serializable {

    /**
     * The values are kept as strings; this class does not parse or restrict what they contain.
     */
    private String push_favorite;
    private String push_comment;
    private String push_follow;
    private String push_activity;
    private String push_birth;
    private String allow_save;

    private static final long serialVersionUID = -6933896163532842379L;

    public UserCloudSetting() {
    }

    public String getPush_favorite() {
        return push_favorite;
    }

    public void setPush_favorite(String push_favorite) {
        this.push_favorite = push_favorite;
    }

    public String getPush_comment() {
        return push_comment;
    }

    public void setPush_comment(String push_comment) {
        this.push_comment = push_comment;
    }

    public String getPush_follow() {
        return push_follow;
    }

    public void setPush_follow(String push_follow) {
        this.push_follow = push_follow;
    }

    public String getPush_activity() {
        return push_activity;
    }

    public void setPush_activity(String push_activity) {
        this.push_activity = push_activity;
    }

    public String getPush_birth() {
        return push_birth;
    }

    public void setPush_birth(String push_birth) {
        this.push_birth = push_birth;
    }

    public String getAllow_save() {
        return allow_save;
    }

    public void setAllow_save(String allow_save) {
        this.allow_save = allow_save;
    }

    /**
     * Each constant's value equals its own name. recommend_user has no matching field in the
     * enclosing class.
     */
    public enum SettingKey {
        /**
         * 被收藏
         */
        push_favorite("push_favorite"),
        /**
         * 新评论
         */
        push_comment("push_comment"),
        /**
         * 新关注
         */
        push_follow("push_follow"),
        /**
         * 动态
         */
        push_activity("push_activity"),
        push_birth("push_birth"),
        allow_save("allow_save"),
        recommend_user("recommend_user");

        /**
         * This field is package-private and has no getter, so only code in this package can read
         * it directly.
         */
        String value;

        SettingKey(String value) {
            this.value = value;
        }
    }

    /**
     * Holds a single constant, which carries no value of its own.
     */
    public enum PushTag {
        close_push_activity,
    }

}
