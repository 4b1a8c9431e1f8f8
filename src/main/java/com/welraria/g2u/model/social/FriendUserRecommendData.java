/*
 * Extends UserInfoModel.UserBean with fields for one friend recommendation: a source type string,
 * a checked flag, a pinyin string, a Chinese-character flag, a single letter and a list of the
 * user's works. Every field is a plain value with a getter and setter, and the class adds no
 * checks of its own.
 */
package com.welraria.g2u.model.social;

import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.UserWorkModel;

import java.util.List;

public class FriendUserRecommendData extends UserInfoModel.UserBean {

    /**
     * These are the values rtype is expected to hold, but setRtype does not check its argument
     * against them.
     */
    public static final String RTYPE_PHONE = "phone"; // 通讯录
    public static final String RTYPE_SYSTEM = "system"; // 推荐
    public static final String RTYPE_WEIBO = "weibo"; // 微博

    private String rtype;
    /**
     * Starts true, so each new entry counts as checked until setChecked(false) is called.
     */
    private boolean checked = true;
    private String pinyin;
    private boolean isCN;//是不是中文字符
    /**
     * Holds the char value 0 until setLocalLetter is called.
     */
    private char localLetter;
    private List<UserWorkModel.DataBean> uworks;

    public String getRtype() {
        return rtype;
    }

    public void setRtype(String rtype) {
        this.rtype = rtype;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public boolean isCN() {
        return isCN;
    }

    public void setCN(boolean CN) {
        isCN = CN;
    }

    public char getLocalLetter() {
        return localLetter;
    }

    public void setLocalLetter(char localLetter) {
        this.localLetter = localLetter;
    }

    public List<UserWorkModel.DataBean> getUworks() {
        return uworks;
    }

    public void setUworks(List<UserWorkModel.DataBean> uworks) {
        this.uworks = uworks;
    }
}
