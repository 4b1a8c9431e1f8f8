/*
 * Builds the HTTP endpoint URLs the app calls, all rooted at the mutable base host in Server. Most
 * endpoints are private static fields computed once, when the class is initialized, and are handed
 * out by plain getters. Others are built on each call with appendPath, appendPathV4, Server.concat
 * or String.format, so they follow the value Server holds at that moment. A few getters add query
 * parameters such as token, uid, id or a page number; only the tag in the timeline builders is
 * URL-encoded.
 */
package com.welraria.g2u.helper;

import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.utils.TextUtil;

import java.io.UnsupportedEncodingException;

/**
 * All members are static, so callers use UrlHelper.someGetter() directly. Field initializers run
 * top to bottom, so Server must stay declared above every field that reads it.
 */
public class UrlHelper {

    /**
     * Alternative base host. Assigning it to Server reaches only the URLs built at call time,
     * because touching Server initializes the class first and fixes the cached fields to
     * SERVER_RELEASE.
     */
    public final static String SERVER_DEBUG   = "https://api-staging.example";

    public final static String SERVER_RELEASE = "https://api.example";
    /**
     * Base host for every URL here. It is read once by the static field initializers below and
     * again on each call by the call-time builders and getServer. Reassigning it therefore changes
     * only the latter, so after a switch the two kinds of URL can point at different hosts.
     */
    public static String       Server = SERVER_RELEASE;

    /**
     * Holds the same text as MediaType.card.name(), so the two can be compared as strings.
     */
    public final static String CardType = "card";

    /**
     * Media kinds with a numeric code; each declared code equals the constant's ordinal (gif 0,
     * multigif 1, card 2, multicard 3).
     */
    public enum MediaType {
        gif(0), multigif(1), card(2), multicard(3);

        /**
         * Code set once by the constructor from the value in the constant's declaration; nothing
         * shown here writes it afterwards.
         */
        public int num;

        MediaType(int num) {
            this.num = num;
        }
    }

    /**
     * Base of the three timeline builders, which append ?tag=, &cate= and, for paging,
     * &currentpage=. Like every field from here on, it is Server plus a path captured at class
     * initialization.
     */
    private static String timeline = Server + "/api/media";
    /**
     * hot_tags_path_get appends the suffix "1" straight to this path, with no slash or query
     * separator.
     */
    private static String hot_tags = Server + "/hottags";
    private static String banner = Server + "/banner";
    @Deprecated
    private static String resource = Server + "/skins";
    private static String api_resource     = Server + "/api/card/v3/skin";
    /**
     * Returned unchanged by qiniu_server_path_get.
     */
    private static String qiniu_server = Server + "/domain";
    private static String update = Server + "/update";
    @Deprecated
    private static String categories = Server.concat("/categories");
    @Deprecated
    private static String notification = Server.concat("/api/notification/get?type=both");
    @Deprecated
    private static String token = Server.concat("/_token");//七牛token
    /**
     * Written with Server.concat instead of +; both give the same text here, because Server is
     * already set when this initializer runs.
     */
    private static String useraccount = Server.concat("/api/card/v3/user/login");
    @Deprecated
    private static String useraccount_info = Server.concat("/api/card/v3/user/info");
    /**
     * getAccountInfoUrl returns this v4 path, not the deprecated v3 useraccount_info above.
     */
    private static String useraccount_info_v4 = Server.concat("/api/v4/user/info");
    private static String login_send_code     = Server.concat("/api/card/v3/user/login/sms");
    private static String account_bind         = Server.concat("/api/card/v3/user/bind");
    private static String account_bind_send_code  = Server.concat("/api/card/v3/user/bind/phone/sms");
    private static String account_bind_phone  = Server.concat("/api/card/v3/user/bind/phone");
    private static String update_account_avatar = Server.concat("/api/useraccount/info");//更新用户信息接口
    private static String update_account_nick = Server.concat("/api/useraccount/name");//更新用户昵称接口
    private static String upload_face_file = Server.concat("/api/useraccount/face");//更新用户头像
    private static String login_renren = Server.concat("/api/useraccount/renren");
    private static String user_collections = Server.concat("/api/useraccount/collection");//获取用户收藏
    private static String User_collect =  Server.concat("/api/useraccount/collect");//收藏和取消收藏
    private static String font_list        = Server.concat("/api/fonts");
    private static String stickers_list    = Server.concat("/api/card/v3/sticker/list");
    private static String used_add_record = Server.concat("/api/useraccount/addRecord");//使用记录曝光接口
    private static String calendar_notice_get = Server.concat("/api/card/v3/notification/list");//重要日提醒接口
    /**
     * Shared by two builders: getQiniuTokenUrl adds token, uid and key=upload_token, while
     * getDataUrlFromKey adds only a caller-supplied key.
     */
    private static String token_qiniu = Server.concat("/api/card/v3/data");
    private static String get_share_url = Server.concat("/api/useraccount/share");

