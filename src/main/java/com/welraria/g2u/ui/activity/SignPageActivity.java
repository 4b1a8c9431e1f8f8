/*
 * Shows the daily sign-in screen: the user's avatar, a sign-in button with the bonus earned, and a
 * pull-to-refresh list of welfare activities loaded from the server. onAfterViews builds the
 * nested SignPageRequest first, then scales the header views, binds the sign-in state cached per
 * user and requests the list. A successful sign-in, or a server reply that the user already signed
 * in, goes through bindSignInView, stores the amount per user and posts a SignInMessageEvent. The
 * first load and pull-to-refresh share requestWelfareList, which ends any running refresh
 * animation when the reply arrives or fails.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivitySignPageBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.SignInModel;
import com.welraria.g2u.model.StatusCode;
import com.welraria.g2u.model.WelfareModel;
import com.welraria.g2u.request.BaseRequest;
import com.welraria.g2u.support.event.SignInMessageEvent;
import com.welraria.g2u.support.okgo.ModelFailureException;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.adapter.WelfareAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.SpannableUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class SignPageActivity extends DataBindingActivity<ActivitySignPageBinding> implements AbstractRecyclerAdapter.OnItemClickListener, OnRefreshListener {

    private SignPageRequest mRequest;

    public static void toActivity(Context context) {
        toActivity(context, false);
    }

    /**
     * Returns silently on a null context. FLAG_ACTIVITY_NEW_TASK is needed when the caller is not
     * an Activity, such as an Application or Service context.
     */
    public static void toActivity(Context context, boolean isNewTask) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SignPageActivity.class);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_sign_page;
    }

    @Override
    protected void onAfterViews() {

        // Must be created before initViewLayout and initWelfareActivityList run, since both send
        // requests through it.
        mRequest = new SignPageRequest(this);

        setToolbarTitle(getString(R.string.label_welfare_agency));

        initViewLayout();
        initWelfareActivityList();
    }

    private void initViewLayout() {
        G.load(UserManager.getInstance(this).getUserHeadImage(), getBinding().ivSignAvatar);
        //图层缩放


        getBinding().rrlLayout.getLayoutParams().width *= App.getBaseScale();
        // When the scale is fractional, the compound assignment narrows the product back to int
        // and drops the fraction: a height of 101 at scale 1.5 becomes 151.
        getBinding().rrlLayout.getLayoutParams().height *= App.getBaseScale();

        // The text view's size is read through ViewUtil rather than from its layout params, then
        // scaled and cast to int.
        getBinding().tvSignText.getLayoutParams().width = (int) (ViewUtil.getViewWidth(getBinding().tvSignText) * App.getBaseScale());
        getBinding().tvSignText.getLayoutParams().height = (int) (ViewUtil.getViewHeight(getBinding().tvSignText) * App.getBaseScale());

        // getTextSize returns pixels, so the scaled size is set in COMPLEX_UNIT_PX to avoid a
        // second density conversion.
        getBinding().tvSignText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getBinding().tvSignText.getTextSize() * App.getBaseScale());

        getBinding().viewIcon.getLayoutParams().width *= App.getBaseScale();
        getBinding().viewIcon.getLayoutParams().height *= App.getBaseScale();
        //签到
        final int curMoneyNum = SharePreferenceManager.getInstance(this).getSignIn(UserManager.getInstance(this).getUid());
        // The cached value for this user id decides the button state; bindSignInView reads -1 as
        // not signed in.
        bindSignInView(curMoneyNum);
        getBinding().ctvSignIn.setOnClickListener(v -> {
            // The loading-dialog subscriber wraps the request, and a successful reply goes to
            // handleSignInAction.
            mRequest.requestSignIn(new SimpleLoadingDialogSubscriber<SignInModel>(this) {
                @Override
                public void onNextResponse(SignInModel model) {
                    handleSignInAction(model);
                }

                @Override
                public void onResponseError(Throwable e) {
                    // The super call runs first so the base error handling still happens; only the
                    // ALREADY_SIGN code then stores 0 and rebinds, which shows the button as
                    // signed in without a bonus amount.
                    super.onResponseError(e);
                    if (e instanceof ModelFailureException) {
                        int resultCode = ((ModelFailureException) e).getErrorCode();
                        // 11001/抱歉！您已经签到了
                        if (StatusCode.ALREADY_SIGN == resultCode) {
                            //标记已签到
                            SharePreferenceManager.getInstance(getActivity()).putSignIn(UserManager.getInstance(getContext()).getUid(), 0);
                            //更新页面显示
                            bindSignInView(0);
                            //发送通知
                            EventBus.getDefault().post(new SignInMessageEvent());
                        }
                    }
                }
            });

        });

        // Pull-to-refresh calls onRefresh, which reloads only the welfare list, not the sign-in
        // state.
        getBinding().layoutHomeRefresh.setOnRefreshListener(this);
    }

    /**
     * 更新签到控件
     * @param curMoneyNum 签到金额
     */
    final void bindSignInView(int curMoneyNum) {
        // Any value other than -1 counts as signed in, including 0, but the bonus text only
        // changes for amounts above 0, so 0 keeps the existing text. Example: 5 gives "+5" in the
        // balance colour, a checked and disabled button with the checked-in label and the tick
        // icon; -1 gives an enabled button with the daily label and no icon.
        final boolean hasSignIn = curMoneyNum != -1;

        if (curMoneyNum > 0) {
            getBinding().tvSignMoneyNum.setText(getSignNumText(curMoneyNum));
        }
        getBinding().ctvSignIn.setChecked(hasSignIn);
        getBinding().ctvSignIn.setEnabled(!hasSignIn);
        getBinding().ctvSignIn.setText(ResourcesHelper.getString(hasSignIn ? R.string.label_checked_in : R.string.label_sign_in_daily));
        Drawable drawable = ResourcesHelper.getDrawable(R.drawable.icon_yes);
        // setCompoundDrawables draws nothing unless bounds are set, so they come from the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getBinding().ctvSignIn.setCompoundDrawables(!hasSignIn ? null : drawable, null, null, null);
    }

    final void handleSignInAction(SignInModel model) {
        // The bonus in the reply feeds both the view and the per-user cache; the reply's data is
        // expected to be present.
        int curMoneyNum = model.getData().getBonus();
        //更新页面显示
        bindSignInView(curMoneyNum);
        //标记已签到
        SharePreferenceManager.getInstance(getActivity()).putSignIn(UserManager.getInstance(this).getUid(), curMoneyNum);
        //发送通知
        EventBus.getDefault().post(new SignInMessageEvent());
    }

    public Spannable getSignNumText(int curMoneyNum) {
        // Builds the bonus label with "+" and the amount, coloured with colorBalance through
        // SpannableUtil.
        return SpannableUtil.getColorSpanValue(this, getString(R.string.label_s_bonus_num), "+" + curMoneyNum, R.color.colorBalance);
    }

    /*获取福利动态列表*/
    private void initWelfareActivityList() {
        RecyclerView rvWelfareList = getBinding().rvWelfareList;
        // Change animations are disabled on the next line so that updating an item does not
        // cross-fade it.
        rvWelfareList.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) rvWelfareList.getItemAnimator()).setSupportsChangeAnimations(false);
        requestWelfareList();
    }

    private void requestWelfareList() {
        // The loading bar is shown over the content view; success and error both end the refresh
        // animation so the pull-to-refresh header does not stay open after a reply.
        mRequest.requestWelfareList(new G2ULoadingBarSubscriber<WelfareModel>(getContentView()) {
            @Override
            public void onNextResponse(WelfareModel model) {
                bindWelfareList(model);
                cancelRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                cancelRefresh();
            }
        });
    }

    /*更新福利活动列表*/
    private void bindWelfareList(WelfareModel model) {
        // A null model or null data leaves the current adapter in place; otherwise a new adapter
        // replaces the old one on each load, with this activity as its click listener.
        if (model != null && model.getData() != null) {
            List<WelfareModel.WelfareBean> welfareList = model.getData();
            WelfareAdapter welfareAdapter = new WelfareAdapter(welfareList);
            welfareAdapter.setOnItemClickListener(this);
            getBinding().rvWelfareList.setAdapter(welfareAdapter);
        }
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        if (adapter instanceof WelfareAdapter) {
            // position indexes the adapter's own data, which is the list from the last load. Items
            // with a null redirect do nothing on click.
            final WelfareModel.WelfareBean welfare = ((WelfareAdapter) adapter).getData().get(position);
            if (welfare.getRedirect() != null) {
                JumpTypeManager.getInstance(this).goWhere(welfare.getRedirect());
            }
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        requestWelfareList();
    }

    /**
     * 取消刷新
     */
    private void cancelRefresh() {
        // Acts only while a refresh is running, so the first load leaves the refresh header alone;
        // finishRefresh(500) closes it after a 500 ms delay.
        if (getBinding().layoutHomeRefresh != null && getBinding().layoutHomeRefresh.isRefreshing()) {
            getBinding().layoutHomeRefresh.finishRefresh(500);
        }
    }

    public static class SignPageRequest extends BaseRequest {
        public SignPageRequest(Context context) {
            super(context);
        }

        /**
         * GET of the welfare list; RxCacheCallback parses the body into the model class and
         * forwards it to the subscriber.
         */
        public void requestWelfareList(Subscriber<WelfareModel> subscriber) {
            get(UrlHelper.API_V4_WELFARE_BANNER_LIST).execute(RxCacheCallback.create(WelfareModel.class, subscriber));
        }

        /**
         * POST with no extra params; the reply is parsed into SignInModel the same way.
         */
        public void requestSignIn(Subscriber<SignInModel> subscriber) {
            post(UrlHelper.API_V4_SIGN_IN).execute(RxCacheCallback.create(SignInModel.class, subscriber));
        }
    }
}
