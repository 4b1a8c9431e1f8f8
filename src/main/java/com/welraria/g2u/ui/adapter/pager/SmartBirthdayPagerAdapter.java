/*
 * Supplies one SmartBirthdayView per anniversary entry to a ViewPager, each built fresh and bound
 * to its entry and to a shared click listener. Pages map one-to-one to list indices, with no
 * looping. startUpdate raises a flag that setPrimaryItem clears; if finishUpdate still sees it,
 * every SmartBirthdayView child receives onDestroyView. When the primary page changes, the child
 * bound to that page's entry resumes and the other children stop.
 */
package com.welraria.g2u.ui.adapter.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.widgets.dialog.G2USmartBirthdayDialog;
import com.welraria.g2u.widgets.smartBirthday.SmartBirthdayView;

import java.util.List;

public class SmartBirthdayPagerAdapter extends PagerAdapter {

    private static final String TAG = "SmartBirthdayPagerAdapter";

    private List<AnniversaryDayEntry> mSmartBirthdayModelList;
    private int mCurrentPrimaryItemPosition = -1;
    private boolean isFinishUpdate;
    /**
     * Count captured at construction and returned by getCount. No method here refreshes it, while
     * getSize reports the list's current size.
     */
    private int size;
    private G2USmartBirthdayDialog.SmartBirthdayClickObject mSmartBirthdayClickObject;

    public SmartBirthdayPagerAdapter(List<AnniversaryDayEntry> mSmartBirthdayModelList,
                                     G2USmartBirthdayDialog.SmartBirthdayClickObject listener) {
        this.mSmartBirthdayModelList = mSmartBirthdayModelList;
        this.size = this.mSmartBirthdayModelList.size();
        this.mSmartBirthdayClickObject = listener;
    }

    public int getSize() {
        return mSmartBirthdayModelList.size();
    }

    @Override
    public int getCount() {
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * Returns its argument unchanged because pages and list indices coincide here, so page 2 reads
     * entry 2.
     */
    public int getPosition(int position) {
        return position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SmartBirthdayView smartBirthdayView = new SmartBirthdayView(container.getContext());
        smartBirthdayView.initData(mSmartBirthdayModelList.get(getPosition(position)),mSmartBirthdayClickObject);
        container.addView(smartBirthdayView);
        return smartBirthdayView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Views created by this adapter get onDestroyView before removal; anything else is removed
        // as a plain View.
        if (object != null && object instanceof SmartBirthdayView) {
            SmartBirthdayView smartBirthdayView = (SmartBirthdayView) object;
            smartBirthdayView.onDestroyView();
            container.removeView(smartBirthdayView);
        } else {
            container.removeView((View) object);
        }
    }


    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        isFinishUpdate = true;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // This is still true only if no setPrimaryItem call came after the last startUpdate, and
        // in that case every child is torn down.
        if (isFinishUpdate) {
            isFinishUpdate = false;

            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childView = container.getChildAt(i);
                if (childView != null && childView instanceof SmartBirthdayView) {
                    ((SmartBirthdayView) childView).onDestroyView();
                }
            }
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        isFinishUpdate = false;
        // Repeated calls for the same page are ignored, so children are resumed or stopped once
        // per page change.
        if (mCurrentPrimaryItemPosition != position) {
            mCurrentPrimaryItemPosition = position;

            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View childView = container.getChildAt(i);
                if (childView != null) {
                    if (childView instanceof SmartBirthdayView) {
                        SmartBirthdayView smartBirthdayView = (SmartBirthdayView) childView;

                        // Compares by reference, so the view must hold the exact entry object from
                        // this list to count as current.
                        if (mSmartBirthdayModelList.get(getPosition(position)) == smartBirthdayView.getSmartBirthdayModel()) {
                            smartBirthdayView.onResume();
                        } else {
                            smartBirthdayView.onStop();
                        }
                    }
                }
            }
        }
    }


}