    private static String musics = Server.concat("/api/card/v3/music/list");
    private static String api_calendar_day = Server.concat("/api/card/v3/calendar/list");

    private static String api_create_memory = Server.concat("/api/nuser/memory/create");//新建备忘
    private static String api_star_tag = Server.concat("/api/card/v3/star/tag/list");//星座标签
    private static String api_star_list = Server.concat("/api/card/v3/star/list");//星座列表
    private static String api_favorite_star = Server.concat("/api/card/v3/star/favorite");//收藏星座
    private static String api_contacts_import = Server.concat("/api/card/v3/friend/import");//导入通讯录

    private static String api_memory_list = Server.concat("/api/card/v3/user/memory/list");//获取备忘列表
    private static String api_save_user = Server.concat("/api/card/v3/user/save");//保存我的信息
    private static String api_delete_memory = Server.concat("/api/card/v3/user/memory/delete");//删除备忘
    private static String api_create_user_info = Server.concat("/api/card/v3/calendar/save");//新建用户重要日（新增,修改）
    /**
     * The concat call is split across two lines, but the result is still Server plus
     * "/api/card/v3/calendar/delete".
     */
    private static String api_delete_anniversary = Server.concat
            ("/api/card/v3/calendar/delete");//删除用户重要日
    private static String api_client_config = Server.concat("/api/card/v3/client/config/list"); //获取客户端配置项
    private static String api_get_friend = Server.concat("/api/card/v3/friend/list"); //获取好友列表
    private static String api_renren_friend = Server.concat("/api/rr_callback"); //人人好友分享回调
    private static String api_weibo_friend = Server.concat("/api/wb_callback"); //微博好友分享回调
    private static String api_feedback = Server.concat("/api/user/feedback/create"); //意见反馈

