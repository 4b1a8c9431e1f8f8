/*
 * Builds the home-screen header: a horizontally paging, auto-scrolling, looping banner pager and,
 * below it, a horizontal list of marketing entries. onAfterViews first installs empty adapters.
 * setPagerAdapter and setAdAdapter later swap in adapters holding real data. Taps on either part
 * are counted through StatisticalManager and then passed to JumpTypeManager when the entry carries
 * a Redirect. notifyDataCollection pushes a collection flag for one id into both current adapters.
 */
package com.welraria.g2u.ui.home;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutHomeBannerBinding;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.helper.GrowingIOHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.ui.activity.AdHistoryActivity;
import com.welraria.g2u.ui.adapter.BannerPagerAdapterV3;
import com.welraria.g2u.ui.adapter.HomeAdAdapter;
import com.welraria.g2u.widgets.banner.BannerViewV3;
import com.welraria.g2u.widgets.view.DataBindingFrameLayout;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerView extends DataBindingFrameLayout<LayoutHomeBannerBinding>
        implements BannerViewV3.IBannerListener, AbstractRecyclerAdapter.OnItemClickListener {


    /**
     * Replaced by every setPagerAdapter call; notifyDataCollection always reaches the adapter that
     * was installed last.
     */
    private BannerPagerAdapterV3 pagerAdapter;

    /**
     * onItemClick reads positions from this adapter's data, so it must be the same adapter the
     * RecyclerView is showing; setAdAdapter keeps the two in step.
     */
    private HomeAdAdapter adAdapter;

    public HomeBannerView(Context context) {
        super(context);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Both adapters exist once this has run, so notifyDataCollection works before any data has
     * been set.
     */
    @Override
    protected void onAfterViews(Context context) {
        initViewPager();
        initAdRecommend();
    }

    private void initViewPager() {
        List<NewBannerModel.DataBean> pagerList = new ArrayList<>();
        pagerAdapter = new BannerPagerAdapterV3(pagerList, this);
        UltraViewPager vpBanner = getBinding().vpBanner;
        vpBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        vpBanner.setAdapter(pagerAdapter);
        // 初始化自动滚动
        vpBanner.setAutoScroll(Constants.AutoScrollInterval);
        // 开启无限循环,是无限循环条数重现直到max_int
        vpBanner.setInfiniteLoop(true);

        vpBanner.setItemRatio(Constants.BannerRatioW);
        int bannerHeight = getResources().getDimensionPixelSize(R.dimen.height_home_banner);
        // The height is divided by the same factor that is passed to setMultiScreen, which makes
        // the pager taller than the dimension. For example, a 200px dimension gives 200 /
        // 0.8922223 ≈ 224px.
        vpBanner.getLayoutParams().height = (int) (bannerHeight / 0.8922223f);
        vpBanner.setMultiScreen(0.8922223f);
    }

    public View getBanner() {

        return getBinding().vpBanner;
    }

    /**
     * A new adapter is created on every call. Scroll mode, auto-scroll, looping and ratio were set
     * on the pager itself, so they carry over.
     */
    public void setPagerAdapter(List<NewBannerModel.DataBean> pagerList) {
        pagerAdapter = new BannerPagerAdapterV3(pagerList, this);
        getBinding().vpBanner.setAdapter(pagerAdapter);
    }


    /**
     * adList must be non-null for the loop. Null entries stay in the adapter but are left out of
     * the names sent to GrowingIOHelper, so three entries with one null give two names.
     */
    public void setAdAdapter(List<MarketingModel.DataBean> adList) {
        adAdapter = new HomeAdAdapter(adList);
        adAdapter.setOnItemClickListener(this);
        getBinding().rvAdRecommend.setAdapter(adAdapter);

        List<String> adNameList = new ArrayList<>();
        for (MarketingModel.DataBean data : adList) {
            if (data == null) {
                continue;
            }
            adNameList.add(data.getName());
        }
        GrowingIOHelper.trackBanner(getBinding().rvAdRecommend, adNameList);
    }

    private void initAdRecommend() {
        adAdapter = new HomeAdAdapter(new ArrayList<>());

        // A horizontal, non-reversed layout with auto-measure and no fixed size lets the list's
        // height follow its items. Nested scrolling is turned off.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        getBinding().rvAdRecommend.setLayoutManager(manager);
        getBinding().rvAdRecommend.setAdapter(adAdapter);
        getBinding().rvAdRecommend.getLayoutManager().setAutoMeasureEnabled(true);
        getBinding().rvAdRecommend.setNestedScrollingEnabled(false);//禁止嵌套滑动
        getBinding().rvAdRecommend.setHasFixedSize(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_home_banner;
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // position indexes the data of the adapter that is current at the time of the click. A
        // null entry returns before any click is counted.
        MarketingModel.DataBean data = adAdapter.getData().get(position);
        if (data == null) {
            return;
        }
        StatisticalManager.getInstance(getContext()).countClick(StatisticalType.activity_click, data.getId());

        // An entry whose key is "expire_entry" opens the history screen and ignores any redirect
        // it carries.
        if ("expire_entry".equals(data.getKey())) {
            AdHistoryActivity.toActivity(getContext());
            return;
        }

        Redirect redirect = data.getRedirect();
        if (redirect == null) {
            return;
        }
        JumpTypeManager.getInstance(getContext()).goWhere(redirect);
    }

    @Override
    public void onChoice(NewBannerModel.DataBean bannerEntry) {
        // The click is counted before the redirect check, so banners with no redirect are still
        // counted.
        StatisticalManager.getInstance(getContext()).countClick(StatisticalType.banner_click, bannerEntry.getId());
        if (bannerEntry.getRedirect() == null) {
            return;
        }

        JumpTypeManager.getInstance(getContext()).goWhere(bannerEntry.getRedirect());
    }

    /**
     * The same id is sent to both adapters, so an item shown in both places gets the same
     * collection state.
     */
    public void notifyDataCollection(boolean isCollection, int id) {
        adAdapter.notifyCollectionDataById(id, isCollection);
        pagerAdapter.notifyCollectionDataById(id, isCollection);
    }
}
