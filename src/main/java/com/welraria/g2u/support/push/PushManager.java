/*
 * Process-wide wrapper around Umeng's PushAgent. getInstance creates one instance on its first
 * call, and debugMode, dealMessage, dealAction and register configure that agent and return the
 * same instance for chaining. The class also turns a push message into app navigation, either
 * through a parsed Redirect in gotoWhere or by starting the app with the message's extras in
 * launchApp. It binds or unbinds the logged-in user's id as an alias of type "user", and adds or
 * removes tags.
 */
package com.welraria.g2u.support.push;

import android.content.Context;
import android.content.Intent;

import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

public class PushManager {
    /**
     * Created lazily once; the Context passed to the first getInstance call is the one kept, and
     * later calls ignore their argument.
     */
    private static PushManager mPushManager;
    private        PushAgent   mPushAgent;
    private        Context     context;

    private PushManager(Context context) {
        mPushAgent = PushAgent.getInstance(context);
        this.context = context;
    }

    public static PushManager getInstance(Context context) {
        if (mPushManager == null) {
            mPushManager = new PushManager(context);
        }
        return mPushManager;
    }

    /**
     * Only PushAgent.DEBUG depends on the flag; the sound, lights, vibrate and notification-number
     * settings are set to 0 on every call.
     */
    public PushManager debugMode(boolean debugMode) {
        PushAgent.DEBUG = debugMode;
        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);
        mPushAgent.setDisplayNotificationNumber(0);
        return mPushManager;
    }

    public PushManager dealMessage(UmengMessageHandler umengMessageHandler) {
        mPushAgent.setMessageHandler(umengMessageHandler);
        return mPushManager;
    }

    public PushManager dealAction(UmengNotificationClickHandler umengNotificationClickHandler) {
        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
        return mPushManager;
    }

    public PushManager register(IUmengRegisterCallback registerCallback) {
        mPushAgent.register(registerCallback);
        return mPushManager;
    }

    public void gotoWhere(Context context, UMessage uMessage) {
        // The message's custom JSON becomes a Redirect, which JumpTypeManager turns into the
        // navigation target.
        Redirect redirect = JsonParserUtil.parse(uMessage.custom, Redirect.class, null);
        JumpTypeManager.getInstance(context).goWhere(redirect);
    }

    public void launchApp(Context context, UMessage uMessage) {
        // Looks up the launcher intent for this app's own package; the result is null when the
        // package has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            //找不到package,跳转到launch app,就是获取不到intent
            LogUtil.e("-->", "handleMessage(): cannot find app: " + context.getPackageName());
        } else {
            // Clearing the package leaves the intent's component as the only thing that selects
            // the activity.
            intent.setPackage(null);
            // 如果Task堆栈不存在，就先创建再启动，如果存在，就直接启动
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Message extras are copied onto the intent before it starts, so the launched activity
            // can read them.
            context.startActivity(getIntentForMessage(intent, uMessage));
            LogUtil.d("-->", "handleMessage(): lunach app: " + context.getPackageName());
        }
    }


    /**
     * Copies each extra that has a non-null key as a string extra, and a null value is copied as
     * null. For example, extra {"page": "order"} gives the intent an extra page = "order". It
     * returns the same intent object it was given.
     */
    private Intent getIntentForMessage(Intent intent, UMessage uMessage) {
        if (intent != null && uMessage != null && uMessage.extra != null) {
            for (Map.Entry<String, String> item : uMessage.extra.entrySet()) {
                String key = item.getKey();
                String value = item.getValue();
                if (key != null) {
                    intent.putExtra(key, value);
                }
            }
        }
        return intent;
    }

    public void addAlias() {
        // Acts only while a user is logged in; the alias is the user id as text, so id 42 is bound
        // as "42" under the alias type "user".
        UserInfoModel.UserBean userBean = UserManager.getInstance(context).getLoginInfo();
        if (userBean != null) {
            // The result callback only records the success flag, the message and the id through
            // BuglyCompat.
            mPushAgent.addAlias(String.valueOf(userBean.getId()), "user", (isSuccess, message) -> BuglyCompat.d("push_addAlias", isSuccess + " " + message + " " + userBean.getId()));
        }
    }

    public void removeAlias() {
        UserInfoModel.UserBean userBean = UserManager.getInstance(context).getLoginInfo();
        if (userBean != null) {
            // Removes the same id-and-type pair that addAlias binds, so it has an effect only
            // while getLoginInfo still returns that user.
            mPushAgent.deleteAlias(String.valueOf(userBean.getId()), "user", (isSuccess, message) -> BuglyCompat.d("push_removeAlias", isSuccess + " " + message + " " + userBean.getId()));
        }
    }

    public void addTag(String... tags) {
        // The tag manager works asynchronously, and this callback ignores its result, as does the
        // one in deleteTag.
        mPushAgent.getTagManager().addTags((isSuccess, result) -> {

        }, tags);
    }

    public void deleteTag(String... tags) {
        mPushAgent.getTagManager().deleteTags((isSuccess, result) -> {

        }, tags);
    }

}
