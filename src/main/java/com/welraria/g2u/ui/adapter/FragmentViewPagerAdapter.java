/*
 * Keeps its own copy of the fragment list, made at construction, so later changes to the caller's
 * list or array do not change the pages. Titles are looked up by index, and any page may have
 * none.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pages over a fixed list of fragments, with optional page titles.
 */
public class FragmentViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public FragmentViewPagerAdapter(FragmentManager fm, Fragment... fragments) {
        this(fm, fragments == null ? null : Arrays.asList(fragments), null);
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null);
    }

    public FragmentViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // A null list becomes an empty one, giving zero pages.
        mFragments = fragments == null ? new ArrayList<>() : new ArrayList<>(fragments);
        mTitles = titles;
    }

    public FragmentViewPagerAdapter(FragmentManager fm) {
        this(fm, (List<Fragment>) null, null);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks only for positions below getCount, so the index stays inside
        // the copied list.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null title array, or an index past its end, gives no title. With two titles, page 2
        // has none.
        return mTitles != null && position < mTitles.length ? mTitles[position] : null;
    }
}