    /**
     * This field and the ones below are cached v3 card paths; each is returned by a getter of
     * matching name further down.
     */
    private static String api_home_recommend = Server.concat("/api/card/v3/recommend/list"); //首页推荐
    private static String api_card_list = Server.concat("/api/card/v3/list"); //模板搜索
    private static String api_banner_list = Server.concat("/api/card/v3/banner/list");
    private static String api_screen_ad = Server.concat("/api/card/v3/screen_ad/list");
    private static String api_marketing_list = Server.concat("/api/card/v3/activity/list");//首页营销模块
    private static String api_search_hot_words = Server.concat("/api/card/v3/search/hot");
    @Deprecated
    private static String api_category_list = Server.concat("/api/card/v3/category/list");
    private static String api_user_stat = Server.concat("/api/card/v3/user/stat");
    private static String api_template_activity = Server.concat("/api/card/v3/article/list");//获取活动模板列表
    private static String api_template_uwork_list = Server.concat("/api/card/v3/article/list/tabs");//获取UWork模板列表
    private static String api_user_share = Server.concat("/api/card/v3/user/share");
    private static String api_user_collect = Server.concat("/api/card/v3/user/collect");//收藏卡片
    private static String api_activity_vote = Server.concat("/api/card/v3/activity/vote");//活动投票
    private static String api_activity_join = Server.concat("/api/card/v3/article/join");//活动投稿
    private static String api_user_notification_pop = Server.concat("/api/card/v3/notification/pop");//获取系统信息提示
    private static String api_user_nickname_exist = Server.concat("/api/card/v3/user/nickname/exist");//判断是否昵称已经存在
    private static String api_download = Server.concat("/api/card/v3/download");
    private static String api_watermark_list = Server.concat("/api/card/v3/watermark/list");
    private static String api_expire_topic = Server.concat("/api/card/v3/expire_topic/list");
    private static String api_expire_activity = Server.concat("/api/card/v3/expire_activity/list");
    private static String api_work_social_data = Server.concat("/api/card/v3/uwork/social");
    private static String api_uwork_favorite = Server.concat("/api/card/v3/uwork/favorite");
    private static String api_user_work_comment = Server.concat("/api/card/v3/comment");
    private static String api_user_work_comment_delete = Server.concat("/api/card/v3/comment/delete");
    private static String api_user_work_comment_list = Server.concat("/api/card/v3/comment/list");
    private static String api_notification_unread = Server.concat("/api/card/v3/notification/tabs");
    private static String api_notification_list = Server.concat("/api/card/v3/notification/tab/list");
    private static String api_notification_mark_read = Server.concat("/api/card/v3/notification/tab/read");
    private static String api_home_recommend_delete = Server.concat("/api/card/v3/user/recommend/delete");
    private static String api_user_work_data = Server.concat("/api/card/v3/uwork");
    private static String api_user_follow_list = Server.concat("/api/card/v3/user/follow/list");
    private static String api_user_fans_list = Server.concat("/api/card/v3/user/fans/list");
    private static String api_user_attention = Server.concat("/api/card/v3/user/follow");
    private static String api_user_work_lock = Server.concat("/api/card/v3/user/uwork/lock");
    private static String api_user_work_to_index = Server.concat("/api/card/v3/user/uwork/toindex");
    private static String api_user_work_delete = Server.concat("/api/card/v3/user/uwork/delete");
    @Deprecated
    private static String api_home_user_prefile = Server.concat("/api/card/v3/user/profile");
    private static String api_home_user_bg_set = Server.concat("/api/card/v3/user/bgimage/set");
    private static String api_user_work_list = Server.concat("/api/card/v3/user/uwork/list");
    private static String api_user_activity_list = Server.concat("/api/card/v3/user/activity/list");

    //new sticker api
    private static String api_sticker_tag_list = Server.concat("/api/v4/sticker/tag/list");
    /**
     * The v4 sticker paths are also built at call time by getStickerCategoryUrl and
     * getStickerListUrl, which follow a reassigned Server while these fields do not.
     */
    private static String api_sticker_list = Server.concat("/api/v4/sticker/list");
    //new font api
    private static String api_font_chain_list = Server.concat("/api/v4/font/chain/list");
    /**
     * Returned by getFontListV4; the v3 font_list field is served separately by getFontListUrl.
     */
    private static String api_font_list = Server.concat("/api/v4/font/list");

    /**
     * Backs both the list getter getCardListV4 and the single-card getOneCard overloads, which add
     * id and currentpage queries.
     */
    private static String api_v4_card_search = Server.concat("/api/v4/card/list");

    /**
     * Builds the URL at call time from the current Server, so it follows a reassigned host. The
     * path must begin with "/": appendPath("/user/search") gives Server +
     * "/api/card/v3/user/search".
     */
    public static String appendPath(String path){
        return new StringBuffer(Server).append("/api/card/v3").append(path).toString();
    }

    /**
     * Same as appendPath but under /api/v4. For example appendPathV4("/mall/purchase") gives
     * Server + "/api/v4/mall/purchase".
     */
    public static String appendPathV4(String path){
        return new StringBuffer(Server).append("/api/v4").append(path).toString();
    }

