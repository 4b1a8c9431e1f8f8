/*
 * Fixes BaseModel's type argument to HomeAttentionDataBean, a single page of feed items.
 */
package com.welraria.g2u.model.social;

import com.welraria.g2u.model.BaseModel;

public class HomeAttentionModel extends BaseModel<HomeAttentionDataBean> {
}
