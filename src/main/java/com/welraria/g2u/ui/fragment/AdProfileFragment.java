/*
 * Shows a paged list of the activities one user has taken part in, and sends a tapped entry either
 * to that user's template dynamic screen or to the shared redirect handler. The user id comes in
 * as a fragment argument and is used both as a request parameter and by the adapter. onAfterViews
 * clears the recycler's padding, registers the fragment for refresh events and requests the
 * current page. onRefresh(boolean) repeats that request, resetting the page first on a
 * pull-to-refresh. Responses are parsed into UserActivityModel on the main thread and passed to a
 * paging subscriber, which also supplies an empty view carrying a custom message.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentAdHistoryBinding;
import com.welraria.g2u.enums.AdType;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.model.ExpireActivityBean;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.UserActivityModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.activity.TemplateDynamicActivity;
import com.welraria.g2u.ui.adapter.AdProfileAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AdProfileFragment extends DataBindingFragment<FragmentAdHistoryBinding> implements OnRefreshListener2, AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Read from the "user_id" argument. Bundle.getInt returns 0 when that key is missing, so the
     * request and the adapter would then use 0.
     */
    private int mUserId;

    public static AdProfileFragment newInstance(int userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        AdProfileFragment fragment = new AdProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mUserId = bundle.getInt("user_id");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ad_history;
    }

    @Override
    protected void onAfterViews() {
        // Zero padding here overrides any padding that the shared fragment_ad_history layout gives
        // the recycler.
        mBinding.rvHistory.getRecyclerView().setPadding(0, 0, 0, 0);
        mBinding.rvHistory.setOnRefreshListener(this);
        requestProfilePageByUrl();
    }

    private void requestProfilePageByUrl() {
        // The request carries user_id and the page, with no token.
        GetRequest request = OkGo.get(UrlHelper.getUserActivityList())
                .params("user_id", mUserId)
                .params("_page", mBinding.rvHistory.getPage())
                .params("_pageCount", Constants.DEFAULT_PAGE_COUNT);

        request
                .getCall(GsonConvert.create(UserActivityModel.class), RxAdapter.<UserActivityModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriberV2<UserActivityModel>(getContentView(), mBinding.rvHistory) {
                    @Override
                    public void onRefresh(UserActivityModel data) {
                        bindRecyclerViewData(data.getData());
                    }

                    @Override
                    public List getResponseList(UserActivityModel data) {
                        return data.getData();
                    }

                    // If the default empty view is an EmptyWarningLayout, it keeps its layout but
                    // shows the no-participated-activities message; a view of any other type is
                    // returned unchanged.
                    @Override
                    public View getEmptyView() {
                        View emptyView = super.getEmptyView();
                        if (emptyView instanceof EmptyWarningLayout) {
                            EmptyWarningLayout warningLayout = ((EmptyWarningLayout) emptyView);
                            warningLayout.setMessageText(ResourcesHelper.getString(R.string.message_empty_participate_activities));
                        }
                        return emptyView;
                    }
                });
    }

    /**
     * Each call replaces the recycler's adapter and layout manager with new ones, built from the
     * list passed in and mUserId.
     */
    private void bindRecyclerViewData(List<ExpireActivityBean> list) {
        AdProfileAdapter adapter = new AdProfileAdapter(list, mUserId);
        adapter.setOnItemClickListener(this);
        mBinding.rvHistory.getView().setAdapter(adapter);
        mBinding.rvHistory.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // A pull-to-refresh resets the page so that the first page is requested again; a load-more
        // sends the stored page.
        if (isRefresh) {
            mBinding.rvHistory.resetPage();
        }
        requestProfilePageByUrl();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is an ExpireActivityBean, and taps on entries that
        // have no redirect are ignored.
        ExpireActivityBean item = (ExpireActivityBean) adapter.getItem(position);
        if (item.getRedirect() == null) return;
        Redirect redirect = item.getRedirect();
        if (redirect != null) {
            // Page-type redirects open the user's template dynamic for the article
            if (AdType.PageType.typeName.equalsIgnoreCase(redirect.getSubtype())) {
                // The article id string is converted to a number, and an id that converts to 0 or
                // less opens nothing.
                int articleId = StringUtils.stringToNumeric(redirect.getArticleId());
                if (articleId > 0) {
                    TemplateDynamicActivity.toActivity(getActivity(), mUserId, false, articleId);
                }
            } else {
                // Any other subtype goes to the shared redirect handler, and so does a null one,
                // because equalsIgnoreCase(null) returns false.
                JumpTypeManager.getInstance(getActivity()).goWhere(redirect);
            }
        }
    }
}
