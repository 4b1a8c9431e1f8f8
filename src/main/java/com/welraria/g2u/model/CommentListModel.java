/*
 * Here data is an object that holds the comments under list, not a bare list as in the list-typed
 * models.
 */
package com.welraria.g2u.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments on a work.
 */
public class CommentListModel extends BaseModel<CommentListModel.CommentListBean> {

    public static class CommentListBean implements Serializable {

        private List<CommentBean> list;

        public List<CommentBean> getList() {
            return list;
        }
    }
}
