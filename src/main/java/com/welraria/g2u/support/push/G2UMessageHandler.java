/*
 * Umeng push message handler that logs the raw form of every custom and notification message.
 * Custom messages are parsed on the main thread as a CustomMessage; an "alert" type with a
 * non-empty title becomes a success toast. Notifications with builder_id 1 are built here, and
 * every other id uses the SDK's default builder.
 */
package com.welraria.g2u.support.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.welraria.g2u.Constants;
import com.welraria.g2u.model.CustomMessage;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * use by umeng push
 *
 */
public class G2UMessageHandler extends UmengMessageHandler {
    /**
     * Bound to the main looper, so the toast code posted from dealWithCustomMessage runs on the UI
     * thread whatever thread the SDK calls from.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        // Lets the base handler finish its own processing before the toast logic is queued.
        super.dealWithCustomMessage(context, uMessage);
        LogUtil.d(Constants.PushTag, uMessage.getRaw());
        mHandler.post(() -> {
            // "alert" messages are shown as a toast while the app is in the foreground
            try {
                // An empty custom payload is skipped without parsing.
                if (!TextUtils.isEmpty(uMessage.custom)) {
                    CustomMessage message = JsonParserUtil.parse(uMessage.custom, CustomMessage.class, null);
                    // All three conditions must hold: the type is exactly "alert", the title is
                    // non-empty, and the app is not in the background.
                    if ("alert".equals(message.getType()) && !TextUtils.isEmpty(message.getTitle()) && !AppInfo.isBackground(context)) {
                        G2UT.showToastSuccess(context, message.getTitle());
                    }
                }
            } catch (Exception e) {
                // Any exception from parsing the payload or from the checks is printed and
                // dropped, so a malformed payload does not crash the main thread.
                e.printStackTrace();
            }
        });
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        super.dealWithNotificationMessage(context, uMessage);
        LogUtil.d(Constants.PushTag, uMessage.getRaw());
    }

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        LogUtil.d(Constants.PushTag, msg.getRaw());
        // builder_id 1 gets a plain Notification with the app icon, title and text (on the "push"
        // channel from Android 8); any other id uses the SDK default.
        switch (msg.builder_id) {
            case 1:
                Notification.Builder builder = new Notification.Builder(context);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8 a notification without a channel is not posted.
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    // This runs for every notification; Android treats creating an existing
                    // channel id again as an update, so repeated calls keep one "push" channel.
                    manager.createNotificationChannel(new NotificationChannel("push", "push", NotificationManager.IMPORTANCE_DEFAULT));
                    builder.setChannelId("push");
                }
                // Uses the application's own icon as the small icon, with the message's title and
                // text as received.
                builder.setSmallIcon(context.getApplicationInfo().icon)
                        .setContentTitle(msg.title)
                        .setContentText(msg.text);
                return builder.build();
            default:
                // 默认为0，若填写的builder_id并不存在，也使用默认
                return super.getNotification(context, msg);
        }
    }
}
