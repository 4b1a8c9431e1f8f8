/*
 * Pager adapter that keeps fragments in place. On instantiate it tells BaseCompatFragment pages
 * they are shown, and on destroy it tells them they are hidden. The constructors only forward to
 * FragmentViewPagerAdapter.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.welraria.g2u.ui.base.BaseCompatFragment;

import java.util.List;

public class CacheFragmentPagerAdapter extends FragmentViewPagerAdapter {

    public CacheFragmentPagerAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm, fragments);
    }

    public CacheFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, fragments, titles);
    }

    public CacheFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    public CacheFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Whatever the superclass returns, whether new or reused, gets show state 1.
        Object item = super.instantiateItem(container, position);
        if(item instanceof BaseCompatFragment){
            BaseCompatFragment fragment=(BaseCompatFragment)item;
            fragment.onShowStateChanged(1);
        }
        return item;
    }

    // Fragments are kept cached; only their show state is updated.
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // super.destroyItem is not called, so nothing here removes the fragment. Pages that are
        // not BaseCompatFragment get no call at all.
        if(object instanceof BaseCompatFragment){
            BaseCompatFragment fragment=(BaseCompatFragment)object;
            fragment.onShowStateChanged(0);
        }
    }

}
