package com.welraria.g2u.model;

/**
 * Share data of a published work; data is what the share sheet shows.
 */
public class UserWorkShareModel extends BaseModel<ShareBean> {
}
