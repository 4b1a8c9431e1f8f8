/*
 * Shows the cards of one category as swipeable pages, one CardTimelineFragment per child tag, with
 * a tab strip and a filter drawer on the right. Callers build the extras with getBundle and start
 * the screen through toActivity. onAfterViews reads them, then sets up the toolbar and drawer, the
 * pager, the tabs and finally the filter panel. mCurrentPosition tracks the selected page. It
 * decides whose tag's filter the panel loads, and which fragment receives that filter on a page
 * change or on the panel's complete click. Event-bus messages go to the fragment currently shown.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityTimelineBinding;
import com.welraria.g2u.helper.ViewPagerHelper;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.model.FilterModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.support.event.BackHomeMessageEvent;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.event.CreateOrderMsgEvent;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.CardTimelineFragment;
import com.welraria.g2u.ui.fragment.FilterPanelFragment;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardTimelineActivity extends DataBindingActivity<ActivityTimelineBinding> implements FilterPanelFragment.IPanelListener {

    // Const
    public static final String CATEGORY_TAGS = "CATEGORY_TAGS";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String PAGE_TYPE_CODE = "PAGE_TYPE_CODE";
    private List<String> mChildTagList;
    private int mCurrentPosition = 0;
    private ViewPagerHelper.OnFragmentPageStateListener mOnFragmentPageStateListener;
    private Fragment[] fragments;
    private FilterPanelFragment filterPanelFragment;
    private boolean isHotTag;

    /**
     * Returns the selected page's tag, or null when no tag list arrived; once initViewPager has
     * run the list holds at least one tag.
     */
    public String getTagByPosition() {
        if (mChildTagList == null) {
            return null;
        }
        return mChildTagList.get(mCurrentPosition);
    }

    public static void toActivity(Context context, Bundle bundle) {
        toActivity(context, bundle, false, false);
    }

    public static void toActivity(Context context, Bundle bundle, boolean isHotTag) {
        toActivity(context, bundle, false, isHotTag);
    }

    /**
     * A non-activity context forces FLAG_ACTIVITY_NEW_TASK even when isNewTask is false; the hot
     * flag and the bundle travel as separate extras, "is_hot" and "data".
     */
    public static void toActivity(Context context, Bundle bundle, boolean isNewTask, boolean isHotTag) {
        if (context == null) {
            return;
        }
        Intent starter = new Intent(context, CardTimelineActivity.class);

        starter.putExtra("is_hot", isHotTag);

        if (isNewTask || !(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("data", bundle);
        context.startActivity(starter);
    }

    public static Bundle getBundle(String tag, @NonNull List<String> childTagList) {
        // The null argument cannot be an int, so this resolves to the CardInfoTransferModel
        // overload, giving page type 0 and no card data.
        return getBundle(tag, childTagList, null);
    }

    public static Bundle getBundle(String tag, @NonNull List<String> childTagList, int pageType) {
        return getBundle(tag, childTagList, pageType, null);
    }

    public static Bundle getBundle(String tag, @NonNull List<String> childTagList, CardInfoTransferModel cardInfoTransferModel) {
        return getBundle(tag, childTagList, 0, cardInfoTransferModel);
    }

    /**
     * The child tags are copied into a new ArrayList, so childTagList must not be null; the card
     * data may be null, as every overload without a model passes it.
     */
    public static Bundle getBundle(String tag, @NonNull List<String> childTagList, int pageType, CardInfoTransferModel cardInfoTransferModel) {
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_NAME, tag);
        bundle.putStringArrayList(CATEGORY_TAGS, new ArrayList<>(childTagList));
        bundle.putInt(PAGE_TYPE_CODE, pageType);
        bundle.putParcelable("TAG_CARD_INFO_DATA", cardInfoTransferModel);
        return bundle;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_timeline;
    }

    @Override
    protected boolean isButterBind() {
        return false;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeMessageEvent backHomeMessageEvent) {
        // 收到 前往从原点主页完成 则关闭
        finish();
    }

    @Override
    public View getToolbarView(ViewGroup root) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionMessageEvent collectionMessageEvent) {
        CardTimelineFragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.notifyCollection(collectionMessageEvent.getMediaId(), collectionMessageEvent.isCollected());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel userInfoModel) {
        CardTimelineFragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.loginRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreateOrderMsgEvent createOrderMsgEvent) {
        CardTimelineFragment currentFragment = this.getCurrentFragment();
        if (currentFragment != null) {
            currentFragment.notifyFromProductID(createOrderMsgEvent.getProductId());
        }
    }

    /**
     * Uses the pager's current item as an index into fragments, which initViewPager fills; the
     * cast holds because every entry is a CardTimelineFragment.
     */
    public CardTimelineFragment getCurrentFragment() {
        int currentItem = getBinding().vpCardList.getCurrentItem();
        return (CardTimelineFragment) fragments[currentItem];
    }

    @Override
    protected void onAfterViews() {
        App.RegisterEventBus(this);

        // Without the "data" bundle, none of the toolbar, pager, tabs or filter panel is set up.
        Bundle data = getIntent().getBundleExtra("data");
        isHotTag = getIntent().getBooleanExtra("is_hot", false);
        if (data != null) {
            String tag = data.getString(CATEGORY_NAME);
            mChildTagList = data.getStringArrayList(CATEGORY_TAGS);
            int pageTypeCode = data.getInt(PAGE_TYPE_CODE);
            // page type 2 is the purchased page
            boolean isPurchased = pageTypeCode == 2;
            String title;

            if (isPurchased) {
                title = getString(R.string.label_bought);
            } else {
                title = tag;
            }

            CardInfoTransferModel intentTransmitData = data.getParcelable("TAG_CARD_INFO_DATA");
            // svBar is shown only for the default page type 0, so the purchased page (2) hides it.
            getBinding().svBar.setVisibility(pageTypeCode == 0 ? View.VISIBLE : View.GONE);

            // initViewPager must run before initMagicIndicator, since the tabs come from the
            // pager's adapter. It may also add the title to an empty tag list, which
            // bindFilterPanel later reads through getTagByPosition.
            bindToolbar(title);
            initViewPager(mChildTagList, title, pageTypeCode, intentTransmitData);
            initMagicIndicator(isPurchased, mChildTagList);
            bindFilterPanel();
        }
    }

    private void bindFilterPanel() {
        filterPanelFragment = FilterPanelFragment.getInstance();
        // commitAllowingStateLoss lets the panel be added even if the activity state was already
        // saved; the panel is then told the current tag.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_filter_panel,
                        filterPanelFragment.setPanelListener(this))
                .commitAllowingStateLoss();

        filterPanelFragment.setCurrentTag(getTagByPosition());
    }

    private void bindToolbar(String title) {
        getBinding().mainItemToolbar.getLayoutParams().height = (int) getResources().getDimension(R.dimen.height_nav);
        getBinding().mainItemToolbar.setBackgroundColor(getResources().getColor(R.color.colorToolbar));
        // Locked closed, the drawer cannot be swiped open and opens only from the right toolbar
        // button; the transparent scrim leaves the content undimmed.
        getBinding().dlFilter.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        getBinding().dlFilter.setScrimColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams layoutParams = getBinding().dlFilter.getLayoutParams();
        // The drawer layout is sized to the full screen metrics.
        layoutParams.width = DensityUtil.getMetricsWidth(this);
        layoutParams.height = DensityUtil.getMetricsHeight(this);

        //实现drawerlayout开关的同步
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, this.getBinding().dlFilter, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                LogUtil.d("==========================onDrawerOpened");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Each close, whether from complete, close or otherwise, saves the panel's filter
                // model.
                filterPanelFragment.saveFilterModel();
                LogUtil.d("==========================onDrawerClosed");
            }
        };
        this.getBinding().dlFilter.addDrawerListener(mDrawerToggle);

        getBinding().tvToolbarTitle.setText(title);
        getBinding().tvToolbarRight.setOnClickListener(v -> {
            this.getBinding().dlFilter.openDrawer(Gravity.END);
        });
        getBinding().tvToolbarLeft.setOnClickListener(v -> finish());

        mDrawerToggle.syncState();
    }

    private void initViewPager(List<String> tagList, String tag, int pageTypeCode, CardInfoTransferModel intentTransmitData) {
        // An empty tag list gets the title as its only tag, so at least one page exists. The list
        // is mChildTagList itself, so the added tag is seen later by getTagByPosition and
        // filterChange. On the purchased page this tag is the label_bought text.
        if (tagList.size() < 1) {
            tagList.add(tag);
        }

        fragments = new Fragment[tagList.size()];
        for (int i = 0; i < fragments.length; i++) {

            CardTimelineFragment cardTimelineFragment = CardTimelineFragment
                    .newInstance(tagList.get(i), pageTypeCode, intentTransmitData);
            // Every page gets the hot flag read from the intent.
            cardTimelineFragment.setShouldFeedback(isHotTag);
            fragments[i] = cardTimelineFragment;
        }

        CacheFragmentPagerAdapter adapter = new CacheFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);

        getBinding().vpCardList.setAdapter(adapter);

        // The page listener is created and registered once; later calls only swap its adapter, so
        // listeners do not pile up.
        if (mOnFragmentPageStateListener == null) {
            mOnFragmentPageStateListener = new ViewPagerHelper.OnFragmentPageStateListener(adapter) {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // The position is stored before filterChange, so clickComplete later reapplies
                    // the filter to the same page.
                    mCurrentPosition = position;
                    filterChange(position);
                }
            };

            getBinding().vpCardList.addOnPageChangeListener(mOnFragmentPageStateListener);
        } else {
            mOnFragmentPageStateListener.setAdapter(adapter);
        }

        getBinding().vpCardList.setCurrentItem(0);
    }

    /**
     * Loads the panel's filter for the tag at this position; a non-null model is handed to that
     * page's fragment. Position and tag index agree, as there is one page per tag.
     */
    private void filterChange(int position) {
        filterPanelFragment.setFilterModel(mChildTagList.get(position));
        FilterModel filterModel = filterPanelFragment.getFilterModel();
        if (filterModel != null) {
            ((CardTimelineFragment) fragments[position]).setFilterModel(filterModel);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.UnregisterEventBus(this);
    }

    private void initMagicIndicator(boolean isPurchased, List<String> tagList) {
        // Tabs show for the purchased page or when there are two or more tags; for example, one
        // tag on the default page hides them and returns.
        getBinding().tagContainer.setVisibility(isPurchased || tagList.size() > 1 ? View.VISIBLE : View.GONE);
        if (!isPurchased && tagList.size() < 2) {
            return;
        }

        TabLayout tlIndicatorTag = getBinding().tlIndicatorTag;
        ViewPager vpCardList = getBinding().vpCardList;

        tlIndicatorTag.setupWithViewPager(vpCardList);

        // The tab count comes from the adapter, which has one page per tag, so tagList.get(i)
        // matches each tab.
        for (int i = 0; i < tlIndicatorTag.getTabCount(); i++) {
            TabLayout.Tab tab = tlIndicatorTag.getTabAt(i);
            String tag = tagList.get(i);
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.tag_timeline, tlIndicatorTag, false);
            tab.setCustomView(view);
            view.setText(tag);
            // The loop index is copied to a local so the click lambda can capture it.
            int position = i;
            tab.getCustomView().setOnClickListener(v -> vpCardList.setCurrentItem(position));
        }

        if (tagList.size() > 0) {
            //userguide;
            UserGuideManager.show(UserGuideManager.GuideType.CARD_LIST, this);
        }
    }

    @Override
    public void clickComplete(String currentTag) {
        // Closing the drawer also saves the filter through onDrawerClosed; the filter is then
        // reapplied to the page at mCurrentPosition.
        getBinding().dlFilter.closeDrawers();
        filterChange(mCurrentPosition);
    }

    @Override
    public void clickClose() {
        // Closing here also saves the filter through onDrawerClosed, but it is not pushed to the
        // current page.
        getBinding().dlFilter.closeDrawers();
    }
}
