/*
 * Screen that links the user's account to four social platforms and shows the bound phone number.
 * On start it registers with the EventBus, ties each platform's row and checkbox to
 * AccountBindHelper, and ticks the platforms already bound according to UserManager. Tapping a
 * bind row runs Umeng authorization for that platform and sends the returned data to the server
 * through UserManager. On success it ticks the platforms listed in the reply. Authorization
 * results depend on onActivityResult and onSaveInstanceState being forwarded to UMShareAPI, and
 * the phone line is updated whenever a PhoneBindEvent arrives.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAccountBindBinding;
import com.welraria.g2u.helper.AccountBindHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.AlertManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.support.event.AccountBindEvent;
import com.welraria.g2u.support.event.PhoneBindEvent;
import com.welraria.g2u.support.listener.SilentAuthListener;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Func1;

public class AccountBindActivity extends DataBindingActivity<ActivityAccountBindBinding> {

    /**
     * Holds the row and checkbox of each platform, looked up by SHARE_MEDIA whenever a bind state
     * changes.
     */
    private AccountBindHelper mBindHelper;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, AccountBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onAfterViews() {
        // Registration is paired with unregister in onDestroy and lets the PhoneBindEvent handler
        // receive events.
        EventBus.getDefault().register(this);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_bind));
        initBindPlatform();
    }

    /**
     * Each platform must be tied to its views here before setPlatformChecked can find them. After
     * that, the stored binds tick the bound platforms, and the stored phone number, if any, fills
     * the phone line.
     */
    private void initBindPlatform() {
        mBindHelper = new AccountBindHelper();
        ActivityAccountBindBinding binding = getBinding();
        mBindHelper.bind(SHARE_MEDIA.WEIXIN, binding.layoutBindWechat, binding.cbBindStateWechat);
        mBindHelper.bind(SHARE_MEDIA.SINA, binding.layoutBindWeibo, binding.cbBindStateWeibo);
        mBindHelper.bind(SHARE_MEDIA.QQ, binding.layoutBindQq, binding.cbBindStateQq);
        mBindHelper.bind(SHARE_MEDIA.RENREN, binding.layoutBindRenren, binding.cbBindStateRenren);
        UserManager userManager = UserManager.getInstance(this);
        setBindPlatformData(userManager.getBinds());
        UserInfoModel.UserBean userBean = userManager.getLoginInfo();
        if (userBean != null) {
            setPhoneText(userBean.getPhone_number());
        }
    }

    public void clickUnBindWechat(View v) {
    }

    public void clickBindWechat(View v) {
        startPlatformInfo(SHARE_MEDIA.WEIXIN);
    }

    public void clickUnBindWeibo(View v) {
    }

    public void clickBindWeibo(View v) {
        startPlatformInfo(SHARE_MEDIA.SINA);
    }

    public void clickUnBindQQ(View v) {
    }

    public void clickBindQQ(View v) {
        startPlatformInfo(SHARE_MEDIA.QQ);
    }

    public void clickUnBindRenren(View v) {
    }

    public void clickBindRenren(View v) {
        startPlatformInfo(SHARE_MEDIA.RENREN);
    }

    public void clickBindPhone(View v) {
        PhoneBindActivity.toActivity(this);
    }

    /**
     * Asks the Umeng SDK to authorize the platform, then passes the returned data to
     * dispatchPlatformBind. The RENREN case uses doOauthVerify, and the others use
     * getPlatformInfo.
     */
    private void startPlatformInfo(SHARE_MEDIA shareMedia) {
        UmengSocialize.SimpleAuthListener authListener = new UmengSocialize.SimpleAuthListener(this) {
            @Override
            public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                LogUtil.d(platform + "---" + action + "--->" + data);
                dispatchPlatformBind(shareMedia, data);
            }
        };
        Runnable run = () -> {
            if (SHARE_MEDIA.RENREN == shareMedia) {
                UmengSocialize.doOauthVerify(this, shareMedia, authListener);
            } else {
                UmengSocialize.getPlatformInfo(this, shareMedia, authListener);
            }
        };
        // For WEIXIN and RENREN any stored authorization is deleted first, so a new one is
        // requested; the request runs whether the deletion completes or fails.
        if (SHARE_MEDIA.WEIXIN == shareMedia || SHARE_MEDIA.RENREN == shareMedia) {
            UMShareAPI.get(this).deleteOauth(this, shareMedia, new SilentAuthListener() {
                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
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

    private void dispatchPlatformBind(SHARE_MEDIA shareMedia, Map<String, String> data) {
        UserManager.SimpleLoginSubscriber bindSubscriber = newBindSubscriber();
        UserManager userManager = UserManager.getInstance(this);
        // RENREN data first goes through requestRenrenLogin with access_secret and uid, and the
        // map that call yields is what gets bound. Other platforms bind with the Umeng data as
        // received. Both paths share one subscriber, which shows the loading and error messages.
        if (SHARE_MEDIA.RENREN == shareMedia) {
            Observable<UserInfoModel> observable = userManager.requestRenrenLogin(data.get("access_secret"), data.get("uid"))
                    .flatMap(new Func1<Map<String, String>, Observable<UserInfoModel>>() {
                        @Override
                        public Observable<UserInfoModel> call(Map<String, String> data) {
                            return requestBindAccount(shareMedia, data);
                        }
                    });
            observable.subscribe(bindSubscriber);
        } else {
            requestBindAccount(shareMedia, data).subscribe(bindSubscriber);
        }
    }

    private Observable<UserInfoModel> requestBindAccount(SHARE_MEDIA shareMedia, Map<String, String> data) {
        return UserManager.getInstance(this).requestPlatformBind(shareMedia, data);
    }

    @NonNull
    private UserManager.SimpleLoginSubscriber newBindSubscriber() {
        return new UserManager.SimpleLoginSubscriber(this) {
            @Override
            public void onNextResponse(UserInfoModel userInfoModel) {
                super.onNextResponse(userInfoModel);
                G2UT.showToastSuccess(AccountBindActivity.this, ResourcesHelper.getString(R.string.message_success_bind));
                UserInfoModel.UserBean userBean = userInfoModel.getData();
                if (userBean != null) {
                    setBindPlatformData(userBean.getBinds());
                }
            }

            @Override
            public CharSequence getLoadingMessage() {
                return ResourcesHelper.getString(R.string.loading_bind);
            }

            @Override
            public CharSequence getErrorMessage() {
                return ResourcesHelper.getString(R.string.message_fail_bind);
            }
        };
    }

    /**
     * 未实现的解绑接口
     */
    @Deprecated
    private void showUnBindAccountDialog(SHARE_MEDIA shareMedia) {
        // Acts only on a ticked platform, and only when more than one account is bound, so the
        // last bind cannot be removed. A bind list of one entry, or none at all, shows the
        // dialog_not_unbind toast instead of the dialog.
        AccountBindHelper.PlatformViewHolder viewHolder = mBindHelper.getPlatformViewHolder(shareMedia);
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.viewPlatform.isChecked()) {
            List<UserInfoModel.BindBean> binds = UserManager.getInstance(this).getBinds();
            if (binds != null && binds.size() > 1) {
                AlertManager.showAlertDialog(this, null, getResources().getString(R.string.dialog_unbind_confirm),
                        null, new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                dialog.cancel();
                                requestUnBindAccount(shareMedia);
                            }
                        }, null, null);
            } else {
                G2UT.showToastError(this, R.string.dialog_not_unbind);
            }
        }
    }

    private void requestUnBindAccount(SHARE_MEDIA shareMedia) {
        // On success the platform's row is unticked.
        UserManager.getInstance(this).requestPlatformUnBind(shareMedia).subscribe(new UserManager.SimpleLoginSubscriber(this) {
            @Override
            public void onNextResponse(UserInfoModel userInfoModel) {
                super.onNextResponse(userInfoModel);
                G2UT.showToastSuccess(AccountBindActivity.this, ResourcesHelper.getString(R.string.message_success_unbind));
                setPlatformChecked(shareMedia, null, false);
            }

            @Override
            public CharSequence getLoadingMessage() {
                return ResourcesHelper.getString(R.string.loading_unbind);
            }

            @Override
            public CharSequence getErrorMessage() {
                return ResourcesHelper.getString(R.string.message_fail_unbind);
            }
        });
    }

    /**
     * Ticked means bound: the row is disabled and shows the account name with no icon. Unticked
     * re-enables the row with empty text and the selector icon on the left. A platform with no
     * registered views is ignored.
     */
    private void setPlatformChecked(SHARE_MEDIA shareMedia, String text, boolean isChecked) {
        AccountBindHelper.PlatformViewHolder viewHolder = mBindHelper.getPlatformViewHolder(shareMedia);
        if (viewHolder != null && viewHolder.viewPlatform != null) {
            viewHolder.viewPlatform.setEnabled(!isChecked);
            viewHolder.viewPlatform.setChecked(isChecked);
            if (isChecked) {
                viewHolder.viewPlatform.setText(text);
                viewHolder.viewPlatform.setCompoundDrawables(null, null, null, null);
            } else {
                viewHolder.viewPlatform.setText("");
                Drawable drawable = getResources().getDrawable(R.drawable.selector_setting_checked);
                // setCompoundDrawables draws nothing without bounds, so the bounds are taken from
                // the drawable's own size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getIntrinsicHeight());
                viewHolder.viewPlatform.setCompoundDrawables(drawable, null, null, null);
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Passes the bundle on so UMShareAPI can save its own state.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still on screen when the activity returns to the foreground.
        ProgressDialog.cancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI, which completes platform authorization from them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus first, then releases UMShareAPI for this activity.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PhoneBindEvent event) {
        setPhoneText(event.getPhone());
    }

    /**
     * Only ticks platforms that appear in the list and never unticks any. A null list is ignored,
     * and bind types that type2ShareMedia does not map are skipped. An AccountBindEvent is posted
     * once for each mapped bind, so two bound platforms post two events.
     */
    private void setBindPlatformData(List<UserInfoModel.BindBean> binds) {
        if (binds == null) {
            return;
        }
        for (UserInfoModel.BindBean bind : binds) {
            SHARE_MEDIA shareMedia = UserManager.type2ShareMedia(bind.getType());
            if (shareMedia != null) {
                EventBus.getDefault().post(new AccountBindEvent());
                setPlatformChecked(shareMedia, bind.getName(), true);
            }
        }
    }

    private void setPhoneText(String phone) {
        // The phone row is clickable only while no number is set. Null and empty strings both
        // count as no number and show the arrow.
        boolean isEmpty = TextUtils.isEmpty(phone);
        getBinding().layoutBindPhone.setEnabled(isEmpty);
        if (!isEmpty) {
            getBinding().tvBindPhone.setText(phone);
            getBinding().tvBindPhoneArrow.setVisibility(View.GONE);
        } else {
            getBinding().tvBindPhoneArrow.setVisibility(View.VISIBLE);
        }
    }
}
