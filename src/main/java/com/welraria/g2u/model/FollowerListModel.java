/*
 * Describes one page of a follower-list response. The ListBean payload carries the FollowerModel
 * entries plus a StateBean with paging details, and exposes both through getters only, with no
 * setters in the shown code.
 */
package com.welraria.g2u.model;

import java.util.List;

public class FollowerListModel extends BaseModel<FollowerListModel.ListBean>{


    public static class ListBean {
        /**
         * list : [{"id":0,"user_id":0,"status":1,"user":{"id":0,"u_number":"string","username":"string","avatar_url":"string","country":"string","nickname":"string","signature":"string","real_name":"string","display_name":"string","followed":false,"follow_count":0,"fans_count":0,"fav_count":0,"mobile":0,"uwork_count":0}}]
         * stat : {"total":0,"prev_page_url":"string","next_page_url":"string","last_page":0,"current_page":0}
         */

        private StateBean stat;
        private List<FollowerModel> list;

        public List<FollowerModel> getList() {
            return list;
        }

        public StateBean getStat() {
            return stat;
        }

    }
}
