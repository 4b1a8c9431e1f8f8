/*
 * Maps the strings used for ad and redirect actions onto enum constants. Any string missing from
 * the table falls back to Unknown. Each constant carries its string in typeName, and from looks a
 * constant up by that string.
 */
package com.welraria.g2u.enums;

public enum AdType {
    /**
     * 默认
     */
    DefaultType("default"),
    /**
     * 应用内链接
     */
    InnerType("inner"),
    /**
     * 外链
     */
    OuterType("outer"),
    /**
     * 标签
     */
    TagType("tag"),
    /**
     * 素材
     */
    MediaType("media"),
    /**
     * 记号
     */
    MarkType("mark"),
    /**
     * 应用
     */
    AppType("app"),
    /**
     * banner
     */
    BannerType("banner"),
    /**
     * 分享
     */
    ShareType("share"),
    /**
     * 作品
     */
    UworkType("uwork"),
    /**
     * 主页
     */
    HomePageType("homepage"),
    /**
     * 下载
     */
    DownloadType("download"),
    /**
     * H5 页面link
     */
    PageType("page"),
    /**
     * 图片
     */
    ImageType("image"),
    /**
     * 邀请
     */
    Invite("invite"),
    /**
     * 带邀请码的H5邀请页
     */
    InviteH5("invite_h5"),
    /**
     * 无行为
     */
    NoAction("no_action"),
    /**
     * 商城首页
     */
    Mall("mall"),
    /**
     * 优惠券界面
     */
    Coupon("coupon"),
    /**
     * 反馈
     */
    Feedback("feedback"),
    /**
     * 纪念日
     */
    AnniversaryDay("calendar"),
    /**
     * 充值
     */
    Recharge("recharge"),
    /**
     * 任务
     */
    Mission("task"),
    /**
     * 未知
     */
    Unknown("unknown");

    /**
     * from matches this string exactly and case-sensitively. It does not always equal the constant
     * name: AnniversaryDay uses "calendar" and Mission uses "task".
     */
    public String typeName;

    AdType(String typeName) {
        this.typeName = typeName;
    }

    /**
     * Scans values() in declaration order. equals is called on the constant's string rather than
     * on the argument, so a null typeName returns Unknown instead of throwing.
     */
    public static AdType from(String typeName) {
        for (AdType type : values()) {
            if (type.typeName.equals(typeName)) {
                return type;
            }
        }
        return Unknown;
    }
}
