/*
 * Describes welfare tasks shown to the user and claims their rewards. Each WelfareActivityModel
 * pairs a task key, taken from an EType name, with a title, subtitle, icon and an EStatus, and
 * ACTIVITY_ARRAY holds the preset tasks. EStatus.from turns an integer status into the enum. For a
 * completed task, onReceive sends the claim request and then broadcasts the bonus from the
 * response as an AccountBindEvent.
 */
package com.welraria.g2u.model;

import android.databinding.ObservableField;
import android.support.annotation.IdRes;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.support.event.AccountBindEvent;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import org.greenrobot.eventbus.EventBus;

public class WelfareActivityModel {
    public enum EType {
        weibo, weixin, five_star,weixin_offical
    }

    public enum EStatus {
        none, completed, received;

        /**
         * Matches by declaration order, so 0 is none, 1 is completed and 2 is received; any other
         * number, such as -1 or 3, falls back to none. Reordering the constants changes this
         * mapping.
         */
        public static EStatus from(int status) {
            for (EStatus eStatus : EStatus.values()) {
                if (eStatus.ordinal() == status) {
                    return eStatus;
                }
            }

            return EStatus.none;
        }
    }

    /**
     * Built once at class initialization, so the strings are looked up at that point. It has three
     * entries, for weibo, weixin and weixin_offical, and five_star has none. Each entry starts at
     * none, and the instances are shared, so a status set on one is seen by every reader of the
     * array.
     */
    public static WelfareActivityModel[] ACTIVITY_ARRAY = {
            new WelfareActivityModel(EType.weibo.name(), ResourcesHelper.getString(R.string.label_bind_weibo_title), ResourcesHelper.getString(R.string.label_bind_weibo_subtitle), R.drawable.s_welfare_icon_weibo, EStatus.none),
            new WelfareActivityModel(EType.weixin.name(), ResourcesHelper.getString(R.string.label_bind_weixin_title), ResourcesHelper.getString(R.string.label_bind_weixin_subtitle), R.drawable.s_welfare_icon_wechat, EStatus.none),
            new WelfareActivityModel(EType.weixin_offical.name(), ResourcesHelper.getString(R.string.label_follow_wechat_public_service_title), ResourcesHelper.getString(R.string.label_follow_wechat_public_service_subtitle), R.drawable.s_welfare_icon_dear, EStatus.none),
    };
    private String key;
    private String title;
    private String sub_title;
    @IdRes
    private int icon_res;
    private EStatus status;
    private ObservableField<EStatus> observableStatus = new ObservableField<>();

    public WelfareActivityModel(String key, String title, String sub_title, int icon_res, EStatus status) {
        this.key = key;
        this.title = title;
        this.sub_title = sub_title;
        this.icon_res = icon_res;
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public int getIcon_res() {
        return icon_res;
    }

    public void setIcon_res(int icon_res) {
        this.icon_res = icon_res;
    }

    public WelfareActivityModel.EStatus getStatus() {
        return status;
    }

    public void setStatus(WelfareActivityModel.EStatus status) {
        this.status = status;
    }

    public boolean isIs_completed() {
        // True only for completed; received counts as not completed.
        return status == EStatus.completed;
    }

    public boolean isIs_received() {
        return status == EStatus.received;
    }

    public void onReceive() {
        // Does nothing unless the task is completed. The request sends uid, token and the key as
        // type, and bypasses the cache; the status is not changed here.
        if (status == EStatus.completed) {
            OkGo.post(UrlHelper.API_V4_WELFARE_TASK_SET)
                    .cacheMode(CacheMode.NO_CACHE)
                    .params("uid", UserManager.getInstance(App.getContext()).getUid())
                    .params("token", UserManager.getInstance(App.getContext()).getToken())
                    .params("type", key)
                    .execute(RxCacheCallback.create(SignInModel.class,
                            new SimpleLoadingDialogSubscriber<SignInModel>(App.getContext()) {
                                @Override
                                public void onNextResponse(SignInModel response) {
                                    // Passes the bonus from the response data to subscribers of
                                    // AccountBindEvent.
                                    EventBus.getDefault().post(new AccountBindEvent(response.getData().getBonus()));
                                }
                            }));
        }
    }
}
