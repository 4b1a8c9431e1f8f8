/*
 * Feeds banner pages to a ViewPager, creating a fresh BannerView for each page and wiring it to
 * the shared listener and to the model chosen by wrapping the page index. With more than one model
 * the page count is inflated forty-fold, so paging appears endless. Between startUpdate and
 * finishUpdate, setPrimaryItem clears a flag; if that flag is still set when finishUpdate runs,
 * every BannerView child gets onDestroyView. When the primary page changes, children showing the
 * selected model resume and the rest stop.
 */
package com.welraria.g2u.ui.adapter.pager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.widgets.banner.BannerView;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private static final String TAG = "BannerPagerAdapter";

    private List<BannerModel> mBannerModelList;
    private BannerView.IBannerListener iBannerListener;

    private int mCurrentPrimaryItemPosition = -1;
    private boolean isFinishUpdate;
    /**
     * Cached model count used by getCount and getPosition. It is refreshed only in the
     * constructors and setBannerModelList, whereas getSize reads the list live.
     */
    private int size;

    public BannerPagerAdapter(List<BannerModel> mBannerModelList) {
        this.mBannerModelList = mBannerModelList;
        this.size = this.mBannerModelList.size();
    }

    public BannerPagerAdapter(List<BannerModel> mBannerModelList, BannerView.IBannerListener iBannerListener) {
        this.mBannerModelList = mBannerModelList;
        this.iBannerListener = iBannerListener;
        this.size = this.mBannerModelList.size();
    }

    public void setBannerModelList(List<BannerModel> mBannerModelList) {
        // Copies into the list held since construction, so a caller who passed that list sees its
        // contents replaced too; size is then recounted before the pager is notified.
        this.mBannerModelList.clear();
        this.mBannerModelList.addAll(mBannerModelList);
        this.size = this.mBannerModelList.size();
        notifyDataSetChanged();
    }

    public int getSize() {
        return mBannerModelList.size();
    }

    @Override
    public int getCount() {
        // With 3 models this reports 120 pages; with 0 or 1 model it reports the real count, so a
        // single banner does not loop.
        return size > 1 ? size * 40 : size;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public int getPosition(int Position) {
        // Maps a virtual page back to a model index: with 3 models, page 7 gives index 1.
        return size > 1 ? Position % size : Position;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerView bannerView = new BannerView(container.getContext());
        bannerView.setBannerListener(iBannerListener);
        bannerView.initData(mBannerModelList.get(getPosition(position)));
        container.addView(bannerView);
        return bannerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object != null && object instanceof BannerView) {
            BannerView bannerView = (BannerView) object;
            bannerView.onDestroyView();
            container.removeView(bannerView);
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
        if(isFinishUpdate) {
            isFinishUpdate = false;

            int childCount = container.getChildCount();
            for(int i = 0; i < childCount; ++i) {
                View childView = container.getChildAt(i);
                if(childView!=null && childView instanceof BannerView) {
                    ((BannerView) childView).onDestroyView();
                }
            }
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        isFinishUpdate = false;
        if(mCurrentPrimaryItemPosition != position){
            mCurrentPrimaryItemPosition = position;

            int childCount = container.getChildCount();
            for(int i = 0; i < childCount; ++i) {
                View childView = container.getChildAt(i);
                if (childView != null) {
                    if (childView instanceof BannerView) {
                        BannerView bannerView = (BannerView) childView;

                        // This is an identity comparison, and looping pages reuse the same model
                        // objects, so more than one child can match and resume.
                        if (mBannerModelList.get(getPosition(position)) == bannerView.getBannerModel()) {
                            bannerView.onResume();
                        } else {
                            bannerView.onStop();
                        }
                    }
                }
            }
        }
    }
}
