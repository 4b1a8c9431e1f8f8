package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * Answer to a daily sign-in or a finished welfare task: the coins awarded.
 */
public class SignInModel extends BaseModel<SignInModel.SignInData> {

    public static class SignInData implements Serializable {

        private int bonus;

        public int getBonus() {
            return bonus;
        }
    }
}
