package com.welraria.g2u.enums;

/**
 * Besides share platforms, the last five entries are action buttons on a work.
 */
public enum G2U_SHARE_MEDIA {
    /**
     * 微信好友
     */
    WEIXIN,
    /**
     * QQ
     */
    QQ,
    /**
     * 微信朋友圈
     */
    WEIXIN_CIRCLE,
    /**
     * 新浪微博
     */
    SINA,
    /**
     * QQ空间
     */
    QZONE,
    /**
     * 作品锁按钮
     */
    U_WORK_LOCK,
    /**
     * 作品回到首页按钮
     */
    U_WORK_TO_INDEX,
    /**
     * 作品保存按钮
     */
    U_WORK_SAVE,
    /**
     * 作品删除按钮
     */
    U_WORK_DELETE,
    /**
     * 作品举报按钮
     */
    U_WORK_REPORT;
}
