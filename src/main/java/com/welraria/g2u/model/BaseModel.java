/*
 * Generic response envelope that the typed model classes extend, fixing T to their own data type.
 * Its fields are filled either by parserBase from a JSONObject or through the setters.
 */
package com.welraria.g2u.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Envelope of every backend answer: {succeed, code, message, data}.
 */
public class BaseModel<T> implements Serializable {

    public static final String FIELD_NAME_SUCCEED = "succeed";
    public static final String FIELD_NAME_CODE = "code";
    public static final String FIELD_NAME_MESSAGE = "message";
    public static final String FIELD_NAME_DATA = "data";

    private boolean succeed;
    private int code;
    private String message;
    private T data;

    /**
     * Reads succeed, code and message from a raw answer; data is left to the caller.
     */
    public void parserBase(JSONObject jsonObject) {
        // A null object leaves every field as it was.
        if (jsonObject == null) {
            return;
        }
        // opt lookups default missing keys to false and 0, and the explicit null fallback makes a
        // missing message null rather than empty.
        succeed = jsonObject.optBoolean(FIELD_NAME_SUCCEED);
        code = jsonObject.optInt(FIELD_NAME_CODE);
        message = jsonObject.optString(FIELD_NAME_MESSAGE, null);
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
