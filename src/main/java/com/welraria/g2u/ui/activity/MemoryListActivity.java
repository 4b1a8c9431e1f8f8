/*
 * Shows the signed-in user's memory entries in a two-column staggered grid, fetched page by page
 * from the memory-list endpoint. Pull-to-refresh, load-more and the error-retry click all call
 * requestMemoryList. That method reads the current page from the refresh view and hands the
 * response to a G2UPagingSubscriber, whose overrides supply the entry list and the page size and
 * rebind the grid on refresh. The activity listens on the app event bus between initViews and
 * onDestroy, so an UpdateMemoryListEvent removes the item with the matching media id. Tapping an
 * entry opens CardVideoActivity by its share id.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.support.event.UpdateMemoryListEvent;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriber;
import com.welraria.g2u.ui.adapter.MemoryListAdapter;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemoryListActivity extends BaseCompatActivity implements AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Does nothing when activity is null; no extras are needed because the list is fetched with
     * the UserManager credentials.
     */
    public static void toActivity(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, MemoryListActivity.class);
        activity.startActivity(intent);
    }

    @BindView(R.id.rv_refresh_list)
    G2URefreshRecyclerView rv_refresh_list;

    private List<MyMemoryModel.MemoryEntry> mDataSet;

    @Override
    protected void initViews() {
        super.initViews();
        // Registered here and unregistered in onDestroy, which ties the subscription to the view
        // lifetime.
        App.RegisterEventBus(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event arrives while the activity is being
        // torn down.
        App.UnregisterEventBus(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMemoryListEvent event) {
        // Runs on the main thread because it changes the displayed list; mAdapter is set only once
        // a page has been bound.
        mAdapter.removeItemById(event.getMediaId());
    }


    @Override
    protected int getContentViewId() {
        return R.layout.layout_normal_refresh_recyclrer_view;
    }

    @Override
    public void bindTitleView(View titleView) {
        super.bindTitleView(titleView);
        setToolbarTitle(getString(R.string.mine_memory));
    }

    @Override
    protected void onAfterViews() {
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
        }
        // Refresh and load-more share one request; which page is fetched comes from
        // rv_refresh_list.getPage(), not from which callback fired.
        rv_refresh_list.setOnRefreshListener(new SwipeRefreshRecyclerView.OnRefreshListener2() {
            @Override
            public void onLoadMore() {
                requestMemoryList();
            }

            @Override
            public void onRefresh() {
                requestMemoryList();
            }
        });
        // Initial load once the views are ready.
        requestMemoryList();
    }

    public void requestMemoryList() {
        UserManager userManager = UserManager.getInstance(this);
        // token and uid identify the user. _pageCount is 10, the same value getPageSize returns,
        // so the two should be changed together.
        GetRequest request = OkGo.get(UrlHelper.getMemoryListUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("_pageCount", 10)
                .params("_page", rv_refresh_list.getPage())
                .params("_bstat", 1 );

        // REQUEST_FAILED_READ_CACHE tries the network first and falls back to the cached response
        // only when the request fails.
        request.cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(
                        RxCacheCallback.create(
                                MyMemoryModel.class,
                                new G2UPagingSubscriber<MyMemoryModel>(rv_refresh_list.getRefreshContainerView(), rv_refresh_list) {
                                    @Override
                                    public void onRefresh(MyMemoryModel model) {
                                        // A response without a data block leaves the current list
                                        // untouched.
                                        MyMemoryModel.MemoryEntryList responseData = model.getData();
                                        if(responseData == null) return;
                                        bindRecyclerViewData(responseData.getList());
                                    }

                                    @Override
                                    public List getResponseList(MyMemoryModel model) {
                                        MyMemoryModel.MemoryEntryList responseData = model.getData();
                                        // Null is returned when the response has no data block.
                                        if(responseData == null) return null;
                                        return responseData.getList();
                                    }

                                    @Override
                                    public void onClickError() {
                                        // Tapping the error view retries with the page the refresh
                                        // view currently reports.
                                        requestMemoryList();
                                    }

                                    @Override
                                    public int getPageSize() {
                                        return 10;
                                    }
                                })
                );

    }


    private MemoryListAdapter mAdapter;

    public void bindRecyclerViewData(List<MyMemoryModel.MemoryEntry> dataList) {

        // A new adapter replaces the old one on every refresh, so the grid shows only the list
        // passed in, and the click listener is set again each time.
        mAdapter = new MemoryListAdapter(this, dataList);
        mAdapter.setOnItemClickListener(this);
        SwipeRefreshRecyclerView swipeRefreshRecyclerView = rv_refresh_list.getRecyclerView();
        swipeRefreshRecyclerView.setAdapter(mAdapter);
        // Two columns laid out vertically; the staggered layout lets items of different heights
        // pack without aligned rows.
        swipeRefreshRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        List<MyMemoryModel.MemoryEntry> data = adapter.getData();

        // Ignores clicks when the adapter holds no data.
        if (data == null || data.size() < 1) return;
        MyMemoryModel.MemoryEntry memoryEntry = data.get(position);

        // Only the entry's share id is passed on, wrapped in the bundle that CardVideoActivity
        // builds.
        CardVideoActivity.toActivity(getActivity(), CardVideoActivity.getBundle(memoryEntry.getShare_id()));
    }


}