    public static String getApi_calendar_day() {
        return api_calendar_day;
    }

    /**
     * Only tag passes through urlEncode; category is appended as given. For example tag "a b" and
     * category "3" give timeline + "?tag=a+b&cate=3", and a null tag gives "?tag=&cate=3".
     */
    public static String timeline_path_get(String tag, String category) {
        return timeline + "?tag="
                + urlEncode(tag) + "&cate=" + category;
    }

    /**
     * Fetches one item by id, always asking for page 1; the id is not encoded.
     */
    public static String timeline_single_get(String id) {
        return timeline + "?id=" + id + "&currentpage=1";
    }

    /**
     * Like timeline_path_get plus a page number. For tag "x", category "2" and page 5 the query is
     * "?tag=x&cate=2&currentpage=5".
     */
    public static String timeline_page_path_get(String tag, String category, int currentpage) {
        return timeline + "?tag="
                + urlEncode(tag) + "&cate=" + category + "&currentpage=" + currentpage;
    }

    /**
     * With verPre true the result is hot_tags + "1", so the path ends in "/hottags1"; with false
     * it is the bare "/hottags".
     */
    public static String hot_tags_path_get(boolean verPre) {
        return hot_tags + (verPre ? "1" : "");
    }

    public static String category_page_path_get() {
        return categories;
    }

    /**
     * Passes versionCode as the scale parameter of the deprecated skins path; getResourceUrl does
     * the same on the v3 skin endpoint.
     */
    public static String resource_path_get(int versionCode) {
        return resource + "?scale=" + versionCode;
    }

    public static String banner_path_get() {
        return banner;
    }

    public static String notification_path_get() {
        return notification;
    }

    public static String qiniu_server_path_get() {
        return qiniu_server;
    }

    public static String calendar_notice_get() {
        return calendar_notice_get;
    }

    /**
     * Adds the credential query only when TextUtil.isValidate accepts both token and uid. If
     * either fails, it returns the bare endpoint, the same as the no-argument overload.
     */
    public static String calendar_notice_get(String token, String uid) {
        String arg = "";
        // Both values are needed together, so one valid value alone still yields no query string.
        if (TextUtil.isValidate(token) && TextUtil.isValidate(uid)) {
            arg = "?token=" + token + "&uid=" + uid;
        }
        return calendar_notice_get + arg;
    }

    public static String getUpdateUrl() {
        return update;
    }

    public static String getTokenUrl() {
        return token;
    }

    public static String getAccountInfoUrl() {
        return useraccount_info_v4;
    }

    public static String getAccountUrl() {
        return useraccount;
    }

    public static String getUpdateAccountAvatarUrl() {
        return update_account_avatar;
    }

    public static String getUpdateAccountNickUrl() {
        return update_account_nick;
    }

    public static String getUploadFaceFile() {
        return upload_face_file;
    }

    public static String musics_path_get() {
        return musics;
    }

    public static String watermark_list_path_get(){
        return api_watermark_list;
    }

    public static String getLoginRenren() {
        return login_renren;
    }

    /**
     * null becomes "" rather than "null". Encoding is form-style UTF-8, so a space becomes "+" and
     * "&" becomes "%26". UTF-8 is a charset every Java platform must support, so the catch branch
     * is not expected to run. If it did, text would come back unencoded.
     */
    private static String urlEncode(String text) {
        try {
            text = text == null ? "" : java.net.URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
        }
        return text;
    }

    /**
     * token and uid are appended without encoding, so they must already be safe in a query string.
     * Under Java string concatenation, a null value appears as the text "null".
     */
    public static String getUserCollectionsUrl(String token, String uid){
        return user_collections + "?token=" + token + "&uid=" + uid;
    }

    public static String getUserCollectUrl(){
        return User_collect;
    }

    public static String getFontListUrl() {
        return font_list;
    }

