/*
 * Shows one category's timeline as a ViewPager with one page per sub-tag, read from the cards in
 * StaticCateTagManager. When the category has no sub-tags, the category itself becomes the only
 * page and the tab row stays hidden. initData fills mChildTagList and the adapter and sets
 * tag_container visibility, all of which initView then relies on. Tag arrays arriving through
 * ActionInitCheckedGroupEvent are cached under currentPosition and restored into the checked group
 * whenever the page changes. Other EventBus handlers jump to a tag, post a record for the current
 * page's media_id, and close the screen. Back press also closes it, by posting
 * BackHomeMessageEvent.
 */
package com.welraria.g2u.ui.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.StaticCateTagManager;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CateCardTagModel;
import com.welraria.g2u.model.CateStaticTagModel;
import com.welraria.g2u.support.compat.ActivityTheme;
import com.welraria.g2u.support.event.ActionUserAddRecordEvent;
import com.welraria.g2u.support.event.BackHomeMessageEvent;
import com.welraria.g2u.support.event.TimelineTagRefreshMessageEvent;
import com.welraria.g2u.support.event.TimelineTagSelectMessageEvent;
import com.welraria.g2u.ui.adapter.pager.TimelinePagerAdapter;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.timeline.ActionInitCheckedGroupEvent;
import com.welraria.g2u.widgets.timeline.TimelineView;
import com.welraria.g2u.widgets.view.CheckedTagGroup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Timeline页面
 */
@Deprecated
public class TimelineActivity extends BaseActivity {

    @BindView(R.id.main_item_toolbar_left_iv)
    TextView main_item_toolbar_left_iv;


    @BindView(R.id.main_item_toolbar)
    RelativeLayout main_item_toolbar;

    @BindView(R.id.main_item_title_tv)
    TextView main_item_title_tv;

    @BindView(R.id.tag_indicator_mi)
    TabLayout tag_indicator_mi;

    @BindView(R.id.timeline_viewpager_vp)
    ViewPager timeline_viewpager_vp;

    @BindView(R.id.avatar_back_iv)
    ImageView avatar_back_iv;

    @BindView(R.id.tag_container)
    LinearLayout tag_container;

    @BindView(R.id.nav_container_rl)
    View nav_container_rl;//导航的父容器

    @BindView(R.id.tab_shadow_view)
    View tab_shadow_view;//导航标签的阴影

    @BindView(R.id.ctg_checked_group)
    CheckedTagGroup ctg_checked_group;//materials的标签组

    /**
     * Read from the CATEGORY_NAME extra; it is null when the extra is absent.
     */
    String mCategoryName;
    private TimelinePagerAdapter mTimelinePagerAdapter;
    /**
     * Page titles in page order; TimelineTagSelectMessageEvent also looks up its target page here.
     */
    private List<String> mChildTagList;
    public final static String CATEGORY_NAME = "CATEGORY_NAME";
    boolean mTagRefresh = false;
    /**
     * Index of the selected page; it is the key for metalTagsList and for the adapter's
     * mTimelineViews lookups.
     */
    public int currentPosition;//当前选中的标签项
    /**
     * Maps a page index to the tag array last reported for that page; created lazily.
     */
    private SparseArray<int[]> metalTagsList;

    public static void toActivity(Activity activity, String category_name) {
        toActivity(activity, category_name, false);
    }

