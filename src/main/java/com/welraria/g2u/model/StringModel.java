package com.welraria.g2u.model;

/**
 * 返回String数据
 */
public class StringModel extends BaseModel<String> {
}