    public static String getUserAddrecord() {
        return used_add_record;
    }

    /**
     * Always asks for key=upload_token. As in getUserCollectionsUrl, token and uid are appended as
     * given.
     */
    public static String getQiniuTokenUrl(String token, String uid){
        return token_qiniu + "?token=" + token + "&uid=" + uid + "&key=upload_token";
    }

    public static String getShareUrl() {
        return get_share_url;
    }

    public static String getStarTagUrl() {
        return api_star_tag;
    }

    public static String getStarListUrl() {
        return api_star_list;
    }

    public static String getCreateMemoryUrl() {
        return api_create_memory;
    }

    public static String getMemoryListUrl() {
        return api_memory_list;
    }

    public static String getSaveUserUrl() {
        return api_save_user;
    }

    public static String getApiDeleteMemoryUrl() {
        return api_delete_memory;
    }

    public static String getApiCreateUserInfo() {
        return api_create_user_info;
    }

    public static String getContactsImportUrl() {
        return api_contacts_import;
    }

    public static String getFavoriteStarUrl() {
        return api_favorite_star;
    }

    public static String getApiDeleteAnniversaryUrl() {
        return api_delete_anniversary;
    }

    public static String getApiClientConfigUrl() {
        return api_client_config;
    }

    public static String getRenrenFriendUrl() {
        return api_renren_friend;
    }

    public static String getWeiboFriendUrl() {
        return api_weibo_friend;
    }

    public static String getApiFeedback() {
        return api_feedback;
    }

    public static String getFriendUrl() {
        return api_get_friend;
    }

    public static String getStickersListUrl() {
        return stickers_list;
    }

    /**
     * Returns the current value, which can differ from the host baked into the cached fields if
     * Server was reassigned.
     */
    public static String getServer() {
        return Server;
    }

    public static String getHomeRecommendList() {
        return api_home_recommend;
    }

    @Deprecated
    public static String getCardList() {
        return api_card_list;
    }

    public static String getCardListV4() {
        return api_v4_card_search;
    }

    public static String getBannerList(){
        return api_banner_list;
    }

    public static String getMarketingList(){
        // Built at call time under /api/v4, giving Server + "/api/v4/activity/list".
        return appendPathV4("/activity/list");
    }

    public static String getScreenAd() {
        return api_screen_ad;
    }

    public static String getSearchHotWords() {
        return api_search_hot_words;
    }

    @Deprecated
    public static String getCategoryList() {
        return api_category_list;
    }

    /**
     * Uses the v4 card search endpoint with a fixed page of 1. For example id 42 gives
     * api_v4_card_search + "?id=42&currentpage=1".
     */
    public static String getOneCard(int id){
        return api_v4_card_search + "?id=" + id + "&currentpage=1";
    }

    /**
     * String form of getOneCard; the id is appended unencoded, so "7" gives the same URL as the
     * int 7.
     */
    public static String getOneCard(String id){
        return api_v4_card_search + "?id=" + id + "&currentpage=1";
    }

    public static String getUserShareUrl() {
        return api_user_share;
    }

    public static String getUserStatUrl() {
        return api_user_stat;
    }

    public static String getCollectUrl() {
        return api_user_collect;
    }

    public static String getAccountBindUrl(){
        return account_bind;
    }

    public static String getAccountBindPhoneUrl(){
        return account_bind_phone;
    }

    public static String getAccountBindSendCodeUrl(){
        return account_bind_send_code;
    }

    public static String getNotificationPop() {
        return api_user_notification_pop;
    }

    public static String getLoginSendCodeUrl(){
        return login_send_code;
    }

    public static String getActivityTemplateUrl() {
        return api_template_activity;
    }

    public static String getUserWorkTemplateUrl(){
        return api_template_uwork_list;
    }

    public static String getActivityVoteUrl() {
        return api_activity_vote;
    }

    public static String getActivityJoinUrl() {
        return api_activity_join;
    }

