/*
 * Shows anniversary days in a paged, pull-to-refresh list fetched with an OkGo GET that falls back
 * to the cache when the request fails. onAfterViews registers with EventBus, overlays a
 * notification-settings banner when app notifications are off, starts the first request and shows
 * the user guide. The first successful response builds the adapter and attaches refresh listeners
 * that re-run the same request, either at the next page or from a reset page. Update, added-user
 * and user-info events each show the spinner and reload from the first page. Item clicks post a
 * home message for some dates and then route through JumpTypeManager.
 */
package com.welraria.g2u.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAnniversaryListBinding;
import com.welraria.g2u.databinding.LayoutAnniversaryNotifyActionBinding;
import com.welraria.g2u.helper.AnniversaryHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.AnniversaryDayModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.compat.NotificationsUtils;
import com.welraria.g2u.support.event.HomeMessageEvent;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.event.UpdateAnniversaryEvent;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriber;
import com.welraria.g2u.ui.activity.calendar.AddAnniversaryListActivity;
import com.welraria.g2u.ui.activity.calendar.AnniversaryManagementActivity;
import com.welraria.g2u.ui.adapter.AnniversaryListAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnniversaryListActivity extends DataBindingActivity<ActivityAnniversaryListBinding>
    implements AnniversaryListAdapter.AnniversaryActionListener {

    public static void toActivity(Context context) {
        // When the context is not an Activity, Android needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity from it, so the flag is added only in that case.
        context.startActivity(new Intent(context, AnniversaryListActivity.class)
                .addFlags(context instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Sent as _pageCount, so each page request asks the server for 20 entries.
     */
    private final int PAGE_SIZE = 20;

    private AnniversaryListAdapter mAdapter;

    /**
     * Inflated in initNotificationView and read again by the close animation, which fades the
     * banner's root and removes it.
     */
    private LayoutAnniversaryNotifyActionBinding mActionBinding;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_anniversary_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume, so the management icon appears after returning from login and is
        // cleared for logged-out users.
        if (UserManager.getInstance(this).isLogin()) {
            setRightViewStyle(null, R.drawable.icon_red_letter_day_memorial_day_management);
        } else {
            setRightViewStyle(null, 0);
        }
    }

    @Override
    protected void onAfterViews() {
        // Registration is required for the @Subscribe handlers below; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_anniversary));
        initNotificationView();
        requestAnniversaryList();
        UserGuideManager.show(UserGuideManager.GuideType.ANNIVERSARY,this);
    }

    private void initNotificationView(){
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed as parent for layout params but not attached here. The banner
        // is added to the window only when notifications are disabled.
        mActionBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
            R.layout.layout_anniversary_notify_action, decorView, false);

        mActionBinding.tvNotifySetting.setOnClickListener(v -> AppInfo.startAppSetting(v.getContext(), getPackageName()));
        mActionBinding.tvNotifyClose.setOnClickListener(v -> startNotificationClose());

        if(!NotificationsUtils.isNotificationEnabled(this)){
            View root = mActionBinding.getRoot();
            decorView.addView(root);
            // Posted so the height is read after layout. The list's top padding then equals the
            // banner height, which keeps the first rows from sitting under the banner.
            root.post(() -> setContentPaddingTop(root.getHeight()));
        }
    }

    private void setContentPaddingTop(int paddingTop){
        getBinding().rvAnniversaryList.setPadding(getBinding().rvAnniversaryList.getPaddingLeft(),
            paddingTop,
            getBinding().rvAnniversaryList.getPaddingRight(),
            getBinding().rvAnniversaryList.getPaddingBottom());
    }

    private void startNotificationClose(){

        final int normalPaddingTop = getResources().getDimensionPixelSize(R.dimen.margin_bottom_item_anniversary);
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();

        Animator alphaAnimator = ObjectAnimator.ofFloat(mActionBinding.getRoot(), "alpha", 1f, 0f);

        // Animates the list's top padding from the banner height down to the normal spacing. For
        // example, with a 120px banner and a 24px dimen, the padding eases from 120 to 24 over
        // 500ms while the banner fades out.
        ValueAnimator paddingAnimator = ValueAnimator.ofInt(mActionBinding.getRoot().getHeight(),normalPaddingTop);

        paddingAnimator.setInterpolator(new DecelerateInterpolator());
        paddingAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            setContentPaddingTop(value);
        });

        AnimatorSet animatorSet = new AnimatorSet();

        // The set's duration applies to both child animators, so the fade and the padding change
        // finish together.
        animatorSet.setDuration(500);
        animatorSet.addListener(new SimpleAnimatorListener(){
            @Override
            public void onAnimationEnd(Animator animation) {
                // The banner is removed only when the set ends, so the fade stays visible until
                // its end.
                decorView.removeView(mActionBinding.getRoot());
            }
        });
        animatorSet.playTogether(alphaAnimator,paddingAnimator);
        animatorSet.start();

    }

    public void requestAnniversaryList() {
        Calendar currentDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.YEAR,currentDate.get(Calendar.YEAR) + 1);
        UserManager userManager = UserManager.getInstance(this);
        GetRequest request = OkGo.<AnniversaryDayModel>get(UrlHelper.getApi_calendar_day())
          .params("_bstat", 1);
        // Token and uid are added only for a logged-in user. Otherwise the request carries only
        // the common parameters.
        if (userManager != null && userManager.isLogin()) {
            request.params("token", userManager.getToken())
              .params("uid", userManager.getUid());
        }
        // The page number comes from the list's own counter, which load-more leaves alone and
        // refresh resets. REQUEST_FAILED_READ_CACHE makes OkGo serve the cached response when the
        // network request fails.
        request.params("_pageCount", PAGE_SIZE)
          .params("_page", getBinding().rvAnniversaryList.getPage())
          .params("_from_today",1)
          .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
          .execute(RxCacheCallback.create(AnniversaryDayModel.class,
              new G2UPagingSubscriber<AnniversaryDayModel>(getContentView(),getBinding().rvAnniversaryList) {

            @Override
            public void onRefresh(AnniversaryDayModel anniversaryDayModel) {
                bindRecyclerAnniversary(anniversaryDayModel);
            }

            @Override
            public List<AnniversaryDayEntry> getResponseList(AnniversaryDayModel anniversaryDayModel) {

                // Missing data or a missing list gives an empty list instead of a null
                // dereference.
                return  anniversaryDayModel.getData() != null && anniversaryDayModel.getData().getList() != null ? anniversaryDayModel.getData().getList() : new ArrayList<>();
            }
          }));

    }

    private void bindRecyclerAnniversary(AnniversaryDayModel anniversaryDayModel) {
        // Uses the same null fallback as getResponseList, so an empty response still produces an
        // adapter.
        List<AnniversaryDayEntry> list = anniversaryDayModel.getData() != null && anniversaryDayModel.getData().getList()
            != null ? anniversaryDayModel.getData().getList()
            : new ArrayList<>();
        // Every onRefresh callback builds a new adapter and layout manager and re-sets the refresh
        // listener, replacing the previous ones.
        mAdapter = new AnniversaryListAdapter(list);
        mAdapter.setAnniversaryActionListener(this);
        final SwipeRefreshRecyclerView mRecyclerView = getBinding().rvAnniversaryList.getRecyclerView();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvAnniversaryList.setOnRefreshListener(new SwipeRefreshRecyclerView.OnRefreshListener2() {
            @Override
            public void onLoadMore() {
                requestAnniversaryList();
            }

            @Override
            public void onRefresh() {
                getBinding().rvAnniversaryList.resetPage();
                requestAnniversaryList();
            }
        });
    }

    public void clickAnniversaryAdd(View view) {
        if (UserManager.getInstance(this).isLogin()) {
            AddAnniversaryListActivity.toActivity(this);
        } else {
            // Logged-out users go to login, with the add screen passed as the class to open next.
            LoginActivity.toActivity(this, AddAnniversaryListActivity.class, null);
        }
    }

    @Override
    public void clickRight(View view) {
        if (UserManager.getInstance(this).isLogin()) {
            AnniversaryManagementActivity.toActivity(this);
        } else {
            LoginActivity.toActivity(this, AnniversaryManagementActivity.class, null);
        }
    }

    @Override
    public void onClickAction(AnniversaryDayEntry dayModel, int position) {
        if(dayModel != null){
            // The home message is posted only when AnniversaryHelper.isRangeDay accepts the
            // entry's start date with 2. Navigation by the entry's redirect happens either way.
            if(AnniversaryHelper.isRangeDay(dayModel.getSdate(),2)){
                EventBus.getDefault().post(new HomeMessageEvent(dayModel.getId(),dayModel.getSdate()));
            }
            JumpTypeManager jumpTypeManager = JumpTypeManager.getInstance(this);
            jumpTypeManager.withInfoData(jumpTypeManager.transferModel(dayModel))
              .goWhere(dayModel.getRedirect());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onAfterViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAnniversaryEvent updateAnniversaryEvent) {
        // Each event refreshes the list from the first page, as a pull does.
        getBinding().rvAnniversaryList.getRefreshLayout().setRefreshing(true);
        getBinding().rvAnniversaryList.resetPage();
        requestAnniversaryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAddUserMessageEvent updateAddUserMessageEvent) {
        // Same reload as for UpdateAnniversaryEvent: show the spinner, reset to the first page,
        // request again.
        getBinding().rvAnniversaryList.getRefreshLayout().setRefreshing(true);
        getBinding().rvAnniversaryList.resetPage();
        requestAnniversaryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel userInfoModel) {
        // A UserInfoModel event also reloads from the first page. requestAnniversaryList reads the
        // login state each time it builds a request, so the new request reflects the current user.
        getBinding().rvAnniversaryList.getRefreshLayout().setRefreshing(true);
        getBinding().rvAnniversaryList.resetPage();
        requestAnniversaryList();
    }
}
