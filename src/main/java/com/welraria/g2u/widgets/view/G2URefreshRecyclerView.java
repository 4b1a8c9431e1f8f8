/*
 * Wraps a swipe-refresh recycler view and a refresh layout that are inflated from one layout, and
 * configures both from XML attributes. It also keeps the page counter used for paged loading. A
 * pull on the refresh layout and the listener handed to the recycler view both end in the single
 * listener set through setOnRefreshListener. The page starts at the configured start page; addPage
 * advances it and resetPage returns it there.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.widgets.loading.IPagingRefresh;
import com.welraria.g2u.widgets.refresh.RefreshLayout;
import com.alnorio.swiperefresh.recyclerview.SwipeRefreshRecyclerView;

@Deprecated
public class G2URefreshRecyclerView extends RelativeLayout implements IPagingRefresh {

    private final int START_PAGE = Constants.START_PAGE;

    SwipeRefreshRecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    View mRefreshContainerView;

    private int mStartPage;

    private int mPage;

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener;

    public G2URefreshRecyclerView(Context context) {
        this(context, null);
    }

    public G2URefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public G2URefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // attrs is null when the view is built from code, and then every read below falls back to
        // its default: start page START_PAGE, with refresh and load-more enabled.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.SmartRecyclerView);
        this.mStartPage = array.getInt(R.styleable.SmartRecyclerView_srvStartPage, START_PAGE);
        boolean refreshable = array.getBoolean(R.styleable.SmartRecyclerView_srvRefreshable, true);
        boolean loadMoreEnabled = array.getBoolean(R.styleable.SmartRecyclerView_srvLoadMoreEnabled, true);
        this.mPage = mStartPage;
        array.recycle();

        View.inflate(getContext(), R.layout.layout_g2u_refresh_recycler, this);
        mRecyclerView = (SwipeRefreshRecyclerView) findViewById(R.id.rv_swipe);
        // Replaces the layout id with a generated one, so two instances in one hierarchy don't
        // give their recycler views the same id. From here on, use the field rather than
        // findViewById to reach the recycler view.
        mRecyclerView.setId(View.generateViewId());
        mRecyclerView.setLoadMoreEnabled(loadMoreEnabled);

        mRefreshLayout = (RefreshLayout) findViewById(R.id.layout_refresh);
        mRefreshLayout.setRefreshable(refreshable);

        mRefreshContainerView = findViewById(R.id.layout_refresh_container);

        mRefreshLayout.setScrollTarget(mRecyclerView.getRecyclerView());

        // The field is read only when a refresh fires, so a listener set after construction is
        // still reached, and nothing happens while none is set.
        mRefreshLayout.setOnRefreshListener(() -> {

            if(mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }

        });

    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        mOnRefreshListener = onRefreshListener;
        mRecyclerView.setOnRefreshListener(mOnRefreshListener);
    }



    public SwipeRefreshRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public RefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public View getRefreshContainerView() {
        return mRefreshContainerView;
    }

    @Override
    public int getPage() {
        return mPage;
    }

    @Override
    public int getStartPage() {
        return mStartPage;
    }

    /**
     * There is no upper bound: with a start page of 1, two calls give 3, and resetPage brings it
     * back to 1.
     */
    @Override
    public void addPage() {
        mPage++;
    }

    @Override
    public void resetPage() {
        mPage = mStartPage;
    }
}
