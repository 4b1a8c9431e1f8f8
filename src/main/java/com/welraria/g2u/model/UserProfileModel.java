package com.welraria.g2u.model;

/**
 * A user's public profile; data is the user.
 */
public class UserProfileModel extends BaseModel<UserInfoModel.UserBean> {
}
