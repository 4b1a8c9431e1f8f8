/*
 * Builds web page links from two switchable base addresses, the H5 server and the store server.
 * changeWebUrl picks staging or production values for both, so it must run before links are built.
 * Store links get user info added by UrlUtil.appendUserInfo, and isFromStore recognises them
 * again. It also packs an order into an Intent and reads an invite id from a link.
 */
package com.welraria.g2u.helper;

import android.content.Intent;

import com.welraria.g2u.model.transaction.OrderInfoModel;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.utils.UrlUtil;

import java.util.Locale;

public class WebPathHelper {
    public static String SERVER = "http://h5.webapp.example/";
    public static String STORE_SERVER = "http://mall.webapp.example:3000/";
    /**
     * Computed once when the class loads, from the SERVER value at that moment; changeWebUrl does
     * not update it.
     */
    private static String inviteUrl = SERVER.concat("invite/app_index.html");

    public static void changeWebUrl(boolean isDebug) {
        if (isDebug) {
            SERVER = "http://h5.staging.webapp.example/";
            STORE_SERVER = "http://mall.staging.webapp.example:3000/";
        } else {
            SERVER = "http://h5.webapp.example/";
            STORE_SERVER = "http://mall.webapp.example:3000/";
        }
    }

    public static String getVersionIntroUrl(){
        LocaleCompat.LocaleData localeData = LocaleCompat.getCompatLocaleData();
        // Adds the compat language and country as the lang and region query parameters to SERVER's
        // version/version.html page.
        return String.format("%sversion/version.html?lang=%s&region=%s",SERVER,localeData.getCompatLanguage(),localeData.getCompatCountry());
    }

    public static boolean isFromStore(String url){
        // True for the bare store root, the root with user info, or any root plus "?tabIndex="
        // link; url must not be null, since startsWith is reached whenever both equality checks
        // fail.
        return STORE_SERVER.equals(url) || getStoreUrl().equals(url) || url.startsWith(STORE_SERVER.concat("?tabIndex="));
    }

    public static String getStoreUrl(){
        return UrlUtil.appendUserInfo(STORE_SERVER);
    }

    public static String getShorePageUrl(int index) {
        // Index 2 gives STORE_SERVER plus "?tabIndex=2" before the user info is appended.
        return UrlUtil.appendUserInfo(STORE_SERVER.concat("?tabIndex=" + index));
    }

    public static String getStoreProductDetailUrl(int productId){
        // Locale.US keeps the id in ASCII digits, so 42 gives card/42.
        return UrlUtil.appendUserInfo(STORE_SERVER.concat(String.format(Locale.US, "card/%d", productId)));
    }

    public static String getAddUserInfoUrl(String url){
        return UrlUtil.appendUserInfo(url);
    }

    public static Intent getCreateOrderData(OrderInfoModel model){
        Intent data = new Intent();
        // The order travels as a JSON string under the order_info key.
        data.putExtra("order_info", JsonParserUtil.serializeToJson(model));
        return data;
    }

    public static int getInviteId(String url) {
        // Stays -1 when ia_id is absent or not numeric; a link ending in ia_id=15 gives 15.
        int inviteId = -1;

        String inviteIdStr = UrlUtil.queryStringByKey(url, "ia_id");
        if (StringUtils.isNumeric(inviteIdStr)) {
            inviteId = StringUtils.stringToNumeric(inviteIdStr);
        }
        return inviteId;
    }
}
