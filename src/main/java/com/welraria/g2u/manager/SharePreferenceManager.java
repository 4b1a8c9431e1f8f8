/*
 * Wraps the app's key-value storage behind one shared instance that spreads data over several
 * named preference files: user data, faces, settings, Sina, update, notification, home message,
 * home ads, platform auth, search words, splash ad and daily sign-in. Most methods get a
 * SharePreferenceUtil for a file name, chain puts and end with save(), or read one key with a
 * fallback default. Some keys are built from arguments, such as a user id plus today's date, a
 * version code or an enum name, so each value gets its own entry. putLoginInfo fans one login out
 * to several stores, and the clear methods wipe whole files rather than single keys.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.welraria.g2u.model.ScreenAdModel;
import com.welraria.g2u.model.UserCloudSetting;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.local.MessageNumberModel;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.SharePreferenceUtil;
import com.welraria.g2u.utils.TextUtil;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SharePreferenceManager {
    private static SharePreferenceManager mInstance;
    /**
     * Replaced by getInstance whenever a non-null context is passed, so every read and write uses
     * the most recent such context.
     */
    private Context mContext;

    /**
     * Each NAME_ constant is a preference file name; keys are scoped per file, so the same key in
     * two files names two separate entries.
     */
    private final String NAME_USER_DATA = "user_data";
    private final String NAME_ACCOUNT_DATA = "account_data";
    private final String NAME_FACE_DATA = "face_data";
    private final String NAME_SETTING = "setting";
    private final String NAME_SINA = "sina";
    private final String NAME_UPDATE = "update";
    private final String NAME_NOTIFICATION = "notification";
    private final String NAME_HOME_MESSAGE = "home_message";
    private final String NAME_FRIEND_PLATFORM_AUTH = "friend_platform_auth";
    private final String NAME_HOME_AD = "home_ad";
    private final String NAME_SEARCH_WORD = "search_word";
    private final String NAME_ADVERT_DATA = "advert_data";//开屏广告数据存储
    private final String NAME_SIGN_IN_DATA = "sign_in_data";//签到数据存储

    /**
     * Creates the instance on the first call, then swaps in the given context on every call where
     * it is non-null. A null context on the first call leaves mContext null until a later call
     * supplies one.
     */
    public static SharePreferenceManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SharePreferenceManager(context);
        }
        if (context != null) {
            mInstance.mContext = context;
        }
        return mInstance;
    }

    private SharePreferenceManager(Context context) {
        mContext = context;
    }

    /**
     * Records the streak count only once per user per calendar day. If getSignIn already finds a
     * value under today's key, later calls that day are ignored, even with a different signDays.
     */
    public void putSignIn(String userId,int signDays){
        if(getSignIn(userId) != -1){
            return;
        }
        String key = "";
        String date = DateUtil.formatDateGeneral(Calendar.getInstance().getTimeInMillis());
        // The key joins the user id and today's date as formatted by DateUtil.formatDateGeneral;
        // for example, user "42" gives "42_sign_on_" followed by that date string, so each new day
        // starts with no entry.
        key = String.format("%s_sign_on_%s",userId,date);
        SharePreferenceUtil.getPrefs(mContext,NAME_SIGN_IN_DATA).putInt(key,signDays).save();
    }

    /**
     * Returns today's stored count for the user, or -1 when nothing was saved today or the stored
     * value is not an int (the ClassCastException is caught and logged). putSignIn uses this -1 to
     * decide whether to write.
     */
    public int getSignIn(String userId){
        int signDays = -1;
        try{
            String key = "";
            String date = DateUtil.formatDateGeneral(Calendar.getInstance().getTimeInMillis());
            key = String.format("%s_sign_on_%s",userId,date);
            signDays = SharePreferenceUtil.getPrefs(mContext,NAME_SIGN_IN_DATA).getInt(key,-1);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        return  signDays;
    }

    /**
     * Writes whatever the serializer returns for the bean, even for a null bean. The token is
     * stored only when non-empty, so an empty one never overwrites a saved token, and the bean's
     * cloud settings are saved. The face list is then read back through getFaces, which parses the
     * JSON just stored, and is copied into the face_data file.
     */
    public void putLoginInfo(UserInfoModel.UserBean bean) {
        String json = JsonParserUtil.serializeToJson(bean);
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).putString("user_info_json", json).save();
        if (bean != null) {
            String token = bean.getToken();
            if (!TextUtils.isEmpty(token)) {
                putToken(token);
            }

            putUserCloudSetting(bean.getConfigs());
        }
        putFaceInfo(getFaces());
    }

    public UserInfoModel.UserBean getLoginInfo() {
        // The fallback string handed to the parser is null when no login has been saved.
        return JsonParserUtil.parse(SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).getString("user_info_json", null), UserInfoModel.UserBean.class, null);
    }

    /**
     * 获取用户的U币数额
     * @return 返回U币数额
     */
    public int getUserBalance(){
        // Defaults to 0 when no balance is saved. The key lives in user_data, so clearLoginInfo
        // resets it as well.
        return SharePreferenceUtil.getPrefs(mContext,NAME_USER_DATA).getInt("user_balance",0);
    }

    /**
     * 保存用户的U币数额
     * @param balance 用户U币数额
     */
    public void putUserBalance(int balance){
        SharePreferenceUtil.getPrefs(mContext,NAME_USER_DATA).putInt("user_balance",balance).save();
    }

    public void putUserCloudSetting(UserCloudSetting userCloudSetting){
        String json = JsonParserUtil.serializeToJson(userCloudSetting);
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).putString("user_cloud_setting", json).save();
    }

    public UserCloudSetting getUserCloudSetting() {
        // Unlike getLoginInfo, the fallback string here is empty rather than null when nothing is
        // stored.
        return JsonParserUtil.parse(SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).getString("user_cloud_setting", ""), UserCloudSetting.class, null);
    }

    @Deprecated
    public void putFaceInfo(List<UserInfoModel.FacesBean> list) {
        String json = JsonParserUtil.serializeToJson(list);
        SharePreferenceUtil.getPrefs(mContext, NAME_FACE_DATA).putString("user_face_info_json", json).save();
    }

    public List<UserInfoModel.FacesBean> getFaceListInfo() {
        // Reads the list that putLoginInfo copies from the login bean. It sits in its own file, so
        // clearAccountInfo removes it but clearLoginInfo does not.
        return JsonParserUtil.parseList(SharePreferenceUtil.getPrefs(mContext, NAME_FACE_DATA).getString("user_face_info_json", null), new TypeToken<List<UserInfoModel.FacesBean>>() {
        }.getType(), null);
    }

    public String getToken() {
        // Returns an empty string, not null, when no token was saved or after clearLoginInfo.
        return SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).getString("user_token", "");
    }

    @Deprecated
    public String getAccountToken() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_ACCOUNT_DATA).getString("account_token", "");
    }

    public List<UserInfoModel.FacesBean> getFaces() {
        // Derives faces from the stored login bean rather than the face_data file. Returns null
        // when no login is stored; otherwise it returns whatever the bean's getFaces() gives.
        UserInfoModel.UserBean bean = getLoginInfo();
        return bean != null ? bean.getFaces() : null;
    }

    @Deprecated
    public void putAccountToken(String token) {
        SharePreferenceUtil.getPrefs(mContext, NAME_ACCOUNT_DATA).putString("account_token", token).save();
    }

    public void putToken(String token) {
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).putString("user_token", token).save();
    }

    public void clearLoginInfo() {
        // Clears the entire user_data file, so the login JSON, token, balance, cloud setting,
        // Renren form, unread counters, max ids and calendar read time all go at once.
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).clear();
    }

    public void clearAccountInfo() {
        // Clears only the face_data file; the account_data token is left in place.
        SharePreferenceUtil.getPrefs(mContext, NAME_FACE_DATA).clear();
    }

    public void putPush(boolean isPush) {
        SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).putBoolean("is_push", isPush).save();
    }

    public boolean isPush() {
        // Push reads as on until putPush(false) is stored.
        return SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).getBoolean("is_push", true);
    }

    public void putGuideVersion(String guideVersion) {
        SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).putString("guide_version_name", guideVersion).save();
    }

    public String getGuideVersion() {
        // Returns null, not an empty string, when no guide version was ever stored.
        return SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).getString("guide_version_name", null);
    }

    public void putUserGuide(UserGuideManager.GuideType guideType, boolean res) {
        // Bypasses SharePreferenceUtil and writes the setting file directly with apply(). The key
        // is "user_guide_" plus the lowercased enum constant name, so renaming a constant loses
        // its stored flag.
        SharedPreferences.Editor edit = mContext.getSharedPreferences(NAME_SETTING, Context.MODE_PRIVATE).edit();
        edit.putBoolean("user_guide_" + guideType.name().toLowerCase(), res);
        edit.apply();
    }

    public boolean getUserGuide(UserGuideManager.GuideType guideType) {
        // Reads true for any guide type that has never been stored.
        return mContext.getSharedPreferences(NAME_SETTING, Context.MODE_PRIVATE).getBoolean("user_guide_" + guideType.name().toLowerCase(), true);
    }

    public void putRenrenLoginForm(String username, String password) {
        // Both fields go to user_data in one chained save, so clearLoginInfo removes them
        // together.
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).putString("renren_username", username).putString("renren_password", password).save();
    }

    public String getRenrenUsername() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).getString("renren_username", "");
    }

    public String getRenrenPassword() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).getString("renren_password", "");
    }

    public String getWeiboAccessToken() {
        // Returns an empty string when the key is absent.
        return SharePreferenceUtil.getPrefs(mContext, NAME_SINA).getString("access_token", "");
    }

    public String getWeiboName() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_SINA).getString("weibo_name", "");
    }

    public void putWeiboName(String weiboName) {
        SharePreferenceUtil.getPrefs(mContext, NAME_SINA).putString("weibo_name", weiboName).save();
    }

    public int getPreVersionCode() {
        // Reads 0 when no version code has been stored yet, for example on a fresh install.
        return SharePreferenceUtil.getPrefs(mContext, NAME_UPDATE).getInt("version_code", 0);
    }

    public void putPreVersionCode(int versionCode) {
        SharePreferenceUtil.getPrefs(mContext, NAME_UPDATE).putInt("version_code", versionCode).save();
    }

    public int getUpgradeAlertCount(int versionCode) {
        // Each version code gets its own counter key; for example, version 120 reads
        // upgrade_alert_count_120, so a new version starts at 0.
        return SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).getInt("upgrade_alert_count_" + versionCode, 0);
    }

    public void putUpgradeAlertCount(int versionCode, int count) {
        SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).putInt("upgrade_alert_count_" + versionCode, count).save();
    }

    public int getAdvertisementCount(String time) {
        // The counter is keyed by the caller's time string, so a new string starts a fresh count
        // at 0 while older keys stay in the notification file.
        return SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).getInt("advertisement_count_" + time, 0);
    }

    public void putCurDaySmartBirthdayNotice(String time, boolean isNoticeSmartBirthday) {
        // The flag is keyed by the caller's time string; getCurDaySmartBirthdayNotice reads true
        // for any time string never stored.
        SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).putBoolean("is_notice_smartbirthday_" + time, isNoticeSmartBirthday).save();
    }

    public boolean getCurDaySmartBirthdayNotice(String time) {
        return SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).getBoolean("is_notice_smartbirthday_" + time, true);
    }

    public void putForbidSmartBirthdayNotice(boolean isForbidSmartBirthday) {
        SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).putBoolean("is_forbid_notice_smartbirthday", isForbidSmartBirthday).save();
    }

    public boolean getForbidSmartBirthdayNotice() {
        // The global opt-out defaults to false until putForbidSmartBirthdayNotice stores true.
        return SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).getBoolean("is_forbid_notice_smartbirthday", false);
    }

    public void putAdvertisementCount(String time, int count) {
        SharePreferenceUtil.getPrefs(mContext, NAME_NOTIFICATION).putInt("advertisement_count_" + time, count).save();
    }

    public void putPlatformAuthInfo(SHARE_MEDIA shareMedia, String authInfo) {
        // The key is the lowercased SHARE_MEDIA name plus "_auth"; for example, SINA gives
        // sina_auth. There is one entry per platform, overwritten on each put.
        SharePreferenceUtil.getPrefs(mContext, NAME_FRIEND_PLATFORM_AUTH).putString(String.format("%s_auth", shareMedia.name().toLowerCase()), authInfo).save();
    }

    public String getPlatformAuthInfo(SHARE_MEDIA shareMedia) {
        return SharePreferenceUtil.getPrefs(mContext, NAME_FRIEND_PLATFORM_AUTH).getString(String.format("%s_auth", shareMedia.name().toLowerCase()), "");
    }

    // 清除第三方授权
    public void clearAuthInfo() {
        // Removes auth data for every platform at once, since all of it sits in one file.
        SharePreferenceUtil.getPrefs(mContext, NAME_FRIEND_PLATFORM_AUTH).clear();
    }

    public void putWatermark(boolean flag) {
        SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).putBoolean("watermark", flag).save();
    }

    public boolean getWatermark() {
        // The watermark reads as on until false is stored.
        return SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).getBoolean("watermark", true);
    }

    /**
     * 保存默认水印内容
     * @param watermarkInfo
     */
    public void putWatermarkInfo(String watermarkInfo){
        SharePreferenceUtil.getPrefs(mContext,NAME_SETTING).putString("watermark_info",watermarkInfo).save();
    }

    /**
     * 获取保存的默认水印
     * @return 返回默认水印内容
     */
    public String getWatermarkInfo(){
        // Returns an empty string when no default watermark text has been saved.
        return SharePreferenceUtil.getPrefs(mContext,NAME_SETTING).getString("watermark_info","");
    }

    public int getHomeAdCount(String adId) {
        // Each ad has its own counter, keyed by ad id; for example, id "7" reads home_ad_count_7,
        // and ids never stored read 0.
        return SharePreferenceUtil.getPrefs(mContext, NAME_HOME_AD).getInt("home_ad_count_" + adId, 0);
    }

    public void putHomeAdCount(String adId, int count) {
        SharePreferenceUtil.getPrefs(mContext, NAME_HOME_AD).putInt("home_ad_count_" + adId, count).save();
    }

    public List<String> getHomeMessage() {
        String json = SharePreferenceUtil.getPrefs(mContext, NAME_HOME_MESSAGE).getString("home_message", "");
        // A missing or empty entry yields a new mutable empty list. Otherwise the JSON is
        // deserialized as a raw List, so the element types come from the parser and are not
        // checked as String.
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return JsonParserUtil.deserializeByJson(json, List.class);
    }

    public void putHomeMessage(List<String> list) {
        SharePreferenceUtil.getPrefs(mContext, NAME_HOME_MESSAGE).putString("home_message", JsonParserUtil.serializeToJson(list)).save();
    }

    /**
     * Builds a fresh model from user_data on each call, with every counter and max id defaulting
     * to 0. There is a calendar unread count but no calendar max id.
     */
    public MessageNumberModel getMessageCenterNumber() {
        SharePreferenceUtil preference = SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA);
        MessageNumberModel messageNumberModel = new MessageNumberModel();
        messageNumberModel.setMessageUnread(preference.getInt("unread_message", 0));
        messageNumberModel.setCalendarUnread(preference.getInt("unread_calendar", 0));
        messageNumberModel.setSupportUnread(preference.getInt("unread_support", 0));
        messageNumberModel.setCommentUnread(preference.getInt("unread_comment", 0));
        messageNumberModel.setFollowUnread(preference.getInt("unread_follow", 0));
        messageNumberModel.setMessageMaxId(preference.getInt("maxid_message", 0));
        messageNumberModel.setSupportMaxId(preference.getInt("maxid_support", 0));
        messageNumberModel.setCommentMaxId(preference.getInt("maxid_comment", 0));
        messageNumberModel.setFollowMaxId(preference.getInt("maxid_follow", 0));
        return messageNumberModel;
    }

    public void putMessageCenterUnread(int messageFlag, int calendarFlag, int supportFlag, int commentFlag, int followFlag) {
        // Overwrites all five unread counters in one save, so callers must also pass current
        // values for the categories they are not changing.
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA)
                .putInt("unread_message", messageFlag)
                .putInt("unread_calendar", calendarFlag)
                .putInt("unread_support", supportFlag)
                .putInt("unread_comment", commentFlag)
                .putInt("unread_follow", followFlag).save();
    }

    public void putMessageCenterMaxId(int messageMaxId, int supportMaxId, int commentMaxId, int followMaxId) {
        // Writes the four max ids in one save; calendar has no max id.
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA)
                .putInt("maxid_message", messageMaxId)
                .putInt("maxid_support", supportMaxId)
                .putInt("maxid_comment", commentMaxId)
                .putInt("maxid_follow", followMaxId).save();
    }

    public void putCalendarReadTime() {
        // Stores the current wall-clock time in milliseconds; getCalendarReadTime returns 0 until
        // this has run.
        SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).putLong("read_calendar_time", System.currentTimeMillis()).save();
    }

    public long getCalendarReadTime() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_USER_DATA).getLong("read_calendar_time", 0);
    }
    
    @Deprecated
    public void putDownloadStickerId(String downloadStickerId) {
        SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).putString("download_media_id", downloadStickerId).save();
    }

    @Deprecated
    public String getDownloadStickerId() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).getString("download_media_id", "");
    }

    public void putSearchWordByFriend(List<String> list) {
        SharePreferenceUtil.getPrefs(mContext, NAME_SEARCH_WORD).putString("search_word_friend", JsonParserUtil.serializeToJson(list)).save();
    }

    public List<String> getSearchWordByFriend() {
        // The parse fallback is null, so a missing entry or a failed parse is replaced by a new
        // empty list below, and callers never receive null.
        List<String> list = JsonParserUtil.parse(SharePreferenceUtil.getPrefs(mContext, NAME_SEARCH_WORD).getString("search_word_friend", ""), List.class, null);
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    public void putUworkDetailEnableVolume(int id, boolean flag) {
        // Each item has its own key; for example, id 7 gives 7_uwork_detail_enable_volume. Volume
        // reads false for any id never stored.
        SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).putBoolean(String.format("%d_uwork_detail_enable_volume", id), flag).save();
    }

    public boolean getUworkDetailEnableVolume(int id) {
        return SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).getBoolean(String.format("%d_uwork_detail_enable_volume", id), false);
    }

    /**
     * 获取是否存在草稿箱内容
     * @return 返回草稿箱状态，true：草稿箱中存在内容，false:草稿箱没有新内容
     */
    public boolean getDraftMessage(){
        // Reads true until putDraftMessage stores a value, so a never-set state counts as having
        // draft content.
        return SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).getBoolean("draft_message",true);
    }

    /***
     * 如果使用户创建或者删除草稿箱内容，需要更改该草稿箱状态
     * @param isDraft 草稿箱中的状态
     */
    public void putDraftMessage(boolean isDraft){
        SharePreferenceUtil.getPrefs(mContext, NAME_SETTING).putBoolean("draft_message",isDraft).save();
    }

    /**
     * 保存开屏广告的模型
     * @param advertModel 开屏广告显示的数据模型
     */
    public void putAdvertData(ScreenAdModel.DataBean advertModel,String filePath,String bgPath,String btnPath){
        // Each of the three paths must pass TextUtil.isNull. If any fails, nothing is written, and
        // a previously saved ad and its advert_show flag stay as they were.
        if(TextUtil.isNull(filePath)||TextUtil.isNull(bgPath)||TextUtil.isNull(btnPath)){
            return;
        }
        // The model and the three paths go under separate keys with advert_show set to true, and a
        // single save() at the end writes them together.
        SharePreferenceUtil preferenceUtil = SharePreferenceUtil.getPrefs(mContext,NAME_ADVERT_DATA);
        preferenceUtil.putObject("advert_model",advertModel);
        preferenceUtil.putString("advert_file_path",filePath);
        preferenceUtil.putString("advert_bg_path",bgPath);
        preferenceUtil.putString("advert_btn_path",btnPath);
        preferenceUtil.putBoolean("advert_show",true);
        preferenceUtil.save();
        LogUtil.d("splash==>","开屏保存成功!");
    }

    /**
     * 获取开屏广告的模型
     * @return {@link ScreenAdModel.DataBean}
     */
    public ScreenAdModel.DataBean getAdvertModel(){
        SharePreferenceUtil preferenceUtil = SharePreferenceUtil.getPrefs(mContext,NAME_ADVERT_DATA);
        // advert_show gates the read. It is false until putAdvertData succeeds, and again after
        // clearAdvertData, in which case null is returned without touching the model.
        boolean needShow = preferenceUtil.getBoolean("advert_show",false);
        LogUtil.d("splash==>","is show advert = "+needShow);
        if(!needShow){
            return null;
        }
        ScreenAdModel.DataBean advertModel = null;
        try {
            // The paths are reattached to the restored object from their own keys. Any exception,
            // such as a ClassCastException or a null stored object failing at setFilePath, is
            // caught and turned into a null result.
            advertModel = (ScreenAdModel.DataBean) preferenceUtil.getObject("advert_model");
            advertModel.setFilePath(preferenceUtil.getString("advert_file_path",""));
            advertModel.setBgimgPath(preferenceUtil.getString("advert_bg_path",""));
            advertModel.setBtnimgPath(preferenceUtil.getString("advert_btn_path",""));
            LogUtil.d("splash==>","开屏数据获取成功="+advertModel);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d("splash==>","获取开屏数据失败");
            return null;
        }
        return advertModel;
    }

    public void clearAdvertData(){
        // Clearing the whole file also drops advert_show, so getAdvertModel returns null
        // afterwards.
        SharePreferenceUtil preferenceUtil = SharePreferenceUtil.getPrefs(mContext,NAME_ADVERT_DATA);
        preferenceUtil.clear();
    }
}
