package com.welraria.g2u.model.message;

import com.welraria.g2u.model.BaseModel;

/**
 * The user's unread messages; data groups them by kind.
 */
public class MessageUnreadModel extends BaseModel<MessageUnreadData> {
}
