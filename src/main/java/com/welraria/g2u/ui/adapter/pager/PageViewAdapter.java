/*
 * Shows a fixed, caller-built list of views as ViewPager pages, adding and removing the same view
 * instances by position rather than creating new ones. It uses the View-based callbacks and casts
 * the container to ViewPager, so it must be attached to a ViewPager.
 */
package com.welraria.g2u.ui.adapter.pager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class PageViewAdapter extends PagerAdapter {

    private List<View> viewList;


    public PageViewAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(viewList.get(position));
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View v = viewList.get(position);
        ((ViewPager) container).addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public List<View> getViewList() {
        return viewList;
    }
}
