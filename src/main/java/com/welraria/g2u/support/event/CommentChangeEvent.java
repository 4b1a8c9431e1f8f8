/*
 * Describes a change to comments on one uwork id: whether a comment was added, a comment count and
 * the comment itself.
 */
package com.welraria.g2u.support.event;

import com.welraria.g2u.model.CommentBean;

public class CommentChangeEvent {
    private boolean add;
    private int uworkId;
    private int commentNum;

    private CommentBean comment;

    /**
     * All four values are stored as given. Nothing ties commentNum to add, and comment is not
     * checked for null.
     */
    public CommentChangeEvent(boolean add, int uworkId, int commentNum, CommentBean comment) {
        this.add = add;
        this.uworkId = uworkId;
        this.commentNum = commentNum;
        this.comment = comment;
    }

    public int getUworkId() {
        return uworkId;
    }

    public void setUworkId(int uworkId) {
        this.uworkId = uworkId;
    }

    public boolean isAdd() {
        return add;
    }

    /**
     * Every field has a setter, so a receiver may see values changed after posting if the instance
     * is shared.
     */
    public void setAdd(boolean add) {
        this.add = add;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public CommentBean getComment() {
        return comment;
    }

    public void setComment(CommentBean comment) {
        this.comment = comment;
    }
}
