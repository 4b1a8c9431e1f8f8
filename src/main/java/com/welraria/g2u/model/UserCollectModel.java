package com.welraria.g2u.model;

/**
 * Answer to collecting or uncollecting a template; the data is not read.
 */
public class UserCollectModel extends BaseModel<Object> {
}
