/*
 * Shows collected cards in a two-column grid, with pull-to-refresh and load-more both handing the
 * list view to CollectedPresenter.initData. Each onShow replaces the adapter with a new
 * CardTimelineAdapter built from the response's list. Tapping an item records its position and
 * bean before passing the bean to JumpTypeManager. A later CollectionMessageEvent uses that pair
 * to put the item back or remove it, while the adapter's collection callback removes rows
 * directly.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityCollectedBinding;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.CardDataStateModel;
import com.welraria.g2u.presenter.CollectedPresenter;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.ui.adapter.CardTimelineAdapter;
import com.welraria.g2u.ui.base.BaseLoadingView;
import com.welraria.g2u.ui.base.MvvpActivity;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;
import com.alnorio.widget.loading.bar.LoadingBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectedActivity extends MvvpActivity<ActivityCollectedBinding, BaseLoadingView<CardDataStateModel>, CollectedActivity, CollectedPresenter> implements BaseLoadingView<CardDataStateModel>, SwipeRefreshRecyclerView.OnRefreshListener2,
        AbstractRecyclerAdapter.OnItemClickListener, CardTimelineAdapter.ICardTimelineListener {
    public static void toActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CollectedActivity.class);
        context.startActivity(intent);
    }
    private CardTimelineAdapter mAdapter;
    /**
     * -1 means no item has been tapped yet, so collection events are ignored until one is.
     */
    private int mCurrentPosition = -1;
    /**
     * Bean of the last tapped item, inserted back at mCurrentPosition when an event reports it
     * collected.
     */
    private CardDataBean dataBean;

    @Override
    protected void onDestroy() {
        // The presenter is detached and EventBus unregistered before super.onDestroy.
        getPresenter().detachView();
        App.UnregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public CollectedPresenter newPresenter() {
        return new CollectedPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collected;
    }

    @Override
    protected void onAfterViews() {

        App.RegisterEventBus(this);
        setToolbarTitle(getResources().getString(R.string.collection));
        // The first load goes through the same presenter call as refresh and load-more.
        getPresenter().initData(getBinding().rvList);

        getBinding().rvList.setOnRefreshListener(this);

    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onShow(String tag, CardDataStateModel model) {
        CardDataStateModel.ListModel modelData = model.getData();
        if (modelData == null) {
            return;
        }
        bindRecyclerListAdapter(modelData.getList());
    }

    private void bindRecyclerListAdapter(List<CardDataBean> list) {
        mAdapter = new CardTimelineAdapter(CardTimelineAdapter.TYPE_COLLECTION,list);
        mAdapter.setCardTimelineListener(this);
        mAdapter.setOnItemClickListener(this);
        getBinding().rvList.getRecyclerView().setAdapter(mAdapter);
        GridLayoutManager manager = (new GridLayoutManager(this, 2));
        getBinding().rvList.getRecyclerView().setLayoutManager(manager);
    }

    @Override
    public void onShowEmpty() {

    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
        LoadingBar.make(getBinding().contentContainer).cancel();
    }


    @Override
    public void onLoadMore() {
        getPresenter().initData(getBinding().rvList);
    }

    @Override
    public void onRefresh() {
        // Paging is reset first so the reload starts from the first page.
        getBinding().rvList.resetPage();
        getPresenter().initData(getBinding().rvList);
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View itemView, int position) {
        CardDataBean item = (CardDataBean) adapter.getItem(position);
        mCurrentPosition = position;
        dataBean = item;
        JumpTypeManager.getInstance(this).preToFaceEdit(item,"");
    }

    /**
     * Removes the row at position and redraws the whole list; when no rows remain, the refresh
     * indicator is switched on.
     */
    @Override
    public void onCollection(boolean isChecked, int position) {
        LogUtil.d("xy===> isChecked=" + isChecked + ",position = " + position);
        mAdapter.getData().remove(position);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getItemCount() < 1) {
            getBinding().rvList.getRefreshLayout().setRefreshing(true);
        }
    }
    /**
     * Ignored before any tap. Otherwise, a collected event inserts dataBean back at
     * mCurrentPosition, and any other event removes the row there. For example, after tapping row
     * 3, an uncollected event removes row 3 and a collected one inserts the bean at 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionMessageEvent messageEvent) {
        if (mCurrentPosition == -1){
            return;
        }

        if (messageEvent.isCollected()) {
            mAdapter.getData().add(mCurrentPosition,dataBean);
        } else {
            mAdapter.getData().remove(mCurrentPosition);
        }
        LogUtil.d("xy===>"+mAdapter.getItemCount());
        mAdapter.notifyDataSetChanged();
    }
}
