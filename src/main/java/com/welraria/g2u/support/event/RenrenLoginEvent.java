/*
 * Carries a user info model together with the OkHttp Call and Response it came with, plus a flag
 * for showing a loading indicator.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.UserInfoModel;

import okhttp3.Call;
import okhttp3.Response;

public class RenrenLoginEvent {
    private UserInfoModel userInfoModel;
    private Call call;
    private Response response;
    private boolean showLoading;

    /**
     * The Response is held as passed in. Whoever consumes it takes on closing its body, as OkHttp
     * requires once a response is no longer needed.
     */
    public RenrenLoginEvent(UserInfoModel userInfoModel, Call call, Response response, boolean showLoading) {
        this.userInfoModel = userInfoModel;
        this.call = call;
        this.response = response;
        this.showLoading = showLoading;
    }

    public UserInfoModel getUserInfoModel() {
        return userInfoModel;
    }

    /**
     * Every field has a setter, so any of the four can be swapped after construction.
     */
    public void setUserInfoModel(UserInfoModel userInfoModel) {
        this.userInfoModel = userInfoModel;
    }

    public Call getCall() {
        return call;
    }

    public void setCall(Call call) {
        this.call = call;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
