/*
 * Holds the same entries as FriendRecommendModel one level deeper: the payload is a
 * FriendSourceData object, and its list field holds the recommendations.
 */
package com.welraria.g2u.model.social;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class FriendSourceModel extends BaseModel<FriendSourceModel.FriendSourceData>{

    public static class FriendSourceData{
        private List<FriendUserRecommendData> list;

        public List<FriendUserRecommendData> getList() {
            return list;
        }

        public void setList(List<FriendUserRecommendData> list) {
            this.list = list;
        }
    }
}
