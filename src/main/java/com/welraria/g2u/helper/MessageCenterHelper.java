package com.welraria.g2u.helper;

import android.content.Context;

import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.message.MessageUnreadModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Each request sends the token and uid from UserManager, parses the body with Gson, and delivers
 * the result on the main thread.
 */
public class MessageCenterHelper {

    /**
     * POST. position is sent as the "maxid" parameter, together with the tab name.
     */
    public static Observable<BaseModel> requestMarkRead(Context context,int position,String tab){
        UserManager userManager = UserManager.getInstance(context);
        return OkGo.<BaseModel>post(UrlHelper.getNotificationMarkReadUrl())
                .params("token",userManager.getToken())
                .params("uid",userManager.getUid())
                .params("maxid",position)
                .params("tab",tab)
                .getCall(GsonConvert.create(BaseModel.class), RxAdapter.<BaseModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * GET with credentials only. No tab or paging parameters are sent.
     */
    public static Observable<MessageUnreadModel> requestUnreadMessageList(Context context){
        UserManager userManager = UserManager.getInstance(context);
        return OkGo.<MessageUnreadModel>get(UrlHelper.getNotificationUnreadUrl())
                .params("token",userManager.getToken())
                .params("uid",userManager.getUid())
                .getCall(GsonConvert.create(MessageUnreadModel.class), RxAdapter.<MessageUnreadModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
