package com.welraria.g2u.enums;

/**
 * 统计类型
 */
public enum StatisticalType {
    /**
     * 激活
     */
    activate,
    /**
     * 透支卡使用
     */
    card_usage,
    /**
     * 作品查看
     */
    uwork_view,
    /**
     * 透支卡使用
     */
    card_color_usage,
    /**
     * banner点击
     */
    banner_click,
    /**
     * 活动点击
     */
    activity_click,
    /**
     * 广告点击
     */
    screen_ad_click;

}