    public static void toActivity(Activity activity, String category_name, boolean isStatic) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TimelineActivity.class);
        intent.putExtra(CATEGORY_NAME, category_name);
        activity.startActivity(intent);
        // Static mode plays the same still animation for entering and leaving instead of the slide
        // pair.
        if (isStatic) {//静止过渡
            activity.overridePendingTransition(R.anim.activity_static, R.anim.activity_static);
        } else {
            //交叉转场 将要被移除出界面的View
            activity.overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
        }
    }

    public static void toActivity(Context activity, String category_name) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, TimelineActivity.class);
        intent.putExtra(CATEGORY_NAME, category_name);
        // The new-task flag is set because the caller may not be an Activity; no transition is
        // overridden on this path.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        mCategoryName = getIntent().getStringExtra(CATEGORY_NAME);
    }

    @Override
    protected void initContentView() {
        ActivityTheme.smoothSwitchScreen(this);
        setContentView(R.layout.activity_new_timeline);
        App.RegisterEventBus(getActivity());
    }

    @Override
    protected void initData() {
        // 获取子标签
        if (mChildTagList == null) {
            mChildTagList = new ArrayList<>();
            // getSubTags never returns null, so an empty list means no matching card or no
            // sub-tags.
            List<String> tags = getSubTags(mCategoryName);
            if (tags.size() != 0) {
                tag_container.setVisibility(View.VISIBLE);
                mChildTagList.addAll(tags);
            } else {
                tag_container.setVisibility(View.GONE);
                // Fallback: a single page titled with the category name.
                mChildTagList.add(mCategoryName);
            }
        }
        if (mTimelinePagerAdapter == null) {
            // Built once and handed the same list object, so the pages follow mChildTagList.
            mTimelinePagerAdapter = new TimelinePagerAdapter(mChildTagList);
        }
    }

    @Override
    protected void initView() {
        setupToolbar(main_item_toolbar, 61, null, main_item_toolbar_left_iv, null, 0, 0, 0);
        main_item_title_tv.setText(mCategoryName);
        timeline_viewpager_vp.setAdapter(mTimelinePagerAdapter);
        // Keeps one page on each side of the current page alive.
        timeline_viewpager_vp.setOffscreenPageLimit(1);

        timeline_viewpager_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            static final String TAG = "ViewPager";

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtil.d(TAG, "onPageScrolled => position:" + position + ", positionOffset:" + positionOffset + ", positionOffsetPixels:" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d(TAG, "onPageSelected => position:" + position);
                // Updated before the lookup, so the checked group shows the cached tags of the new
                // page, or null if that page never reported any.
                currentPosition = position;
                if (metalTagsList == null) {
                    metalTagsList = new SparseArray<>();
                }
                int[] metalTags = metalTagsList.get(currentPosition);
                ctg_checked_group.setTags(metalTags);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtil.d(TAG, "onPageScrollStateChanged => state:" + state);
            }
        });

        // Tabs are only built when sub-tags exist.
        if (tag_container.getVisibility() == View.VISIBLE) {
            initMagicIndicator();
            LogUtil.d("--->" + tabAllLength);
            // The shadow appears only when the total tab width reaches the screen width, that is,
            // when the tabs overflow. For example, 700px of tabs on a 1080px screen hides it.
            tab_shadow_view.setVisibility(tabAllLength < DensityUtil.getMetricsWidth(this) ? View.GONE : View.VISIBLE);
            // Sets the left, top and right padding to zero and keeps the existing bottom padding.
            ctg_checked_group.setPadding(0, 0, 0, ctg_checked_group.getPaddingBottom());
        }


        timeline_viewpager_vp.setCurrentItem(0);
        ctg_checked_group.setVisibility(View.VISIBLE);

        RxPermissions permissions = new RxPermissions(getActivity());
        // RxPermissions reports true only if both storage permissions are granted; otherwise the
        // screen closes.
        permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (!granted) {
                finish();
            }
        });
    }

    /**
     * Collects the sub-tag names of each card whose tag equals categoryName; the comparison is
     * null-safe, and several matching cards append in order.
     */
    private List<String> getSubTags(String categoryName) {
        List<String> tags = new ArrayList<>();
        StaticCateTagManager cateTagManager = StaticCateTagManager.getInstance().loadCards();
        CateStaticTagModel staticTagModel = cateTagManager.getStaticTagModel();
        if (staticTagModel == null) {
            return tags;
        }

        List<CateCardTagModel> datas = staticTagModel.getCards();
        if (datas == null) {
            return tags;
        }
        for (CateCardTagModel item : datas) {
            if (Objects.equals(categoryName, item.getTag())) {
                CateCardTagModel.SubTags[] subTags = item.getSubTags();
                // A matching card with no sub-tags ends the search, returning whatever was
                // collected so far.
                if (subTags == null) {
                    return tags;
                }
                for (CateCardTagModel.SubTags subTag : subTags) {
                    tags.add(subTag.getTag());
                }
            }
        }
        return tags;
    }

    /**
     * Running pixel width of the tab row, built up in initMagicIndicator from 0.
     */
    private int tabAllLength = 0;

    /**
     * 初始化指示器
     */
    private void initMagicIndicator() {
        // Creates the tabs from the adapter's pages, so there is one tab per entry of
        // mChildTagList.
        tag_indicator_mi.setupWithViewPager(timeline_viewpager_vp);
        LayoutInflater inflater = LayoutInflater.from(this);
        // One leading gap of 8dp times the base scale, then a gap plus the tab width for each tab.
        // Compound assignment truncates to int. Gaps of 24px and three tabs of 200px give 24 + 3 ×
        // (24 + 200) = 696.
        tabAllLength += DensityUtil.dip2px(8f) * App.getBaseScale();
        for (int i = 0; i < tag_indicator_mi.getTabCount(); i++) {
            TabLayout.Tab tab = tag_indicator_mi.getTabAt(i);
            String tag = mChildTagList.get(i);
            TextView tabView = (TextView) inflater.inflate(R.layout.tag_timeline, tag_indicator_mi, false);
            tab.setCustomView(tabView);
            tabView.setText(tag);
            // Copy of i so that the lambda captures this tab's index.
            int position = i;
            tab.getCustomView().setOnClickListener(v -> {
                timeline_viewpager_vp.setCurrentItem(position);

            });
            tabAllLength += (DensityUtil.dip2px(8f) * App.getBaseScale() +
                    ViewUtil.getViewWidth(tab.getCustomView()));
        }
        // The card-list guide is offered only when there is at least one page.
        if (mChildTagList != null && mChildTagList.size() > 0) {
            UserGuideManager.show(UserGuideManager.GuideType.CARD_LIST, this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimelineTagRefreshMessageEvent event) {
        // While mTagRefresh is false, a refresh cancels OkGo requests tagged with this class's
        // simple name, which includes the record posts sent below.
        if (!mTagRefresh) {
            OkGo.getInstance().cancelTag(TimelineActivity.class.getSimpleName());
        }
    }


    /**
     * 滚动到某条数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimelineTagSelectMessageEvent event) {
        // indexOf gives -1 when the tag is not one of the pages.
        int index = mChildTagList.indexOf(event.getCurrentTag());
        timeline_viewpager_vp.setCurrentItem(index);
    }

    /**
     * 初始化checkedgroup
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionInitCheckedGroupEvent event) {
        //根据当前位置记录标签数据
        if (metalTagsList == null) {
            metalTagsList = new SparseArray<>();
        }
        // Stores the tags under the current page, replacing an earlier entry for it, so
        // onPageSelected can restore them later.
        metalTagsList.append(currentPosition, event.getTagNames());
        ctg_checked_group.setTags(event.getTagNames());
        LogUtil.d("xy3-->", "消失==" + (ctg_checked_group.getVisibility() == View.GONE));
    }

    /**
     * 返回主页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeMessageEvent event) {
        finish();
        // Runs the reverse of the slide pair used when the screen was opened.
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
        if (timeline_viewpager_vp != null) {
            int childCount = timeline_viewpager_vp.getChildCount();
            // Only the pager's attached children that are TimelineView are torn down, via
            // onDestroyAll.
            for (int i = 0; i < childCount; i++) {
                View childAt = timeline_viewpager_vp.getChildAt(i);
                if (childAt != null) {
                    if (childAt instanceof TimelineView) {
                        TimelineView timelineView = (TimelineView) childAt;
                        timelineView.onDestroyAll();
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionUserAddRecordEvent event) {
        // Reads the current page's media id from the adapter; a value of zero or less means there
        // is nothing to record.
        int media_id = mTimelinePagerAdapter.mTimelineViews.get(currentPosition).media_id;
        if (media_id <= 0)
            return;
        // Posts token, uid and media_id. The request tag is the class's simple name, so
        // TimelineTagRefreshMessageEvent can cancel it.
        PostRequest request = OkGo.post(UrlHelper.getUserAddrecord());
        request.params("token", UserManager.getInstance(this).getToken())
                .params("uid", UserManager.getInstance(this).getUid())
                .params("media_id", media_id)
                .tag(this.getClass().getSimpleName()).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("xieyang--->", "\n" + s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtil.d("xieyang--->", response + "\n" + e);
                super.onError(call, response, e);
            }


        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the system memory signal so that Glide can shrink its caches.
        Glide.with(getActivity()).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(getActivity()).onTrimMemory(level);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so that share flows started here can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.UnregisterEventBus(getActivity());
    }

    @Override
    public void onBackPressed() {
        // super is not called; the BackHomeMessageEvent handler does the finishing and runs the
        // exit animation.
        EventBus.getDefault().post(new BackHomeMessageEvent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Passes resume on to the adapter's TimelineView for currentPosition.
        TimelineView timelineView = mTimelinePagerAdapter.mTimelineViews.get(currentPosition);
        if (timelineView != null) {
            timelineView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mirrors onResume by stopping the current page's TimelineView.
        TimelineView timelineView = mTimelinePagerAdapter.mTimelineViews.get(currentPosition);
        if (timelineView != null) {
            timelineView.onStop();
        }
    }

    /**
     * timeline列表布局方式
     */
    public interface ITimelineGridColumType {
        /**
         * Video uses 2 and GIF uses 3.
         */
        int VideoColType = 2;
        int GIFColType = 3;
    }

    /**
     * 素材分类
     */
    public interface IMetarialType {
        /**
         * -1 is kept outside the 0 and 1 codes of the two real material types.
         */
        int NoType = -1;
        int GIFMetarialType = 0;
        int VideoMetarialType = 1;
    }
}
