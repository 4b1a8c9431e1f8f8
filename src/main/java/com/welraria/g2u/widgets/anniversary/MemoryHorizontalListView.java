/*
 * Shows the user's memory entries in a horizontally scrolling, paged list, with a container shown
 * in place of the list when there is nothing to display. Construction inflates the layout, sets up
 * paging state and a load-more helper on rvList, and requests the current page. Each response
 * passes through HPagingSubscriber to bindRecyclerViewData, and each load-more event runs
 * requestMemoryList again with the page held in mPagingHelper. Item taps, the view-all text and
 * the rvBtn button are forwarded to an IMemoryHorizontalViewListener, and updateMemoryList lets
 * the host drop one entry by id.
 */
package com.welraria.g2u.widgets.anniversary;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.welraria.g2u.App;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutHorizontalListBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.HPagingSubscriber;
import com.welraria.g2u.ui.adapter.MemoryCycleViewAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnLoadMoreListener;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.List;

public class MemoryHorizontalListView extends FrameLayout implements OnLoadMoreListener, AbstractRecyclerAdapter.OnItemClickListener {

    private LayoutHorizontalListBinding mBinding;
    /**
     * Shared with HPagingSubscriber; requestMemoryList reads the page number only from here.
     */
    private PagingWrapper mPagingHelper;
    private RecyclerLoadMoreHelper mLoadMoreHelper;
    private List<MyMemoryModel.MemoryEntry> mDataSet;
    /**
     * Null until the first non-empty response; updateMemoryList and showMemoryEmpty use it without
     * a check, so they must not be called before then.
     */
    private MemoryCycleViewAdapter mAdapter;

    private IMemoryHorizontalViewListener listener;

    public interface IMemoryHorizontalViewListener {
        void onActionViewAll();
        void onActionNoMemory();
        void onChoice(MyMemoryModel.MemoryEntry memoryEntry);
    }

    private View emptyView;

    /**
     * Click handlers are attached only here, and the lambdas check the listener argument rather
     * than the field, so after setListener(null) the clicks do nothing.
     */
    public void setListener(IMemoryHorizontalViewListener listener) {
        this.listener = listener;
        mBinding.tvViewAll.setOnClickListener(v -> {
            if (listener != null) listener.onActionViewAll();
        });
        mBinding.rvBtn.setOnClickListener(v -> {
            if (listener != null) listener.onActionNoMemory();
        });
    }

    public MemoryHorizontalListView(@NonNull Context context) {
        this(context, null);
    }

    public MemoryHorizontalListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemoryHorizontalListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MemoryHorizontalListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * The order matters. The binding comes first because the helpers wrap rvList, and the request
     * comes last because its subscriber uses mLoadMoreHelper.
     */
    private void setUp() {

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.layout_horizontal_list, this, true);

        mBinding.tvMemoryTitle.setCompoundDrawablePadding((int) (DensityUtil.dip2px(5.5f)  * App.getBaseScale()));
        mDataSet = new ArrayList<>();
        mPagingHelper = new PagingHelper(Constants.START_PAGE, Constants.DEFAULT_PAGE_COUNT);
        mPagingHelper.resetPage();
        mLoadMoreHelper = new RecyclerLoadMoreHelper(mBinding.rvList);
        mLoadMoreHelper.setLoadMoreEnabled(true);
        mLoadMoreHelper.setOnLoadMoreListener(this);

        requestMemoryList();
    }

    /**
     * An id of 0 is ignored; otherwise the entry is removed from the adapter, and the empty-state
     * container is shown if that leaves the adapter empty.
     */
    public void updateMemoryList(int id){
        if (id == 0) return;
        mAdapter.removeItemById(id);
        showMemoryEmpty();
    }

    public void requestMemoryList() {
        // No null or login check here, so token and uid are always sent and a UserManager instance
        // is required.
        UserManager userManager = UserManager.getInstance(getContext());
        OkGo.get(UrlHelper.getMemoryListUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("_page", mPagingHelper.getPage())
                .params("_pageCount", 10)
                .params("_bstat", 1)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(RxCacheCallback.create(MyMemoryModel.class, new HPagingSubscriber<MyMemoryModel>(mBinding.rlMemoryContainer, mPagingHelper, mLoadMoreHelper) {

                    @Override
                    public void onLoadingMore(MyMemoryModel dataObject) {
                        bindRecyclerViewData(dataObject);
                    }

                    // Gives HPagingSubscriber the entries of this page.
                    @Override
                    public List getResponseList(MyMemoryModel t) {
                        return t.getData().getList();
                    }

                    // Shows the empty-state container only if nothing is displayed yet, so a
                    // failed load-more keeps the entries already on screen.
                    @Override
                    public void onError(Throwable e) {
                        if (mAdapter == null || mAdapter.getData().isEmpty()) bindRecyclerViewData(null);
                    }

                    // Kept equal to the _pageCount of 10 sent with the request.
                    @Override
                    public int getPageSize() {
                        return 10;
                    }
                }));
    }

    public void bindRecyclerViewData(MyMemoryModel dataObject) {
        // A null response, a null at any level or an empty list shows the empty container and
        // leaves the current adapter contents as they are.
        if (dataObject != null && dataObject.getData() != null && dataObject.getData().getList() != null && !dataObject.getData().getList().isEmpty()) {
            mBinding.rlMemoryContainer.setVisibility(GONE);
            // The first non-empty response creates the adapter and hands it, with a horizontal
            // layout manager, to mLoadMoreHelper instead of setting them on rvList directly.
            if (mAdapter == null) {
                mAdapter = new MemoryCycleViewAdapter(dataObject.getData().getList());
                mAdapter.setOnItemClickListener(this);
                LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                mLoadMoreHelper.setAdapter(mAdapter);
                mLoadMoreHelper.setLayoutManager(manager);
            } else {
                // Later responses replace the adapter's contents, so after page 2 arrives the list
                // holds only page 2's entries, not pages 1 and 2.
                mAdapter.getData().clear();
                mAdapter.getData().addAll(dataObject.getData().getList());
                mAdapter.notifyDataSetChanged();
            }
        } else {
            mBinding.rlMemoryContainer.setVisibility(VISIBLE);
        }

    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // Reads from the adapter passed in rather than mAdapter; an empty list is ignored, and
        // position indexes the list directly.
        List<MyMemoryModel.MemoryEntry> data = adapter.getData();
        if (data == null || data.size() < 1) return;
        MyMemoryModel.MemoryEntry memoryEntry = data.get(position);
        if (listener != null) {
            listener.onChoice(memoryEntry);
        }
    }

    @Override
    public void onLoadMore() {
        requestMemoryList();
    }

    /**
     * Only ever shows the empty container; bindRecyclerViewData is what hides it again.
     */
    private void showMemoryEmpty() {
        if (mAdapter.getData().size() < 1) {
            mBinding.rlMemoryContainer.setVisibility(VISIBLE);
        }
    }
}
