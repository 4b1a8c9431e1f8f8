/*
 * Holds H5 and store base URLs for release and debug, a local error page served from assets, and
 * an order request code.
 */
package com.welraria.g2u;

public interface WebConstants {

    String H5_SERVER_RELEASE = "http://h5.cards.example/";
    String H5_SERVER_DEBUG = "http://h5.staging.cards.example/";

    String STORE_WEB_URL_RELEASE = "http://mall.cards.example:3000/";
    String STORE_WEB_URL_DEBUG = "http://mall.staging.cards.example:3000/";

    String WEB_ERROR_PAGE = "file:///android_asset/error.html";

    String WEB_OBJECT = "";

    /**
     * Other
     */
    int REQUEST_CREATE_ORDER_CODE = 1;
}
