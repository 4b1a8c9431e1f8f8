/*
 * Holds a single token string, read and replaced through one getter and setter pair.
 */
package com.welraria.g2u.model;

public class AccountTokenModel {
    private String _token;

    public String get_token() {
        return _token;
    }

    public void set_token(String _token) {
        this._token = _token;
    }
}
