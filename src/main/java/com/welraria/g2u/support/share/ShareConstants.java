/*
 * Holds the fixed tables that drive third-party login and share screens, and translates between
 * SHARE_MEDIA values and the strings, label resources and package names the app uses for them. The
 * arrays are ordered lists of ShareMediaInfo or ShareMediaInfoConfig entries that pair a platform
 * with a label, an icon and sometimes a colour resource. The two maps index some of the same data
 * by platform and are filled once by static initializers when the class loads, in declaration
 * order. The three static methods are pure switches on the enum and share no state.
 */
package com.welraria.g2u.support.share;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.G2U_SHARE_MEDIA;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.model.ShareMediaInfoConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ShareConstants {
    public static final String PACKAGENAME_FACEBOOK = "com.facebook.katana";
    public static final String PACKAGENAME_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGENAME_WECHAT = "com.tencent.mm";
    private static final String PACKAGENAME_WECHAT_LAUNCHER = "com.tencent.mm.ui.LauncherUI";
    public static final String PACKAGENAME_QQ = "com.tencent.mobileqq";
    private static final String PACKAGENAME_QQ_LAUNCHER = "com.tencent.mobileqq.activity.HomeActivity";
    public static final String PACKAGENAME_QQLITE = "com.tencent.qqlite";
    public static final String PACKAGENAME_WEIBO = "com.sina.weibo";
    private static final String PACKAGENAME_WEIBO_LAUNCHER = "com.sina.weibo.MainTabActivity";
    /**
     * Login table with a string label per platform; it is the only table here that lists RENREN,
     * which the two label methods can name but getPlatformPackageName maps to null.
     */
    public static final ShareMediaInfo[] MEDIA_LOGIN = new ShareMediaInfo[]{
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN, R.string.label_third_weixin, R.drawable.icon_42_login_wechat),
            new ShareMediaInfo(SHARE_MEDIA.SINA, R.string.label_third_weibo, R.drawable.icon_42_login_weibo),
            new ShareMediaInfo(SHARE_MEDIA.QQ, R.string.label_third_qq, R.drawable.icon_42_login_qq),
            new ShareMediaInfo(SHARE_MEDIA.RENREN, R.string.label_third_renren, R.drawable.icon_42_login_renren)
    };

    /**
     * These rows pass -1 where the other tables pass a string resource; -1 is not a valid resource
     * id, so code reading these entries cannot resolve it as a string.
     */
    public static final ShareMediaInfo[] MEDIA_LOGIN_V3 = new ShareMediaInfo[]{
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN, -1, R.drawable.icon_sign_in_weixin),
            new ShareMediaInfo(SHARE_MEDIA.SINA, -1, R.drawable.icon_sign_in_weibo),
            new ShareMediaInfo(SHARE_MEDIA.QQ, -1, R.drawable.icon_sign_in_qq)};

    /**
     * Same shape as MEDIA_LOGIN_V3, but FACEBOOK and INSTAGRAM come first, and WEIXIN is the only
     * platform the two lists share.
     */
    public static final ShareMediaInfo[] MEDIA_LOGIN_V3_FOREIGN = new ShareMediaInfo[]{
            new ShareMediaInfo(SHARE_MEDIA.FACEBOOK, -1, R.drawable.icon_sign_in_facebook),
            new ShareMediaInfo(SHARE_MEDIA.INSTAGRAM, -1, R.drawable.icon_sign_in_ins),
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN, -1, R.drawable.icon_sign_in_weixin)};

    /**
     * Five share targets in a fixed order, each with android.R.color.white as the fourth argument;
     * SHARE_MEDIA_INFO_WHITE repeats these five entries as separate objects keyed by platform.
     */
    public static final ShareMediaInfo[] MEDIA_SHARE_DIALOG = new ShareMediaInfo[]{
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN, R.string.label_third_weixin, R.drawable.icon_42_share_wechat, android.R.color.white),
            new ShareMediaInfo(SHARE_MEDIA.QQ, R.string.label_third_qq, R.drawable.icon_42_share_qq, android.R.color.white),
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN_CIRCLE, R.string.label_third_circle, R.drawable.icon_42_share_moments, android.R.color.white),
            new ShareMediaInfo(SHARE_MEDIA.SINA, R.string.label_third_weibo, R.drawable.icon_42_share_weibo, android.R.color.white),
            new ShareMediaInfo(SHARE_MEDIA.QZONE, R.string.label_third_qzone, R.drawable.icon_42_share_qqzone, android.R.color.white),
    };

    /**
     * Same five platforms, labels and order as MEDIA_SHARE_DIALOG, but with other icons and
     * R.color.colorAssistBlack; SHARE_MEDIA_INFO_COLOR is built from this array, so it must stay
     * declared above that map's static block.
     */
    public static final ShareMediaInfo[] MEDIA_SHARE_DIALOG_LIGHT = new ShareMediaInfo[]{
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN, R.string.label_third_weixin, R.drawable.weixin, R.color.colorAssistBlack),
            new ShareMediaInfo(SHARE_MEDIA.QQ, R.string.label_third_qq, R.drawable.qq, R.color.colorAssistBlack),
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN_CIRCLE, R.string.label_third_circle, R.drawable.pengyouquan, R.color.colorAssistBlack),
            new ShareMediaInfo(SHARE_MEDIA.SINA, R.string.label_third_weibo, R.drawable.weibo, R.color.colorAssistBlack),
            new ShareMediaInfo(SHARE_MEDIA.QZONE, R.string.label_third_qzone, R.drawable.qqkongjian, R.color.colorAssistBlack),
    };

    /**
     * The first five rows mirror MEDIA_SHARE_DIALOG_LIGHT and add a G2U_SHARE_MEDIA key; the last
     * five are in-app actions whose SHARE_MEDIA is null, so code taking the second value from this
     * table has to handle null and branch on the G2U_SHARE_MEDIA value instead.
     */
    public static final ShareMediaInfoConfig[] MEDIA_SHARE_USER_WORK_DIALOG = new ShareMediaInfoConfig[]{
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN, R.string.label_third_weixin, R.drawable.weixin, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.QQ, SHARE_MEDIA.QQ, R.string.label_third_qq, R.drawable.qq, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_CIRCLE, R.string.label_third_circle, R.drawable.pengyouquan, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.SINA, SHARE_MEDIA.SINA, R.string.label_third_weibo, R.drawable.weibo, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.QZONE, SHARE_MEDIA.QZONE, R.string.label_third_qzone, R.drawable.qqkongjian, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.U_WORK_LOCK, null, R.string.text_visible_to_public, R.drawable.icon_home_page_works_open, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.U_WORK_TO_INDEX, null, R.string.text_work_public, R.drawable.icon_home_page_works_contribution_home_page, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.U_WORK_SAVE, null, R.string.text_save_video, R.drawable.icon_home_page_works_preservtion, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.U_WORK_DELETE, null, R.string.text_delete, R.drawable.icon_home_page_works_delete, R.color.colorAssistBlack),
            new ShareMediaInfoConfig(G2U_SHARE_MEDIA.U_WORK_REPORT, null, R.string.text_report, R.drawable.icon_home_page_works_report, R.color.colorAssistBlack),
    };

    /**
     * Seven rows without a colour argument, with FACEBOOK and INSTAGRAM ahead of the five
     * platforms the other share tables use.
     */
    public static final ShareMediaInfo[] MEDIA_SHARE_CARD_DIALOG = new ShareMediaInfo[]{
            new ShareMediaInfo(SHARE_MEDIA.FACEBOOK, R.string.label_third_facebook, R.drawable.icon_share_face_book),
            new ShareMediaInfo(SHARE_MEDIA.INSTAGRAM, R.string.label_third_instagram, R.drawable.icon_share_intagram),
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN, R.string.label_third_weixin, R.drawable.icon_share_weixin),
            new ShareMediaInfo(SHARE_MEDIA.WEIXIN_CIRCLE, R.string.label_third_circle, R.drawable.icon_share_circle_of_firends),
            new ShareMediaInfo(SHARE_MEDIA.SINA, R.string.label_third_weibo, R.drawable.icon_share_weibo),
            new ShareMediaInfo(SHARE_MEDIA.QQ, R.string.label_third_qq, R.drawable.icon_share_qq),
            new ShareMediaInfo(SHARE_MEDIA.QZONE, R.string.label_third_qzone, R.drawable.icon_share_qq_zone),
    };

    /**
     * Public, non-final map filled once at class load; a lookup for a platform outside its five
     * keys, such as FACEBOOK, returns null.
     */
    public static Map<SHARE_MEDIA, ShareMediaInfo> SHARE_MEDIA_INFO_WHITE = new HashMap<>();
    static {
        SHARE_MEDIA_INFO_WHITE.put(SHARE_MEDIA.WEIXIN, new ShareMediaInfo(SHARE_MEDIA.WEIXIN, R.string.label_third_weixin, R.drawable.icon_42_share_wechat, android.R.color.white));
        SHARE_MEDIA_INFO_WHITE.put(SHARE_MEDIA.QQ, new ShareMediaInfo(SHARE_MEDIA.QQ, R.string.label_third_qq, R.drawable.icon_42_share_qq, android.R.color.white));
        SHARE_MEDIA_INFO_WHITE.put(SHARE_MEDIA.WEIXIN_CIRCLE, new ShareMediaInfo(SHARE_MEDIA.WEIXIN_CIRCLE, R.string.label_third_circle, R.drawable.icon_42_share_moments, android.R.color.white));
        SHARE_MEDIA_INFO_WHITE.put(SHARE_MEDIA.SINA, new ShareMediaInfo(SHARE_MEDIA.SINA, R.string.label_third_weibo, R.drawable.icon_42_share_weibo, android.R.color.white));
        SHARE_MEDIA_INFO_WHITE.put(SHARE_MEDIA.QZONE, new ShareMediaInfo(SHARE_MEDIA.QZONE, R.string.label_third_qzone, R.drawable.icon_42_share_qqzone, android.R.color.white));
    }

    /**
     * Holds the same objects as MEDIA_SHARE_DIALOG_LIGHT, not copies, keyed by each entry's
     * getShareMedia(); a repeated key would leave only the later entry.
     */
    public static Map<SHARE_MEDIA, ShareMediaInfo> SHARE_MEDIA_INFO_COLOR = new HashMap<>();
    static {
        // This loop sees a filled array only because static initializers run top to bottom; placed
        // above MEDIA_SHARE_DIALOG_LIGHT, it would iterate null and fail with a
        // NullPointerException during class loading.
        for(ShareMediaInfo info : ShareConstants.MEDIA_SHARE_DIALOG_LIGHT) {
            SHARE_MEDIA_INFO_COLOR.put(info.getShareMedia(), info);
        }
    }

    /**
     * "wechat" and "weibo" are matched ignoring case as aliases for WEIXIN and SINA. Any other
     * name is upper-cased and passed to valueOf, so "qzone" gives QZONE. An unknown name throws
     * IllegalArgumentException, and null throws NullPointerException at toUpperCase.
     */
    public static SHARE_MEDIA shareMedia2String(String shareMedia){
        if("wechat".equalsIgnoreCase(shareMedia)){
            return SHARE_MEDIA.WEIXIN;
        }else if("weibo".equalsIgnoreCase(shareMedia)){
            return SHARE_MEDIA.SINA;
        }else {
            return SHARE_MEDIA.valueOf(shareMedia.toUpperCase());
        }
    }

    /**
     * Keeps WEIXIN_CIRCLE and QZONE apart from WEIXIN and QQ. Unlisted platforms fall to default
     * and return 0, which is not a valid resource id, and a null argument throws
     * NullPointerException at the switch.
     */
    public static int getPlatformName(SHARE_MEDIA platform) {
        int resourceId = 0;
        switch (platform) {
            case WEIXIN:
                resourceId = R.string.label_third_weixin;
                break;
            case WEIXIN_CIRCLE:
                resourceId = R.string.label_third_circle;
                break;
            case QZONE:
                resourceId = R.string.label_third_qzone;
                break;
            case QQ:
                resourceId = R.string.label_third_qq;
                break;
            case SINA:
                resourceId = R.string.label_third_weibo;
                break;
            case RENREN:
                resourceId = R.string.label_third_renren;
                break;
            case FACEBOOK:
                resourceId = R.string.label_third_facebook;
                break;
            case INSTAGRAM:
                resourceId = R.string.label_third_instagram;
                break;
            default:
                break;
        }
        return resourceId;
    }

    /**
     * Unlike getPlatformName, WEIXIN_CIRCLE collapses to the WEIXIN label and QZONE to the QQ
     * label. Unlisted platforms again return 0.
     */
    public static int getOpenPlatformName(SHARE_MEDIA platform) {
        int resourceId = 0;
        switch (platform) {
            case WEIXIN_CIRCLE:
            case WEIXIN:
                resourceId = R.string.label_third_weixin;
                break;
            case QZONE:
            case QQ:
                resourceId = R.string.label_third_qq;
                break;
            case SINA:
                resourceId = R.string.label_third_weibo;
                break;
            case RENREN:
                resourceId = R.string.label_third_renren;
                break;
            case FACEBOOK:
                resourceId = R.string.label_third_facebook;
                break;
            case INSTAGRAM:
                resourceId = R.string.label_third_instagram;
                break;
            default:
                break;
        }
        return resourceId;
    }

    /**
     * For example, both WEIXIN and WEIXIN_CIRCLE give PACKAGENAME_WECHAT. RENREN and any other
     * unlisted value return null, so callers must check the result before using it.
     */
    public static String getPlatformPackageName(SHARE_MEDIA media) {
        String packageName = null;
        switch (media) {
            case WEIXIN_CIRCLE:
            case WEIXIN:
                packageName = PACKAGENAME_WECHAT;
                break;
            case QQ:
            case QZONE:
                packageName = PACKAGENAME_QQ;
                break;
            case SINA:
                packageName = PACKAGENAME_WEIBO;
                break;
            case FACEBOOK:
                packageName = PACKAGENAME_FACEBOOK;
                break;
            case INSTAGRAM:
                packageName = PACKAGENAME_INSTAGRAM;
                break;
            default:
                break;
        }
        return packageName;
    }

}
