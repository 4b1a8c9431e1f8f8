/*
 * Binds BaseModel's type parameter to CodeBean, a plain holder whose integer code and expire_in
 * values are read and set through getters and setters.
 */
package com.welraria.g2u.model;

public class VerificationCodeModel extends BaseModel<VerificationCodeModel.CodeBean> {
    public static class CodeBean {
        private int code;
        private int expire_in;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getExpire_in() {
            return expire_in;
        }

        public void setExpire_in(int expire_in) {
            this.expire_in = expire_in;
        }
    }
}
