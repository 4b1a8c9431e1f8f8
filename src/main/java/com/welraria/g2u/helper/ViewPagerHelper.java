/*
 * Tells pager fragments when they leave and enter view. OnFragmentPageStateListener remembers the
 * last selected position. On each selection it calls onPagePause on the old page's fragment and
 * onPageResume on the new one, for each fragment that implements FragmentPageState.
 */
package com.welraria.g2u.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.welraria.g2u.interfaces.FragmentPageState;

public class ViewPagerHelper {

    public static class OnFragmentPageStateListener extends ViewPager.SimpleOnPageChangeListener{
        private int mPosition;
        private FragmentPagerAdapter mAdapter;
        public OnFragmentPageStateListener(FragmentPagerAdapter adapter){
            this.mAdapter = adapter;
        }

        /**
         * Replaces the adapter but keeps the remembered position, which then indexes the new
         * adapter.
         */
        public void setAdapter(FragmentPagerAdapter adapter){
            this.mAdapter = adapter;
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // mPosition starts at 0, so the first selection pauses page 0; moving from 0 to 2
                // pauses getItem(0), then resumes getItem(2).
                Fragment fragment = mAdapter.getItem(mPosition);
                if (fragment instanceof FragmentPageState) {
                    ((FragmentPageState)fragment).onPagePause();
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                // An out-of-range old position is only logged, so the new page still gets resumed.
                e.printStackTrace();
            }

            mPosition = position;

            try {
                Fragment fragment = mAdapter.getItem(mPosition);
                if (fragment instanceof FragmentPageState) {
                    ((FragmentPageState)fragment).onPageResume();
                }
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }
}
