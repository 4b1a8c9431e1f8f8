/*
 * Builds a paged list in code. The constructor reads the paging and on/off attributes, creates a
 * PagingRecyclerView with its page counter and load-more helper, wraps it in a SmartRefreshLayout
 * and adds that as the only child. Callers set the adapter and layout manager through getView or
 * getRecyclerView, and PagingRecyclerView routes both through its load-more helper.
 * setOnRefreshListener receives both pull and load-more requests, and page state lives in the
 * PagingWrapper, read or reset through this class.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.welraria.g2u.R;

/**
 * A paged list: pull-to-refresh around a RecyclerView with a load-more footer. The listener hears
 * onRefresh(true) for a pull and onRefresh(false) when the footer asks for the next page.
 */
public class SmartRecyclerView extends FrameLayout {

    private final SmartRefreshLayout mRefreshLayout;
    private final PagingRecyclerView mRecyclerView;

    public SmartRecyclerView(Context context) {
        this(context, null);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When an attribute is absent the defaults apply: start page 1, page size 20, and both
        // refresh and load-more enabled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SmartRecyclerView);
        int startPage = array.getInt(R.styleable.SmartRecyclerView_srvStartPage, 1);
        int pageSize = array.getInt(R.styleable.SmartRecyclerView_srvPageSize, 20);
        boolean refreshable = array.getBoolean(R.styleable.SmartRecyclerView_srvRefreshable, true);
        boolean loadMoreEnabled = array.getBoolean(R.styleable.SmartRecyclerView_srvLoadMoreEnabled, true);
        // The TypedArray is recycled once every value has been read; nothing reads from it
        // afterwards.
        array.recycle();

        mRecyclerView = new PagingRecyclerView(context, new PagingHelper(startPage, pageSize));
        // A fixed id lets the RecyclerView's state be saved and restored with the view hierarchy.
        mRecyclerView.setId(R.id.rv_smart_recycler);
        mRecyclerView.getLoadMoreHelper().setLoadMoreEnabled(loadMoreEnabled);
        mRefreshLayout = new SmartRefreshLayout(context);
        mRefreshLayout.addView(mRecyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setEnableRefresh(refreshable);
        addView(mRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public PagingRecyclerView getView() {
        return mRecyclerView;
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public int getPage() {
        return mRecyclerView.getPagingHelper().getPage();
    }

    /**
     * Despite the name, this returns the page size, not a number of pages.
     */
    public int getPageCount() {
        return mRecyclerView.getPagingHelper().getPageSize();
    }

    public void resetPage() {
        mRecyclerView.getPagingHelper().resetPage();
    }

    /**
     * Top padding inside the list; the items scroll through it.
     */
    public void setRecyclerPaddingTop(int top) {
        mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), top, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
        // With clipping off, items draw into the top padding while scrolling instead of being cut
        // off at its edge.
        mRecyclerView.setClipToPadding(false);
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        // One listener serves both sources, and the boolean argument is the only way the caller
        // can tell a pull from a load-more request.
        mRefreshLayout.setOnRefreshListener(layout -> listener.onRefresh(true));
        mRecyclerView.getLoadMoreHelper().setOnLoadMoreListener(() -> listener.onRefresh(false));
    }

    /**
     * The list inside: its adapter is shown with the load-more footer after it.
     */
    public static class PagingRecyclerView extends RecyclerView {

        /**
         * The page counter and the load-more helper live as long as this view; the helper is
         * created bound to this view.
         */
        private final PagingWrapper mPagingHelper;
        private final RecyclerLoadMoreHelper mLoadMoreHelper;
        /**
         * True while a call is running inside the load-more helper, so any nested setAdapter or
         * setLayoutManager call goes straight to RecyclerView instead of re-entering the helper.
         */
        private boolean mSettingWrapped;

        /**
         * Package-private: only code in this package can build one, and it must supply the paging
         * state.
         */
        PagingRecyclerView(Context context, PagingWrapper pagingHelper) {
            super(context);
            mPagingHelper = pagingHelper;
            mLoadMoreHelper = new RecyclerLoadMoreHelper(this);
        }

        public PagingWrapper getPagingHelper() {
            return mPagingHelper;
        }

        public RecyclerLoadMoreHelper getLoadMoreHelper() {
            return mLoadMoreHelper;
        }

        public void addHeaderView(View header) {
            mLoadMoreHelper.addHeaderView(header, true);
        }

        @Override
        public void setAdapter(Adapter adapter) {
            // A null adapter, or one set from inside the helper, goes straight to RecyclerView.
            if (mSettingWrapped || adapter == null) {
                super.setAdapter(adapter);
                return;
            }
            mSettingWrapped = true;
            try {
                mLoadMoreHelper.setAdapter(adapter);
            } finally {
                // The finally block clears the flag even if the helper throws, so later calls
                // still go through the helper.
                mSettingWrapped = false;
            }
        }

        @Override
        public void setLayoutManager(LayoutManager layout) {
            if (mSettingWrapped) {
                super.setLayoutManager(layout);
                return;
            }
            mSettingWrapped = true;
            try {
                mLoadMoreHelper.setLayoutManager(layout);
            } finally {
                mSettingWrapped = false;
            }
        }
    }
}