    /**
     * For versionCode 3 the result is api_resource + "?scale=3".
     */
    public static String getResourceUrl(int versionCode) {
        return api_resource + "?scale=" + versionCode;
    }

    public static String checkNickNameExist(){
        return api_user_nickname_exist;
    }

    public static String getDownloadUrl(){
        return api_download;
    }

    /**
     * Builds the URL on each call from the current Server and the locale data from LocaleCompat.
     */
    public static String getAgreementUrl(){
        LocaleCompat.LocaleData localeData = LocaleCompat.getCompatLocaleData();
        // Produces Server + "/protocol/v3?lang=" + language + "&region=" + country, with neither
        // value encoded.
        return String.format("%s/protocol/v3?lang=%s&region=%s",Server,localeData.getCompatLanguage(),localeData.getCompatCountry());
    }

    public static String getExpireTopicUrl(){
        return api_expire_topic;
    }

    public static String getExpireActivityUrl(){
        return api_expire_activity;
    }

    public static String getWorkSocialDataUrl(){
        return api_work_social_data;
    }

    public static String getUworkFavoriteUrl(){
        return api_uwork_favorite;
    }

    public static String getUserWorkCommentUrl(){
        return api_user_work_comment;
    }

    public static String getUserWorkCommentListUrl(){
        return api_user_work_comment_list;
    }

    public static String deleteUserWorkCommentUrl(){
        return api_user_work_comment_delete;
    }

    public static String getNotificationUnreadUrl(){
        return api_notification_unread;
    }

    public static String getNotificationMarkReadUrl(){
        return api_notification_mark_read;
    }

    public static String getNotificationListUrl(){
        return api_notification_list;
    }

    /**
     * Only a key query is added, with no token or uid. The key is appended unencoded.
     */
    public static String getDataUrlFromKey(String key){
        return token_qiniu + "?key=" + key;
    }

    public static String getHomeRecommendDeleteUrl(){
        return api_home_recommend_delete;
    }

    public static String getUserWorkDataUrl(){
        return api_user_work_data;
    }

    public static String getUserFollowerList(){
        return api_user_follow_list;
    }

    public static String getUserFansList(){
        return api_user_fans_list;
    }

    public static String getUserAttentionAction(){
        return api_user_attention;
    }

    public static String getHomeFollowListUrl(){
        // The appendPath getters below resolve on every call, producing Server + "/api/card/v3" +
        // the given path.
        return appendPath("/follow/feed/list");
    }

    public static String getCloudSettingUrl(){
        return appendPath("/user/config/set");
    }

    public static String getRecommendUserUrl(){
        return appendPath("/recommend/user/list");
    }

    public static String getRecommendWeiboUserUrl(){
        return appendPath("/recommend/user/weibo/list");
    }

    public static String getRecommendPhoneUserUrl(){
        return appendPath("/recommend/user/phone/list");
    }

    public static String getSearchUserUrl(){
        return appendPath("/user/search");
    }

    public static String setUserWorkLockUrl(){
        return api_user_work_lock;
    }

    public static String getUserWorkToIndexUrl(){
        return api_user_work_to_index;
    }

    public static String deleteUserWorkUrl(){
        return api_user_work_delete;
    }

    @Deprecated
    public static String getHomeUserProfileUrl(){
        return api_home_user_prefile;
    }

    public static String setHomeUserBgUrl(){
        return api_home_user_bg_set;
    }

    public static String getUWorkListUrl(){
        return api_user_work_list;
    }

    public static String getFavoriteUserListUrl(){
        // Concatenated on each call rather than cached, so it follows the current Server.
        return Server.concat("/api/card/v3/uwork/favorite/user/list");
    }

    public static String getReportUWorkUrl(){
        return Server.concat("/api/card/v3/user/report");
    }

    public static String getUserActivityList(){
        return api_user_activity_list;
    }

    /**
     * The one-line getters from here rebuild their v4 URL from Server on each call.
     */
    public static String getStickerCategoryUrl() { return appendPathV4("/sticker/tag/list"); }

