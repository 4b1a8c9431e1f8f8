package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * Answer to the upload-token request; data holds the token for the upload service.
 */
public class UploadTokenModel extends BaseModel<UploadTokenModel.DataBean> {

    public static class DataBean implements Serializable {

        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
