/*
 * Keeps plain per-kind counters and read cursors, with no checks, and works out the totals each
 * tab shows on every call. No derived value is stored, so setting one counter changes every sum
 * and array that includes it at once.
 */
package com.welraria.g2u.model.local;

/**
 * Unread counts and read cursors (max ids) of the message centre, as kept on the device.
 * Notifications are the favorite (support), comment and follow counts together.
 */
public class MessageNumberModel {

    private int messageUnread;
    private int calendarUnread;
    private int supportUnread;
    private int commentUnread;
    private int followUnread;
    /**
     * Only the system message, favorite, comment and follow kinds have a max id; calendar has
     * none.
     */
    private int messageMaxId;
    private int supportMaxId;
    private int commentMaxId;
    private int followMaxId;

    /**
     * Unread per notification sub-tab: favorite, comment, follow.
     */
    public int[] getNotificationUnreadArray() {
        // Builds a new array on each call, so callers may change it freely; the order is always
        // favorite, comment, follow.
        return new int[]{supportUnread, commentUnread, followUnread};
    }

    public int getNotificationUnread() {
        // Example: 2 favorites, 3 comments and 0 follows give 5.
        return supportUnread + commentUnread + followUnread;
    }

    /**
     * All unread messages of every kind.
     */
    public int getSumUnread() {
        // Example: 4 system messages, 1 calendar reminder and the 5 notifications above give 10.
        return messageUnread + calendarUnread + getNotificationUnread();
    }

    /**
     * Unread per message-centre tab: notifications, reminders (calendar), system messages.
     */
    public int[] getViewUnreadArray() {
        // Tab order differs from field order, with notifications first and system messages last;
        // with the numbers above this gives {5, 1, 4}.
        return new int[]{getNotificationUnread(), calendarUnread, messageUnread};
    }

    public int getMessageUnread() {
        return messageUnread;
    }

    public void setMessageUnread(int messageUnread) {
        this.messageUnread = messageUnread;
    }

    public int getCalendarUnread() {
        return calendarUnread;
    }

    public void setCalendarUnread(int calendarUnread) {
        this.calendarUnread = calendarUnread;
    }

    public int getSupportUnread() {
        return supportUnread;
    }

    public void setSupportUnread(int supportUnread) {
        this.supportUnread = supportUnread;
    }

    public int getCommentUnread() {
        return commentUnread;
    }

    public void setCommentUnread(int commentUnread) {
        this.commentUnread = commentUnread;
    }

    public int getFollowUnread() {
        return followUnread;
    }

    public void setFollowUnread(int followUnread) {
        this.followUnread = followUnread;
    }

    public int getMessageMaxId() {
        return messageMaxId;
    }

    public void setMessageMaxId(int messageMaxId) {
        this.messageMaxId = messageMaxId;
    }

    public int getSupportMaxId() {
        return supportMaxId;
    }

    public void setSupportMaxId(int supportMaxId) {
        this.supportMaxId = supportMaxId;
    }

    public int getCommentMaxId() {
        return commentMaxId;
    }

    public void setCommentMaxId(int commentMaxId) {
        this.commentMaxId = commentMaxId;
    }

    public int getFollowMaxId() {
        return followMaxId;
    }

    public void setFollowMaxId(int followMaxId) {
        this.followMaxId = followMaxId;
    }
}
