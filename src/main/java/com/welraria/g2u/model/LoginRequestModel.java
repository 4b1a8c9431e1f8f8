package com.welraria.g2u.model;

import java.util.Map;

/**
 * Body of a social log-in or account bind: the platform type and what the platform returned;
 * a bind also carries the current token and uid.
 */
public class LoginRequestModel {

    private String token;
    private String uid;
    private String type;
    private Map<String, String> data;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setData(Map<String, String> data) {
        this.data = data;
    }
}
