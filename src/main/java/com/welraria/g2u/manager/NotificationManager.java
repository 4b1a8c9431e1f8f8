/*
 * Static helpers that parse notification JSON into a NotificationModel and store or read the raw
 * JSON text at the notification path from PathHelper. Nothing is kept in memory, so callers pass
 * the text from getNotificationJsonContent into getNotificationModel.
 */
package com.welraria.g2u.manager;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.model.NotificationModel;
import com.welraria.g2u.support.thread.LimitPriorityThreadPoolManager;
import com.welraria.g2u.support.thread.PriorityRunnable;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.TextUtil;

public class NotificationManager {

    private NotificationManager() {}

    public static NotificationModel getNotificationModel(String content) {
        // Input that TextUtil.isNull accepts returns null before any parsing is tried.
        if(TextUtil.isNull(content)) return null;
        return JsonParserUtil.parse(content, NotificationModel.class, null);
    }

    public static void saveNotificationJson(String content, boolean isAsync) {
        // The asynchronous write is queued on the shared priority pool, so a read right afterwards
        // may still see the old file contents.
        if (isAsync) {
            LimitPriorityThreadPoolManager.execute(new PriorityRunnable(LimitPriorityThreadPoolManager.getPriority(10)) {
                @Override
                public void run() {
                    FileUtil.writeInfoToFile(PathHelper.getNotificationJsonPath(), content);
                }
            });
        } else {
            FileUtil.writeInfoToFile(PathHelper.getNotificationJsonPath(), content);
        }
    }

    public static String getNotificationJsonContent() {
        return FileUtil.readFile(PathHelper.getNotificationJsonPath());
    }
}
