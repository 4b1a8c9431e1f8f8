/*
 * Response model carrying a VoteListBean, which pairs a string list value with its VoteItemBean
 * entries.
 */
package com.welraria.g2u.model.article;

import com.welraria.g2u.model.BaseModel;

import java.util.List;

public class PageVoteModel extends BaseModel<PageVoteModel.VoteListBean> {
    /**
     * Holds the same text as the name of VoteListBean's list field.
     */
    public static String FIELD_NAME_LIST = "list";

    public static class VoteListBean {
        private String list;
        private List<VoteItemBean> items;

        public String getList() {
            return list;
        }

        public void setList(String list) {
            this.list = list;
        }

        public List<VoteItemBean> getItems() {
            return items;
        }

        public void setItems(List<VoteItemBean> items) {
            this.items = items;
        }
    }
}
