/*
 * Fixes BaseModel's type argument to a list of FriendUserRecommendData entries.
 */
package com.welraria.g2u.model.social;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class FriendRecommendModel extends BaseModel<List<FriendUserRecommendData>>{
}
