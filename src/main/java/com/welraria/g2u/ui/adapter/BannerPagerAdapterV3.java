/*
 * Supplies BannerViewV3 pages to a ViewPager. When there is more than one banner, the list is
 * repeated many times so the user can keep swiping. setPrimaryItem resumes the page whose model
 * matches the primary position and stops the others. startUpdate, setPrimaryItem and finishUpdate
 * share the isFinishUpdate flag. If an update pass ends without a setPrimaryItem call,
 * finishUpdate calls onDestroyView on every banner child.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.widgets.banner.BannerViewV3;

import java.util.List;

public class BannerPagerAdapterV3 extends PagerAdapter {
    /**
     * -1 means no primary item yet, so the first setPrimaryItem call always runs the resume/stop
     * pass.
     */
    private int                     mCurrentPrimaryItemPosition = -1;
    /**
     * Set by startUpdate and cleared by setPrimaryItem; finishUpdate acts only if it is still
     * true.
     */
    private boolean                 isFinishUpdate;
    private List<NewBannerModel.DataBean> mBannerModelList;
    private BannerViewV3.IBannerListener  iBannerListener;

    public BannerPagerAdapterV3(List<NewBannerModel.DataBean> bannerModelList, BannerViewV3.IBannerListener iBannerListener) {
        this.mBannerModelList = bannerModelList;
        this.iBannerListener = iBannerListener;
    }

    /**
     * Changes only the first banner whose redirect media id matches, and skips banners without
     * media. It rebinds no views.
     */
    public void notifyCollectionDataById(int mediaId, boolean isCollection) {
        for (NewBannerModel.DataBean dataBean : mBannerModelList) {
            CardDataBean mediaBean = dataBean.getRedirect().getMedia();
            if (mediaBean == null) {
                continue;
            }
            if (mediaId == mediaBean.getId()) {
                mediaBean.setIsCollected(isCollection);
                break;
            }
        }
    }

    public int getSize() {
        return mBannerModelList.size();
    }

    @Override
    public int getCount() {
        int size = getSize();
        // Example: 3 banners give 3 * 20 * 2 = 120 pages. With 0 or 1 banners the count is just
        // the size, with no repetition.
        return size > 1 ? (size * 20 * 2) : size;
    }

    private int getPosition(final int position) {
        int size = getSize();
        // Maps a repeated page back to the list, e.g. page 74 of 3 banners gives 74 % 3 = 2.
        return size > 1 ? (position % size) : position;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        BannerViewV3 bannerView = new BannerViewV3(viewGroup.getContext());
        bannerView.setBannerListener(iBannerListener);
        // Each call builds a new view; nothing is reused between positions.
        NewBannerModel.DataBean bannerModel = mBannerModelList.get(getPosition(position));
        bannerView.initData(bannerModel);
        viewGroup.addView(bannerView);
        return bannerView;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // Banner views are torn down with onDestroyView before removal; any other object is
        // removed as a plain View.
        if (object != null && object instanceof BannerViewV3) {
            BannerViewV3 bannerView = (BannerViewV3) object;
            bannerView.onDestroyView();
            viewGroup.removeView(bannerView);
        } else {
            viewGroup.removeView((View) object);
        }
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        isFinishUpdate = true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        super.setPrimaryItem(viewGroup, position, object);
        isFinishUpdate = false;
        // Skips the pass when the position has not changed.
        if (mCurrentPrimaryItemPosition == position) {
            return;
        }
        mCurrentPrimaryItemPosition = position;

        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView == null) {
                continue;
            }
            if (childView instanceof BannerViewV3) {
                BannerViewV3 bannerView = (BannerViewV3) childView;
                // Compares by reference to the list element. With 3 banners, pages 0 and 3 share a
                // model, so both are resumed if both are children.
                if (mBannerModelList.get(getPosition(position)) == bannerView.getBannerModel()) {
                    bannerView.onResume();
                } else {
                    bannerView.onStop();
                }
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup viewGroup) {
        super.finishUpdate(viewGroup);
        // No setPrimaryItem call happened since startUpdate, so this pass destroys all banner
        // children.
        if (!isFinishUpdate) {
            return;
        }
        isFinishUpdate = false;

        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView == null) {
                continue;
            }
            if (childView instanceof BannerViewV3) {
                BannerViewV3 bannerView = (BannerViewV3) childView;
                bannerView.onDestroyView();
            }
        }
    }
}
