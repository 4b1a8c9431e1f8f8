/*
 * Offers third-party login through a grid of platform items. Tapping an item runs Umeng
 * authorization, then UserManager logs in against the server with the platform data. On success,
 * the activity opens the screen named in the launch intent with its bundle, posts the user info on
 * EventBus, and finishes. Umeng's result, saved-state and release hooks are forwarded from the
 * matching lifecycle methods.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.support.decoration.HorizontalSpacingItemDecoration;
import com.welraria.g2u.support.event.RenrenLoginEvent;
import com.welraria.g2u.support.listener.SilentAuthListener;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.ui.adapter.ThirdMediaAdapter;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

public class LoginActivity extends BaseActivity
        implements BaseRecyclerAdapter.OnItemClickListener<ShareMediaInfo> {

    /**
     * Number of grid columns for the platform items.
     */
    private final int THIRD_ITEM_COUNT = 4;

    @BindView(R.id.rv_share_item)
    RecyclerView rv_share_item;

    /**
     * Target class name and bundle read in initData; both are null when login was opened without a
     * destination.
     */
    private String                  mToActivityClassName;
    private Bundle                  mToActivityBundle;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
        // Registered here and unregistered in onDestroy.
        App.RegisterEventBus(getActivity());
    }

    public static void toActivity(Context context) {
        toActivity(context, null, null);
    }

    public static void toActivity(Context context, Class activity, Bundle bundle) {
        // A non-Activity context gets the new-task flag.
        toActivity(context, activity, bundle, !(context instanceof Activity));
    }

    public static void toActivity(Context context, Class activity, Bundle bundle, boolean isTask) {
        if (context == null) {
            return;
        }
        // The intent targets LoginActivityV3, not this class. The target class travels as a name
        // string under "to_activity_class", and the bundle under "to_activity_bundle".
        Intent intent = new Intent(context, LoginActivityV3.class);
        if(isTask){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (activity != null) {
            intent.putExtra("to_activity_class", activity.getName());
        }
        if (bundle != null) {
            intent.putExtra("to_activity_bundle", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mToActivityClassName = intent.getStringExtra("to_activity_class");
        mToActivityBundle    = intent.getBundleExtra("to_activity_bundle");
    }

    @Override
    protected void initView() {
        ThirdMediaAdapter adapter = new ThirdMediaAdapter(this, ShareConstants.MEDIA_LOGIN);
        adapter.setOnItemClickListener(this);
        rv_share_item.setLayoutManager(new GridLayoutManager(this, THIRD_ITEM_COUNT));
        int margin = getResources().getDimensionPixelSize(R.dimen.login_item_horizontal_margin);
        rv_share_item.addItemDecoration(new HorizontalSpacingItemDecoration(margin, 2));
        rv_share_item.setAdapter(adapter);
    }

    @Override
    public void onItemClick(View v, ShareMediaInfo item, int position) {
        UmengSocialize.SimpleAuthListener authListener = new UmengSocialize.SimpleAuthListener(this) {
            @Override
            public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.d(platform + "------>" + action + " " + data);
                LoginActivity.this.dispatchPlatformLogin(platform, data);
            }
        };
        // Renren goes through doOauthVerify; every other platform goes through getPlatformInfo.
        // Both report to the same listener, which passes the platform data on to
        // dispatchPlatformLogin.
        Runnable run = () -> {
            if (SHARE_MEDIA.RENREN == item.getShareMedia()) {
                UmengSocialize.doOauthVerify(this, item.getShareMedia(), authListener);
            } else {
                UmengSocialize.getPlatformInfo(this, item.getShareMedia(), authListener);
            }
        };
        // For WeChat and Renren, the stored authorization is deleted first, and the login runs
        // after deletion whether it succeeds or fails, so these platforms always ask for fresh
        // authorization.
        if (SHARE_MEDIA.WEIXIN == item.getShareMedia() || SHARE_MEDIA.RENREN == item.getShareMedia()) {
            UMShareAPI.get(this).deleteOauth(this, item.getShareMedia(), new SilentAuthListener() {
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                    run.run();
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                    run.run();
                }
            });
        } else {
            run.run();
        }
    }

    /**
     * 区分不同的登录平台
     *
     */
    private void dispatchPlatformLogin(SHARE_MEDIA platform, Map<String, String> data) {
        UserManager.SimpleLoginSubscriber subscriber = newSimpleLoginSubscriber();
        UserManager manager = UserManager.getInstance(this);
        // Renren first exchanges access_secret and uid through requestRenrenLogin. The map that
        // call returns is then flatMapped into the common platform login, so one subscriber sees
        // the final user info.
        if (SHARE_MEDIA.RENREN == platform) {
            manager.requestRenrenLogin(data.get("access_secret"), data.get("uid"))
                    .flatMap(new Func1<Map<String, String>, Observable<UserInfoModel>>() {
                        @Override
                        public Observable<UserInfoModel> call(Map<String, String> data) {
                            return manager.requestPlatformLogin(platform, data);
                        }
                    }).subscribe(subscriber);
        } else {
            manager.requestPlatformLogin(platform, data).subscribe(subscriber);
        }
    }

    @NonNull
    protected UserManager.SimpleLoginSubscriber newSimpleLoginSubscriber() {
        return new UserManager.SimpleLoginSubscriber(this) {
            @Override
            public void onNextResponse(UserInfoModel response) {
                super.onNextResponse(response);
                G2UT.showToastSuccess(LoginActivity.this, R.string.toast_login_success);
                // An unknown class name is printed and skipped, so login still completes without
                // opening a target.
                if (!TextUtils.isEmpty(mToActivityClassName)) {
                    try {
                        Intent intent = new Intent(LoginActivity.this, Class.forName(mToActivityClassName));
                        if (mToActivityBundle != null) {
                            // The bundle is passed under "BundleName", the key the target screens
                            // read in initIntent.
                            intent.putExtra("BundleName", mToActivityBundle);
                        }
                        LoginActivity.this.startActivity(intent);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Other screens receive the logged-in user through this EventBus post, which
                // happens before this screen finishes.
                EventBus.getDefault().post(response);
                LoginActivity.this.finish();
            }

            @Override
            public CharSequence getErrorMessage() {
                return LoginActivity.this.getResources().getText(R.string.toast_login_error);
            }

            @Override
            public CharSequence getLoadingMessage() {
                return LoginActivity.this.getResources().getText(R.string.loading_login);
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RenrenLoginEvent message) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any progress dialog still showing when the screen returns to the front.
        ProgressDialog.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the activity result to finish its authorization callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.UnregisterEventBus(getActivity());
        // Umeng's resources for this activity are released after EventBus unregistration.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSavedInstanceState(@Nullable Bundle savedInstanceState) {
        super.onSavedInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

}