    public static String getStickerListUrl() { return appendPathV4("/sticker/list"); }

    public static String getMusicTagUrl() { return appendPathV4("/music/tag/list"); }

    public static String getMusicUrl() { return appendPathV4("/music/list"); }

    public static String getCreateUserWorkUrl() { return appendPathV4("/user/work/create"); }

    public static String getUpdateUserWorkUrl() { return appendPathV4("/user/work/update");}

    public static String getUserLoginUrl() { return appendPathV4("/user/login"); }

    public static String getUserLoginSmsUrl() { return appendPathV4("/user/login/sms"); }

    public static String getBindPhoneSmsUrl() { return appendPathV4("/user/bind/phone/sms"); }

    public static String getBindPhoneUrl() { return  appendPathV4("/user/bind/phone"); }

    public static String getAccountBindV4Url() { return appendPathV4("/user/bind/list"); }

    /**
     * Public constants, but they are computed from Server during class initialization, so later
     * assignments to Server do not change them.
     */
    public final static String API_V4_SIGN_IN = Server.concat("/api/v4/user/signin");
    public final static String API_V4_WELFARE_BANNER_LIST = Server.concat("/api/v4/welfare/banner/list");
    public final static String API_V4_WELFARE_TASK_STATUS = Server.concat("/api/v4/welfare/task/status");
    public final static String API_V4_WELFARE_TASK_SET = Server.concat("/api/v4/welfare/task");

    /**
     * The "%s/%s" format adds the slash, so the path is given without a leading one: Server +
     * "/api/invite/getActivity".
     */
    public static String getInviteActivityUrl() { return String.format("%s/%s", Server, "api/invite/getActivity"); }

    public static String getInviteShareUrl() { return appendPathV4("/user/invite"); }

    public static String getAdminBlockUrl() { return appendPathV4("/user/block/global"); }

    public static String getFontChainList(){
        return api_font_chain_list;
    }
    /**
     * For batch 2 the result is api_font_chain_list + "?font_chain_batch=2".
     */
    public static String getFontChainKey(int fontChainBatch){
        return api_font_chain_list + "?font_chain_batch=" + fontChainBatch;
    }
    public static String getFontListV4(){
        return api_font_list;
    }

    /**
     * The mall getters that follow all live under Server + "/api/v4/mall", built at call time.
     */
    public static String getUserCouponUrl(){
        return appendPathV4("/mall/user/coupon/list");
    }

    public static String getUserBalanceUrl(){
        return appendPathV4("/mall/user/wallet");
    }

    public static String getTransactionsUrl(){
        return appendPathV4("/mall/user/transactions");
    }

    public static String getPriceListUrl(){
        return appendPathV4("/mall/exchange");
    }

    public static String getOrderConfirmUrl(){
        return appendPathV4("/mall/order/confirm");
    }

    public static String getOrderCancelUrl(){
        return appendPathV4("/mall/order/cancel");
    }

    public static String getOrderCreateUrl(){
        return appendPathV4("/mall/order/create");
    }

    public static String getPurchaseUrl(){
        return appendPathV4("/mall/purchase");
    }

    public static String getCallPaymentUrl(){
        return appendPathV4("/mall/user/topup");
    }

    /**
     * Path under /api/v4/user/block, which differs from the global variant built by
     * getAdminBlockUrl.
     */
    public static String getApiUserBlockUrl(){
        return appendPathV4("/user/block");
    }

    public static String getApiUserProfileUrl(){
        return appendPathV4("/user/profile");
    }

    public static String getPurchasedUrl(){
        return appendPathV4("/mall/purchased");
    }

    public static String getApiCategoryList(){
        return appendPathV4("/card/category/list");
    }

    /**
     * Like the other v4 getters, this returns Server + "/api/v4/fortune/query" using the host at
     * call time.
     */
    public static String getApiFortuneList(){
        return appendPathV4("/fortune/query");
    }
}
