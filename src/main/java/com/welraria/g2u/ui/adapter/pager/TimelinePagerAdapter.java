/*
 * Builds a TimelineView for each tag string for a ViewPager, records each one in a position-keyed
 * SparseArray, and titles pages with the tag. Tag equality, not position, decides which child
 * resumes when the primary page changes, and getItemPosition relocates views by their tag after
 * the list changes. startUpdate sets a flag that setPrimaryItem clears; if finishUpdate still
 * finds it set, every TimelineView child is sent onDestroyView. Lifecycle and observer callbacks
 * also log through LogUtil.
 */
package com.welraria.g2u.ui.adapter.pager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.timeline.TimelineView;

import java.util.List;
import java.util.Objects;

public class TimelinePagerAdapter extends PagerAdapter {

    private static final String TAG = "TimelinePagerAdapter";

    /**
     * Filled by instantiateItem. Appending on an existing key replaces that entry, so a recreated
     * page overwrites its earlier view.
     */
    public SparseArray<TimelineView> mTimelineViews;

    private List<String> mTagList;

    private int mCurrentPrimaryItemPosition = -1;
    private boolean isFinishUpdate;

    public TimelinePagerAdapter(List<String> tagList) {
        this.mTagList = tagList;
        this.mTimelineViews = new SparseArray<>();
    }

    @Override
    public int getCount() {
        // A null tag list yields zero pages instead of throwing.
        return mTagList == null ? 0 : mTagList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TimelineView timelineView = new TimelineView(container.getContext());
        // Sizes the view to fill the container in both dimensions.
        timelineView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        String tag = mTagList.get(position);
        timelineView.setTimelineData(tag);
        container.addView(timelineView);
        mTimelineViews.append(position, timelineView);
        return timelineView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only views this adapter creates get onDestroyView before removal.
        if (object != null && object instanceof TimelineView) {
            TimelineView timelineView = (TimelineView) object;
            timelineView.onDestroyView();
            container.removeView(timelineView);
        } else {
            container.removeView((View) object);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        LogUtil.d(TAG, "startUpdate");
        isFinishUpdate = true;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        LogUtil.d(TAG, "setPrimaryItem => position:" + position);
        isFinishUpdate = false;
        if (mCurrentPrimaryItemPosition != position) {
            mCurrentPrimaryItemPosition = position;
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childView = container.getChildAt(i);
                if (childView != null) {
                    if (childView instanceof TimelineView) {
                        TimelineView timelineView = (TimelineView) childView;
                        // Objects.equals compares the tag text and tolerates null, so a view whose
                        // tag equals the selected page's tag resumes even if it holds a different
                        // String instance.
                        if (Objects.equals(mTagList.get(position), timelineView.getCurrentTag())) {
                            timelineView.onResume();
                        } else {
                            timelineView.onStop();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        LogUtil.d(TAG, "finishUpdate");
        // True here means setPrimaryItem did not run after the last startUpdate, so all
        // TimelineView children are torn down.
        if (isFinishUpdate) {
            isFinishUpdate = false;
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childView = container.getChildAt(i);
                if (childView != null && childView instanceof TimelineView) {
                    ((TimelineView) childView).onDestroyView();
                }
            }
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        super.registerDataSetObserver(observer);
        LogUtil.d(TAG, "registerDataSetObserver");
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
        LogUtil.d(TAG, "unregisterDataSetObserver");
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }


    /**
     * Returns the index of the view's tag, or POSITION_NONE once that tag is no longer in the list.
     */
    @Override
    public int getItemPosition(Object object) {
        TimelineView timelineView = (TimelineView)object;
        String tag = timelineView.getCurrentTag();
        // If the tags [a, b, c] become [a, c], the view for c reports 1 and moves, while the view
        // for b gets POSITION_NONE and is removed. The cast assumes every page object is a
        // TimelineView, which holds because instantiateItem creates only those.
        int index = mTagList.indexOf(tag);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tag string itself serves as the page title.
        return mTagList.get(position);
    }
}
