/*
 * Shows a paged list of expired entries, either topics or activities depending on a boolean
 * fragment argument, and opens an entry's redirect when it is tapped. onAfterViews registers the
 * fragment as the list's refresh listener and makes the first request. Pull-to-refresh and
 * load-more events come back through onRefresh(boolean), which sends the same request with the
 * page number held by rvHistory. Responses are parsed into ExpireActivityModel, delivered on the
 * main thread and handed to a paging subscriber, which reads each page's list through
 * getResponseList and rebuilds the adapter in its onRefresh callback.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentAdHistoryBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ExpireActivityBean;
import com.welraria.g2u.model.ExpireActivityModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.AdHistoryAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class AdHistoryFragment extends DataBindingFragment<FragmentAdHistoryBinding> implements OnRefreshListener2,
        AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Chooses the URL that requestHistoryPage calls and is passed on to the adapter. It defaults
     * to true when the "topic" argument is absent.
     */
    private boolean mTopic;

    public static AdHistoryFragment newInstance(boolean topic) {
        AdHistoryFragment fragment = new AdHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("topic", topic);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_ad_history;
    }

    @Override
    protected void onAfterViews() {
        mBinding.rvHistory.setOnRefreshListener(this);
        requestHistoryPage();
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mTopic = bundle.getBoolean("topic", true);
    }

    private void requestHistoryPage() {
        // true selects the expired-topic URL and false selects the expired-activity URL.
        String url = mTopic ? UrlHelper.getExpireTopicUrl() : UrlHelper.getExpireActivityUrl();
        requestHistoryPageByUrl(url);
    }

    private void requestHistoryPageByUrl(String url) {
        UserManager manager = UserManager.getInstance(getActivity());
        // Each request asks for 10 entries at the page number rvHistory holds at call time, with
        // token and uid taken from the current user.
        GetRequest request = OkGo.get(url)
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("_bstat", 1)
                .params("_page", mBinding.rvHistory.getPage())
                .params("_pageCount", 10);

        request
                .getCall(GsonConvert.create(ExpireActivityModel.class), RxAdapter.<ExpireActivityModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriberV2<ExpireActivityModel>(getContentView(), mBinding.rvHistory) {
                    @Override
                    public void onRefresh(ExpireActivityModel data) {
                        bindRecyclerViewData(data.getData().getList());
                    }

                    @Override
                    public List getResponseList(ExpireActivityModel data) {
                        return data.getData().getList();
                    }
                });
    }

    /**
     * Each call installs a new adapter and layout manager, so the list shows only the items passed
     * in and none from before.
     */
    private void bindRecyclerViewData(List<ExpireActivityBean> list) {
        AdHistoryAdapter adapter = new AdHistoryAdapter(list, mTopic);
        adapter.setOnItemClickListener(this);
        mBinding.rvHistory.getView().setAdapter(adapter);
        mBinding.rvHistory.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // A pull-to-refresh resets rvHistory's page first so that the first page is fetched again;
        // a load-more sends the stored page unchanged.
        if (isRefresh) {
            mBinding.rvHistory.resetPage();
        }
        requestHistoryPage();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // The cast assumes every adapter item is an ExpireActivityBean. Taps on entries that have
        // no redirect are ignored.
        ExpireActivityBean item = (ExpireActivityBean) adapter.getItem(position);
        if (item.getRedirect() == null) return;
        JumpTypeManager.getInstance(getActivity()).goWhere(item.getRedirect());
    }
}
