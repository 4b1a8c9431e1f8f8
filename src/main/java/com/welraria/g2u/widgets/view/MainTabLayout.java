/*
 * Lays out a tab bar whose tabs, added in order, are placed in a container on either side of the
 * slot of a center tab and given equal weight. Each tab reports clicks by its add order. A click
 * first asks the optional intercept listener, then clears the previous selection and marks the new
 * one, telling the selected listener about both. setChildTabCount must be called before addTab,
 * since the split around the center depends on it. The center tab has its own click listener,
 * which stays outside this selection.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

import java.util.ArrayList;
import java.util.List;

public class MainTabLayout extends FrameLayout {

    private ViewGroup mTabContainer;
    private View mCenterTabView;
    private ImageView mCenterTabImageView;
    private TextView mCenterTabTextView;

    private OnTabSelectedListener mOnTabSelectedListener;
    private OnInterceptChangeListener mOnInterceptChangeListener;

    private View mLastSelectedView;
    private int mLastSelectedIndex;

    private List<View> mTabChildViews = new ArrayList<>();

    /**
     * If left at 0, centerPosition is 0 and every tab shifts by one slot: position 0 goes to
     * container index 1 and gets the left margin.
     */
    private int mTabCount;


    public MainTabLayout(Context context) {
        this(context, null);
    }


    public MainTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.layout_main_tab_layout, this);

        mTabContainer =  (ViewGroup) findViewById(R.id.layout_tab_container);

        mCenterTabView = findViewById(R.id.layout_tab_center);

        mCenterTabImageView = (ImageView) findViewById(R.id.iv_tab_center);

        mCenterTabTextView = (TextView) findViewById(R.id.tv_tab_center);

    }


    public ImageView getCenterTabImageView() {
        return mCenterTabImageView;
    }

    public TextView getCenterTabTextView() {
        return mCenterTabTextView;
    }

    public ViewGroup getTabContainerView() {
        return mTabContainer;
    }

    public void setChildTabCount(int tabCount) {
        mTabCount = tabCount;
    }


    public void addTab(View view) {
        int position = mTabChildViews.size();

        // With 4 tabs, centerPosition is 2: positions 0 and 1 go to container indices 0 and 1, and
        // positions 2 and 3 go to 3 and 4, leaving index 2 for the center. Index 1 gets the right
        // margin and index 3 the left margin.
        int centerPosition = (mTabCount + 1) / 2;

        // tabs from the center onwards skip the slot of the center tab
        int containerIndex = position;
        if(position >= centerPosition) {
            containerIndex ++;
        }

        int offset =  getResources().getDimensionPixelSize(R.dimen.padding_offset_home_tab);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if(containerIndex == centerPosition - 1) {
            layoutParams.rightMargin = offset;
        } else if(containerIndex == centerPosition + 1) {
            layoutParams.leftMargin = offset;
        }

        // addView needs the container to already hold at least containerIndex children, so tabs
        // must be added from left to right.
        mTabContainer.addView(view, containerIndex);

        mTabChildViews.add(view);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();

        // Width 0 with weight 1 gives each tab an equal share of the container's space.
        params.width = 0;
        params.weight = 1;

        view.setOnClickListener(v -> {

            // A true return cancels the change: the old tab is not cleared and no listener is
            // called.
            if(mOnInterceptChangeListener != null && mOnInterceptChangeListener.onInterceptChange(position)) {
                return;
            }

            callSetSelected(position, v);
        });

    }

    /**
     * index is the add order, the same value given to click callbacks; List.get throws for an
     * index outside the added tabs.
     */
    public void setSelected(int index) {

        View view = mTabChildViews.get(index);

        if(view != null) {
            callSetSelected(index, view);
        }

    }

    private void callSetSelected(int index, View view) {

        // Selecting the tab that is already selected still fires onTabUnSelected and then
        // onTabSelected for the same index.
        if(mLastSelectedView != null) {
            mLastSelectedView.setSelected(false);

            if(mOnTabSelectedListener != null) {
                mOnTabSelectedListener.onTabUnSelected(mLastSelectedIndex, mLastSelectedView);
            }
        }

        view.setSelected(true);

        mLastSelectedView = view;

        mLastSelectedIndex = index;

        if(mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelected(index, view);
        }

    }

    public void setCenterTabClickListener(OnClickListener listener) {
        mCenterTabView.setOnClickListener(listener);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener;
    }

    public void setOnInterceptChangeListener(
        OnInterceptChangeListener onInterceptChangeListener) {
        mOnInterceptChangeListener = onInterceptChangeListener;
    }

    public interface OnTabSelectedListener{
        void onTabSelected(int index, View view);
        void onTabUnSelected(int index, View view);
    }


    public interface OnInterceptChangeListener {

        boolean onInterceptChange(int index);

    }




}
