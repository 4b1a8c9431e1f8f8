/*
 * Wires a MagicIndicator tab strip to a ViewPager of fragments. A caller gives the titles through
 * setData and the pager through setViewPager, then builds one of the preset navigator adapters
 * from those titles. Calling bind next installs a CommonNavigator, gives the pager a cached
 * fragment adapter and links the indicator to page scrolling. getChildTitleView and
 * getAdapterCount read back the installed navigator, and onPageSelected uses them to move the
 * selected look from the last selected title to a new one.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.welraria.g2u.ui.adapter.navigator.ClipNavigatorAdapter;
import com.welraria.g2u.ui.adapter.navigator.LineNavigatorAdapter;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class MagicIndicatorHelper {

    private MagicIndicator indicator;
    private ViewPager viewPager;
    private List<String> data;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Last position passed to onPageSelected. The value -1 means no title has been selected yet,
     * so there is nothing to leave.
     */
    private int lastSelectedPosition = -1;


    public MagicIndicatorHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    @Deprecated
    public void setViewPager(ViewPager viewPager, String[] stringArray){
        setViewPager(viewPager,Arrays.asList(stringArray));
    }

    @Deprecated
    public void setViewPager(ViewPager viewPager, List<String> stringList){
        this.viewPager=viewPager;
        this.data=stringList;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void setData(String[] stringArray){
        setData(Arrays.asList(stringArray));
    }

    public void setData(List<String> stringList){
        this.data=stringList;
    }

    /**
     * Uses data as it stands when called, so setData must come first. The click handler reads the
     * viewPager field at click time, so a pager set later is still used. With no pager set, a
     * click throws.
     */
    public LineNavigatorAdapter newDefaultLineAdapter(){
        Resources resources = indicator.getResources();
        LineNavigatorAdapter adapter = new LineNavigatorAdapter(data);
        int verticalPadding = resources.getDimensionPixelSize(R.dimen.padding_vertical_history_tab);
        int horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_horizontal_message_tab);
        adapter.setTextSizePx(resources.getDimensionPixelSize(R.dimen.font_15));
        // setPadding takes the vertical value first.
        adapter.setPadding(verticalPadding,horizontalPadding);
        adapter.setLineHeight(resources.getDimensionPixelSize(R.dimen.tab_line_min_height));
        adapter.setOnItemClickListener((view, index) -> viewPager.setCurrentItem(index));
        return adapter;
    }

    /**
     * Resource ids, not resolved colors or sizes, are handed to the helper.
     */
    public ClipNavigatorAdapter newDefaultClipAdapter(){
        ClipNavigatorAdapter adapter = new ClipNavigatorAdapter(data);
        NavigatorAdapterHelper helper = adapter.getHelper();
        helper.setNormalTextColor(R.color.colorText);
        helper.setSelectedTextColor(R.color.colorMainBlack);
        helper.setRoundRadius(R.dimen.radius_edit_voice_tab);
        helper.setNormalTextSize(R.dimen.font_12);
        helper.setLineHeight(R.dimen.height_edit_voice_tab);
        helper.setIndicatorColor(R.color.colorTheme);
        return adapter;
    }


    /**
     * The pager adapter and page listener are set only when the indicator's context is a
     * FragmentActivity; otherwise the pager keeps its current adapter. The listener is added once
     * per helper, so a later bind keeps the listener made for the first pager adapter.
     */
    public void bind(CommonNavigatorAdapter adapter,Fragment... fragments) {
        Context context = indicator.getContext();
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        if(context instanceof FragmentActivity){
            CacheFragmentPagerAdapter fragmentPagerAdapter = new CacheFragmentPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), fragments);
            viewPager.setAdapter(fragmentPagerAdapter);
            if(mPageChangeListener==null){
                mPageChangeListener = new ViewPagerHelper.OnFragmentPageStateListener(fragmentPagerAdapter);
                viewPager.addOnPageChangeListener(mPageChangeListener);
            }
        }
        // Done last, so the indicator is tied to the pager only after both are set up.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }

    /**
     * Does the line-adapter setup and the binding of the instance path in one call, taking the
     * titles directly. Unlike bind, it adds no page state listener.
     */
    @Deprecated
    public static void bindLineIndicator(AppCompatActivity activity, MagicIndicator indicator, ViewPager viewPager, String[] stringArray, Fragment... fragments) {
        Resources resources = activity.getResources();
        int horizontalPadding = resources.getDimensionPixelSize(R.dimen.padding_horizontal_history_tab);
        int verticalPadding = resources.getDimensionPixelSize(R.dimen.padding_vertical_history_tab);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        LineNavigatorAdapter adapter = new LineNavigatorAdapter(stringArray);
        adapter.setTextSizePx(resources.getDimensionPixelSize(R.dimen.font_15));
        adapter.setPadding(verticalPadding,horizontalPadding);
        adapter.setLineHeight(resources.getDimensionPixelSize(R.dimen.tab_line_min_height));
        adapter.setOnItemClickListener((view, index) -> viewPager.setCurrentItem(index));
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
        CacheFragmentPagerAdapter fragmentPagerAdapter = new CacheFragmentPagerAdapter(activity.getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPagerAdapter);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(indicator, viewPager);
    }

    public static void setNavigatorAdapter(MagicIndicator indicator,CommonNavigatorAdapter adapter) {
        CommonNavigator commonNavigator = new CommonNavigator(indicator.getContext());
        commonNavigator.setAdapter(adapter);
        indicator.setNavigator(commonNavigator);
    }

    /**
     * Each child of the title container is either a title view or a group holding one, and only
     * the group's direct children are searched. Returns null when the navigator is not a
     * CommonNavigator or no title view is found.
     */
    public IPagerTitleView getChildTitleView(int position) {
        IPagerNavigator navigator = indicator.getNavigator();
        if (navigator instanceof CommonNavigator) {
            CommonNavigator commonNavigator = (CommonNavigator) navigator;
            View titleViewContainer = commonNavigator.getTitleContainer().getChildAt(position);
            if(titleViewContainer instanceof IPagerTitleView){
                return (IPagerTitleView) titleViewContainer;
            }else if(titleViewContainer instanceof ViewGroup){
                ViewGroup viewGroup = (ViewGroup) titleViewContainer;
                for(int i=0; i<viewGroup.getChildCount(); i++){
                    View child = viewGroup.getChildAt(i);
                    if(child instanceof IPagerTitleView){
                        return (IPagerTitleView) child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns 0 when no CommonNavigator is installed.
     */
    public int getAdapterCount() {
        IPagerNavigator navigator = indicator.getNavigator();
        if(navigator instanceof CommonNavigator){
            CommonNavigator commonNavigator = (CommonNavigator) navigator;
            CommonNavigatorAdapter navigatorAdapter = commonNavigator.getAdapter();
            return navigatorAdapter.getCount();
        }
        return 0;
    }

    /**
     * Drives the enter and leave effects by hand with a full fraction of 1. Moving from 2 to 1
     * calls onLeave(2, total, 1f, false), then onEnter(1, total, 1f, false). On the first call
     * last is -1, so no title leaves and leftToRight is true.
     */
    public void onPageSelected(int position){
        int totalCount = getAdapterCount();
        boolean leftToRight = position > lastSelectedPosition;
        if(lastSelectedPosition>=0){
            IPagerTitleView leave = getChildTitleView(lastSelectedPosition);
            if (leave != null) {
                leave.onLeave(lastSelectedPosition, totalCount, 1f, leftToRight);
            }
        }

        IPagerTitleView enter = getChildTitleView(position);
        if (enter != null) {
            enter.onEnter(position, totalCount, 1f, leftToRight);
        }
        lastSelectedPosition = position;
    }

}
