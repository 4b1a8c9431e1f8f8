/*
 * Shows a one-page list of upcoming anniversaries, or an empty-state view, inside a
 * RelativeLayout. Every constructor inflates the layout and at once requests the calendar-day
 * endpoint for a window from now to one year later. bindRecyclerAnniversary binds the response by
 * building a fresh AnniversaryListAdapter that carries whatever action listener is set at that
 * moment. Calling requestAnniversaryList again refreshes the list.
 */
package com.welraria.g2u.widgets.anniversary;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutAnniversaryBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayModel;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.SimpleLoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.AnniversaryListAdapter;
import com.welraria.g2u.utils.DateUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 纪念日View
 */
public class AnniversaryView extends RelativeLayout {

    private LayoutAnniversaryBinding mBinding;

    /**
     * Read only when a response is bound, so setting it after the list appears does not reach the
     * current adapter until the next request.
     */
    private AnniversaryListAdapter.AnniversaryActionListener actionListener;

    public void setActionListener(AnniversaryListAdapter.AnniversaryActionListener actionListener) {
        this.actionListener = actionListener;
    }


    public AnniversaryView(Context context) {
        this(context, null);
    }

    public AnniversaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnniversaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnniversaryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Runs from the constructors, so the network request starts before a caller has any chance to
     * call setActionListener.
     */
    private void setUp() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_anniversary, this, true);

        requestAnniversaryList();
    }


    public void requestAnniversaryList() {

        Calendar calendar = Calendar.getInstance();

        String start = DateUtil.formatDateGeneral(calendar.getTimeInMillis());

        // one year from today
        Calendar nextYear = Calendar.getInstance();
        // Keeps the same time of day one year ahead; with a lenient Calendar, Feb 29 moves to Mar
        // 1 when the next year is not a leap year.
        nextYear.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 1);
        String end = DateUtil.formatDateGeneral(nextYear.getTimeInMillis());

        UserManager userManager = UserManager.getInstance(getContext());

        GetRequest request =
                OkGo.get(UrlHelper.getApi_calendar_day())
                        .params("_bstat", 1)
                        .params("type", "");

        // Token and uid are sent only for a logged-in user; otherwise the request carries neither.
        if (userManager != null && userManager.isLogin()) {
            request
                    .params("token", userManager.getToken())
                    .params("uid", userManager.getUid());
        }
        // Asks for the first page of 10 entries counted from today; the cache mode tries the
        // network first and reads the cached response only when the request fails.
        request.params("start_at", start)
                .params("end_at", end)
                .params("_pageCount", 10)
                .params("_page", 1)
                .params("_from_today", 1)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(RxCacheCallback.create(AnniversaryDayModel.class, new SimpleLoadingBarSubscriber<AnniversaryDayModel>(mBinding.getRoot()) {
                    @Override
                    public void onNextResponse(AnniversaryDayModel dayModel) {
                        bindRecyclerAnniversary(dayModel);
                    }
                }));
    }

    private void bindRecyclerAnniversary(AnniversaryDayModel model) {
        // A null at any level or an empty list shows the empty view, and any previous adapter
        // stays attached to rvList.
        if (model.getData() != null && model.getData().getList() != null && !model.getData().getList().isEmpty()) {
            mBinding.llEmptyView.setVisibility(GONE);
            // A new adapter replaces the old one on each non-empty response, so its items use the
            // listener set at this point.
            AnniversaryListAdapter adapter = new AnniversaryListAdapter(model.getData() != null && model.getData().getList() != null ? model.getData().getList() : new ArrayList<>());
            adapter.setAnniversaryActionListener(actionListener);
            mBinding.rvList.setAdapter(adapter);
            mBinding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Auto-measure together with disabled nested scrolling lets the list size to its
            // content and leaves scrolling to an enclosing scroll parent.
            mBinding.rvList.getLayoutManager().setAutoMeasureEnabled(true);
            mBinding.rvList.setNestedScrollingEnabled(false);
            mBinding.rvList.setHasFixedSize(false);
        } else {
            mBinding.llEmptyView.setVisibility(VISIBLE);
        }

    }

}
