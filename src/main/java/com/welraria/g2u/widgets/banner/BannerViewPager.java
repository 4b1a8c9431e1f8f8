/*
 * Hosts a banner carousel: an AutoScrollViewPager of BannerView pages over a BannerPagerAdapter,
 * plus a circle indicator shown only when there is more than one banner. initData builds the
 * adapter, starts the pager at page size*20 and installs a page listener that jumps back to that
 * page when the pager nears either end of its pages. The IViewLifecycle callbacks start or stop
 * auto scrolling and pass resume, stop and destroy to the BannerView children the pager currently
 * holds. The nested interfaces hold integer codes, two of them with FilterMix and FilterMax as
 * first and last code.
 */
package com.welraria.g2u.widgets.banner;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.ui.adapter.pager.BannerPagerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.autoScroll.AutoScrollViewPager;
import com.welraria.g2u.widgets.indicator.DummyCircleNavigator;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class BannerViewPager extends RelativeLayout implements IViewLifecycle {

    /**
     * Codes BannerView switches on for BannerModel.getImageType.
     */
    public interface IImageType{
        int PhotoType = 0;
        int GIFType = 1;
        int FilterMix = PhotoType;
        int FilterMax = GIFType;
    }

    public interface IShowWhere{
        int GifAndCard = 0;
        int Gif = 1;
        int Card = 2;
        int None = 3;
    }

    public interface IBannerType{
        int TagType = 0;
        int MaterialType = 1;
        int AppLinkType = 2;
        int BrowerLinkType = 3;
        int H5Type = 4;
        int FilterMix = TagType;
        int FilterMax = H5Type;
    }

    /**
     * Gets every touch on the pager before the pager handles it; it cannot consume the event.
     */
    public interface IBannerViewTouchListener{
        void onTouchCallBackEvent(MotionEvent event);
    }

    @BindView(R.id.timeline_banner_asvp) AutoScrollViewPager timeline_banner_asvp;
    @BindView(R.id.banner_indicator_mi) MagicIndicator banner_indicator_mi;

    /**
     * Null until the first initData, which startAutoScroll and stopAutoScroll check for.
     */
    BannerPagerAdapter mBannerPagerAdapter;
    DummyCircleNavigator mDummyCircleNavigator;
    /**
     * Kept so the previous listener can be removed before a new one is added, leaving one
     * attached.
     */
    ViewPager.OnPageChangeListener mPageChangeListener;
    boolean mIndicatorBound;

    public BannerViewPager(Context context) {
        super(context);
        setUp();
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setUp();
    }

    @TargetApi(21)
    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }
    
    private IBannerViewTouchListener touchListener;

    public void setIBannerTouch(IBannerViewTouchListener touchListener){
        this.touchListener = touchListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setUp(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_pager_banner,this);
        ButterKnife.bind(this,this);
        int width = DensityUtil.getMetricsWidth(getContext());
        // Height is screen width times Constants.BannerRatio, computed once at construction.
        int height = (int) (width * Constants.BannerRatio);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
        // 12 dp less half of 11 dp, each scaled by App.getBaseScale, truncated to int; if dip2px
        // gives 24 and 22 at scale 1, the margin is 24 - 11 = 13.
        int bottomMargin = (int) (DensityUtil.dip2px(12.0f) * App.getBaseScale() - DensityUtil.dip2px(11.0f) * App.getBaseScale()/ 2f);
        lp.setMargins(0,0,0,bottomMargin);
        setLayoutParams(lp);
        // Returning false lets the pager still handle the touch; the callback only observes.
        timeline_banner_asvp.setOnTouchListener((v, event) -> {
    
            if(touchListener != null){
                touchListener.onTouchCallBackEvent(event);
            }
            return false;
        });

    }
    public void initData(List<BannerModel> list){
        // A null list leaves the pager as it was.
        if(list != null) {
            // An empty list gets one default BannerModel added in place, changing the caller's
            // list, so the adapter gets at least one entry.
            if (list.size() == 0)
                list.add(new BannerModel());
            mBannerPagerAdapter = new BannerPagerAdapter(list);

            timeline_banner_asvp.setAdapter(mBannerPagerAdapter);
            timeline_banner_asvp.setInterval(Constants.AutoScrollInterval);
            int size = list.size();
            // size*40/2 is size*20, already a multiple of size, so the subtraction removes
            // nothing: 3 banners start at page 60.
            if (size > 1) {
                int bigCount = size * 40 / 2;
                timeline_banner_asvp.setCurrentItem(bigCount - bigCount % size, false);//左右
            }
            // Runs on every initData, so the indicator follows the current list size.
            initMagicIndicator(0);
            if (mPageChangeListener != null) timeline_banner_asvp.removeOnPageChangeListener(mPageChangeListener);
            mPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Within size pages of the start or of the adapter's last page, the pager
                    // jumps without animation to page size*20 and the navigator gets the item for
                    // that page. With 3 banners, pages 0 to 3 and from getCount()-4 up jump to
                    // page 60, which itself lies outside both ranges.
                    if (mBannerPagerAdapter.getSize() > 1 && (position <= mBannerPagerAdapter.getSize() || position >= mBannerPagerAdapter.getCount() - 1 - mBannerPagerAdapter.getSize())) {
                        int big = mBannerPagerAdapter.getSize() * 40 / 2;
                        timeline_banner_asvp.setCurrentItem(big - big % mBannerPagerAdapter.getSize(), false);//左右
                        if (mDummyCircleNavigator != null)mDummyCircleNavigator.onPageSelected(mBannerPagerAdapter.getPosition(timeline_banner_asvp.getCurrentItem()));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            timeline_banner_asvp.addOnPageChangeListener(mPageChangeListener);
        }
    }

    /**
     * A new navigator is built each time so its circle count matches the current size; with one
     * banner it is hidden and the old navigator is kept.
     */
    private void initMagicIndicator(int index){
        if(mBannerPagerAdapter.getSize() > 1){
            banner_indicator_mi.setVisibility(VISIBLE);
            banner_indicator_mi.setBackgroundColor(Color.TRANSPARENT);
            mDummyCircleNavigator = new DummyCircleNavigator(getContext());
            mDummyCircleNavigator.setCircleCount(mBannerPagerAdapter.getSize());
            mDummyCircleNavigator.onPageSelected(index);
            mDummyCircleNavigator.setCircleColor(getResources().getColor(R.color.colorTheme));
            mDummyCircleNavigator.notifyDataSetChanged();
            banner_indicator_mi.setNavigator(mDummyCircleNavigator);
            // Binding links pager scrolling to the indicator; the flag stops a second bind when
            // initData runs again.
            if (!mIndicatorBound) {
                ViewPagerHelper.bind(banner_indicator_mi,timeline_banner_asvp);
                mIndicatorBound = true;
            }
        }else{
            banner_indicator_mi.setVisibility(GONE);
        }
    }

    /**
     * Same as initData: adapter, indicator and page listener are all rebuilt.
     */
    public void notifyDataSetChanged(List<BannerModel> list){
        initData(list);
    }


    @Override
    public void onPause() {
    }

    /**
     * Only pages the pager holds as children right now are resumed; pages it creates later get no
     * call from here.
     */
    @Override
    public void onResume() {
        startAutoScroll();
        int count = timeline_banner_asvp.getChildCount();
        for(int i = 0; i < count ; i++){
            final View nextChild = timeline_banner_asvp.getChildAt(i);
            if(nextChild instanceof BannerView){
                ((BannerView)nextChild).onResume();
            }
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        stopAutoScroll();
        int count = timeline_banner_asvp.getChildCount();
        for(int i = 0; i < count ; i++){
            final View nextChild = timeline_banner_asvp.getChildAt(i);
            if(nextChild instanceof BannerView){
                ((BannerView)nextChild).onStop();
            }
        }
    }

    /**
     * Recycles every BannerView child's drawable; stopping auto scroll is left to onStop.
     */
    @Override
    public void onDestroyView() {
        onDestroyAll();
    }

    @Override
    public void onDestroyAll() {
        if(timeline_banner_asvp != null){
            int count = timeline_banner_asvp.getChildCount();
            for(int i = 0; i < count ; i++){
                final View nextChild = timeline_banner_asvp.getChildAt(i);
                if(nextChild != null && nextChild instanceof BannerView){
                    ((BannerView)nextChild).onDestroyAll();
                }
            }
        }
    }

    /**
     * Auto scroll runs only with an adapter holding more than one banner; otherwise both calls do
     * nothing.
     */
    public void startAutoScroll(){
        if(mBannerPagerAdapter != null && mBannerPagerAdapter.getSize() > 1 && timeline_banner_asvp != null)timeline_banner_asvp.startAutoScroll();
    }
    public void stopAutoScroll(){
        if(mBannerPagerAdapter != null && mBannerPagerAdapter.getSize() > 1 && timeline_banner_asvp != null)timeline_banner_asvp.stopAutoScroll();

    }
    
}
