/*
 * Talks to the notification endpoints and caches unread state. requestMarkRead posts a mark-read
 * request and requestUnreadMessageList fetches unread items. Both are signed with the current
 * user's token and uid, parsed with Gson into models, and delivered on the main thread. putUnread
 * then writes the counts and first-entry ids from a fetched MessageUnreadData into shared
 * preferences.
 */
package com.welraria.g2u.helper;

import android.content.Context;

import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.message.MessageUnreadData;
import com.welraria.g2u.model.message.MessageUnreadItemData;
import com.welraria.g2u.model.message.MessageUnreadModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class MessageCenterHelper {

    /**
     * position is sent as the maxid parameter, and tab names which tab is marked. The reply is
     * parsed as a plain BaseModel.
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
     * A GET carrying only the user's credentials. The response body is converted to
     * MessageUnreadModel before it reaches subscribers.
     */
    public static Observable<MessageUnreadModel> requestUnreadMessageList(Context context){
        UserManager userManager = UserManager.getInstance(context);
        return OkGo.<MessageUnreadModel>get(UrlHelper.getNotificationUnreadUrl())
                .params("token",userManager.getToken())
                .params("uid",userManager.getUid())
                .getCall(GsonConvert.create(MessageUnreadModel.class), RxAdapter.<MessageUnreadModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the unread counts in preferences. A null list counts as 0. Each list's first entry
     * id is stored as its max id, or 0 when the list is empty: a system list of 3 whose first id
     * is 57 stores count 3 and max id 57. The calendar list is counted but gets no max id.
     */
    public static void putUnread(Context context, MessageUnreadData data) {
        // data must not be null, but each of its lists may be.
        List<MessageUnreadItemData> systemList = data.getSystem();
        List<MessageUnreadItemData> calendarList = data.getCalendar();
        List<MessageUnreadItemData> favoriteList = data.getFavorite();
        List<MessageUnreadItemData> commentList = data.getComment();
        List<MessageUnreadItemData> followList = data.getFollow();
        int systemSize =
                systemList == null ? 0 : systemList.size();
        int calendarSize =
                calendarList == null ? 0 : calendarList.size();
        int favoriteSize =
                favoriteList == null ? 0 : favoriteList.size();
        int commentSize = commentList == null ? 0 : commentList.size();
        int followSize = followList == null ? 0 : followList.size();
        SharePreferenceManager sharePreferenceManager =
                SharePreferenceManager.getInstance(context);
        sharePreferenceManager.putMessageCenterUnread(systemSize,
                calendarSize, favoriteSize, commentSize,
                followSize);
        // Ids are passed in system, favorite, comment, follow order. Each get(0) is guarded by its
        // size, so an empty or null list never reaches it.
        sharePreferenceManager.putMessageCenterMaxId(
                systemSize <= 0? 0:systemList.get(0).getId(),
                favoriteSize <= 0? 0:favoriteList.get(0).getId(),
                commentSize <= 0? 0:commentList.get(0).getId(),
                followSize <= 0? 0:followList.get(0).getId()
        );
    }

}
