/*
 * Umeng notification click handler base. For a custom action it lets the base class run, hands the
 * message to the subclass's dealWithAction, then reports the click to UTrack and logs the raw
 * message. Dismissals are reported to UTrack and logged the same way, so subclasses supply only
 * dealWithAction.
 */
package com.welraria.g2u.support.push;

import android.content.Context;

import com.welraria.g2u.Constants;
import com.welraria.g2u.utils.LogUtil;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public abstract class G2UNotificationClickHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        super.dealWithCustomAction(context, msg);
        dealWithAction(context, msg);
        UTrack.getInstance(context).trackMsgClick(msg);
        LogUtil.d(Constants.PushTag, msg.getRaw());
    }

    @Override
    public void dismissNotification(Context context, UMessage msg) {
        super.dismissNotification(context, msg);
        UTrack.getInstance(context).trackMsgDismissed(msg);
        LogUtil.d(Constants.PushTag, msg.getRaw());
    }

    /**
     * Called for every custom-action click, before the click is tracked, with the message exactly
     * as the SDK delivered it.
     */
    public abstract void dealWithAction(Context context, UMessage msg);
}
