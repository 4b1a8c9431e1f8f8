package com.welraria.g2u.model;

import java.io.Serializable;

/**
 * Answer to a follow or unfollow: the new follow state towards to_user_id.
 */
public class FollowStateModel extends BaseModel<FollowStateModel.FollowState> {

    public static class FollowState implements Serializable {

        private String to_user_id;
        private int status;

        public String getTo_user_id() {
            return to_user_id;
        }

        public int getStatus() {
            return status;
        }
    }
}
