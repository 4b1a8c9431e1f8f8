// Stands in for GrowingIO's LoginAPI (plain stand-in, no real service): no circle log-in, so no token or user.
package com.growingio.android.sdk.api;

public class LoginAPI {
    private static final LoginAPI INSTANCE = new LoginAPI();
    private String token;
    private String userId;

    public static LoginAPI getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
