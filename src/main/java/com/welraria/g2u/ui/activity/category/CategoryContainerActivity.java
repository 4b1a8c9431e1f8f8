/*
 * Shows a three-column grid of category cards, optionally topped by a banner, and opens a timeline
 * or the collection screen when a card is tapped. initData builds the entry list from locally
 * cached tag JSON and banner models. initView then wires the grid, adapter and pull-to-refresh and
 * requests tags and banners from the server; it uses the adapter created in initData, so initData
 * must run first. A tag response that differs from the cached string replaces the cache and the
 * adapter's entries. A changed banner response is saved and posted on EventBus, which this
 * activity also receives so it can rebuild its entries with the new banner visibility.
 */
package com.welraria.g2u.ui.activity.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.BannerManager;
import com.welraria.g2u.manager.StaticCateTagManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.model.CateCardTagModel;
import com.welraria.g2u.model.CateStaticTagModel;
import com.welraria.g2u.model.CategoryEntry;
import com.welraria.g2u.support.event.BannerUpdateMessageEvent;
import com.welraria.g2u.support.okgo.AbsLoadingViewCallback;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.main.TimelineActivity;
import com.welraria.g2u.ui.adapter.CategoryGifAdapter;
import com.welraria.g2u.ui.adapter.entity.TimelineHeaderEntity;
import com.welraria.g2u.ui.base.BaseActivity;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.ui.base.CategoryType;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.banner.BannerViewPager;
import com.welraria.g2u.widgets.dialog.G2ULoadingDialog;
import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.welraria.g2u.widgets.loading.LoadingLayout;
import com.welraria.g2u.widgets.refresh.RefreshLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CategoryContainerActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Message codes sent to mHandler; its switch acts on LOAD_ERROR and LOAD_NORMAL.
     */
    private static final int LOAD_ERROR = 0x101;
    private static final int LOAD_ING = 0x102;
    private static final int LOAD_NORMAL = 0x103;

    @BindView(R.id.root_container_fl)
    FrameLayout root_container_fl;

    @BindView(R.id.category_container_rv)
    RecyclerView category_container_rv;

    @BindView(R.id.main_item_toolbar_left_iv)
    TextView main_item_toolbar_left_iv;


    @BindView(R.id.main_item_toolbar)
    RelativeLayout main_item_toolbar;

    @BindView(R.id.main_item_title_iv)
    ImageView main_item_title_iv;

    @BindView(R.id.cate_refresh_srl)
    RefreshLayout cate_refresh_srl;

    private RelativeLayout loadingLayout;

    private GridLayoutManager mGridLayoutManager;

    /**
     * Last known tag JSON: starts as the cached string and is replaced by a differing server
     * response. It is empty when nothing is cached, and in that case a load error brings up the
     * network error dialog.
     */
    private String tabContent;
    //---banner
    TimelineHeaderEntity mTimelineHeaderEntity;
    /**
     * Created once in initData and handed to the adapter in initView, which shows it in the header
     * row.
     */
    BannerViewPager bannerViewPager;
    /**
     * Cached banner models read in initData; initBanner feeds them to the pager.
     */
    private List<BannerModel> mBannerModelList;
    /**
     * Whether the entry list starts with the header entity; recomputed from the first banner model
     * whenever a BannerUpdateMessageEvent arrives.
     */
    private boolean isShowBanner = true;

    private CategoryGifAdapter mAdapter;
    /**
     * Replaced with a new list on each rebuild rather than mutated. It stays null when the cached
     * static tag model is null.
     */
    private List<BaseEntity> mEntries;

    /**
     * Set by pull-to-refresh so netTags keeps its loading view hidden; cleared when the tag
     * request succeeds or fails.
     */
    private boolean isRefreshing = false;
    /**
     * True when tag JSON was cached; it also keeps the loading view hidden and lets the loading
     * bar be cancelled at once.
     */
    private boolean hasLocalData = false;

    /**
     * Opens the screen with the slide-in transition.
     */
    public static void toActivity(Activity activity) {
        toActivity(activity, false);
    }

    /**
     * isStaticTransition only picks the transition animation; the activity is started the same
     * way either way.
     */
    public static void toActivity(Activity activity, boolean isStaticTransition) {
        // A null activity makes this a no-op.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(activity, CategoryContainerActivity.class);
        activity.startActivity(intent);
        if (isStaticTransition) {
            // overridePendingTransition takes effect only when called right after startActivity.
            activity.overridePendingTransition(R.anim.activity_static, R.anim.activity_static);
        } else {
            activity.overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_category_container);
        // Registers so onMessageEvent receives banner updates; onDestroy unregisters.
        App.RegisterEventBus(getActivity());
    }

    @Override
    protected void initData() {
        // Each null check keeps an existing object if initData runs again, so the adapter and
        // pager are not replaced.
        if (loadingLayout == null) {
            loadingLayout = LoadingLayout.createMatch(this, R.string.POPUP_TITLE_LOADING);
        }
        if (mTimelineHeaderEntity == null) {
            mTimelineHeaderEntity = new TimelineHeaderEntity();
        }
        if (bannerViewPager == null) {
            bannerViewPager = new BannerViewPager(this);
            mBannerModelList = BannerManager.getInstance().getBannerModelList();
            // getBannerVisiableFromJson calls isEmpty on this list, so BannerManager must return a
            // non-null list.
            isShowBanner = getBannerVisiableFromJson(mBannerModelList);
        }
        initCategoryEntries(isShowBanner);

        if (mAdapter == null) {
            // mEntries may still be null here when no cached static tag model exists.
            mAdapter = new CategoryGifAdapter(this,
                    mEntries,
                    CategoryType.Video,
                    isShowBanner);
        }
    }

    private void initCategoryEntries(boolean isShowBanner) {
        // The bar stays up until a LOAD_NORMAL message. It is sent below only when cached tags
        // exist; otherwise the tag request result sends it.
        LoadingBar.show(root_container_fl, loadingLayout, null);
        tabContent = StaticCateTagManager.getInstance().getJsonString();
        // Requires getJsonString to return non-null, since isEmpty is called on it.
        hasLocalData = !tabContent.isEmpty();
        CateStaticTagModel staticTagModel = StaticCateTagManager.getInstance().loadCards().getStaticTagModel();
        if (staticTagModel != null) {
            mEntries = new ArrayList<>();
            // The header goes first, so position 0 is the banner row that SpanSize stretches
            // across the grid.
            if (isShowBanner) {
                mEntries.add(mTimelineHeaderEntity);
            }
            initCardCate(staticTagModel.getCards());
        }
        if (hasLocalData) {
            mHandler.sendEmptyMessage(LOAD_NORMAL);
        }
    }

    private void initCardCate(List<CateCardTagModel> cards) {
        // With no list yet or an invalid card list, nothing is added.
        if (mEntries == null) return;
        if (!TextUtil.isValidate(cards)) return;
        for (CateCardTagModel cardTagModel : cards) {
            // Each card becomes one Video-type entry built from its tag and cover, in the server's
            // order.
            mEntries.add(new CategoryEntry(getType(),
                    cardTagModel.getTag(),
                    cardTagModel.getCover()
            ));
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();
    }

    private int getType() {
        return CategoryType.Video.num;
    }


    private void initBanner() {
        // The height is 125 dp converted to pixels and then scaled: if dip2px(125) gave 250 px and
        // the base scale were 1.2, the result is 300 px.
        int height = (int) (DensityUtil.dip2px(125) * App.getBaseScale());
        // Writes straight into the existing layout params, so the pager must already have params
        // by this point.
        bannerViewPager.getLayoutParams().height = height;
        bannerViewPager.initData(mBannerModelList);
        bannerViewPager.startAutoScroll();
        // Disable pull-to-refresh while the banner is being dragged
        bannerViewPager.setIBannerTouch(event -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // Pulling would otherwise start a refresh while the user swipes the banner
                    // horizontally.
                    cate_refresh_srl.setRefreshable(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    cate_refresh_srl.setRefreshable(true);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void initView() {
        setupToolbar(main_item_toolbar,
                61,
                main_item_title_iv,
                main_item_toolbar_left_iv,
                null,
                0,
                R.drawable.title_26_greetings,
                0);

        initBanner();

        // Three columns; SpanSize lets the banner row span all of them.
        mGridLayoutManager = new GridLayoutManager(this, 3);
        mGridLayoutManager.setSpanSizeLookup(new SpanSize());

        // 25 dp of bottom padding, scaled the same way as the banner height.
        int bottom = (int) (DensityUtil.dip2px(25) * App.getBaseScale());

        category_container_rv.setHasFixedSize(true);
        category_container_rv.setLayoutManager(mGridLayoutManager);
        category_container_rv.setPadding(0, 0, 0, bottom);


        mAdapter.setBannerViewPager(bannerViewPager);
        mAdapter.setOnItemClickListener(this);

        category_container_rv.setAdapter(mAdapter);

        // Tells the refresh layout which view decides whether it can still scroll up before a pull
        // starts.
        cate_refresh_srl.setScrollTarget(category_container_rv);
        cate_refresh_srl.setOnRefreshListener(() -> {
            // Set before netTags so isShowLoading returns false during a pull refresh.
            isRefreshing = true;
            netBanner();
            netTags();
        });

        // Initial load: both requests run every time the view is set up, even when cached data is
        // already shown.
        netTags();
        netBanner();

    }


    /**
     * Only the first model's show value decides. A show of 0 or 2 gives true; 3, 1 or any other
     * value gives false, and so does an empty list. For example, models with show 2 then 3 give
     * true.
     */
    public boolean getBannerVisiableFromJson(List<BannerModel> bannerModels) {
        if (bannerModels.isEmpty()) {
            return false;
        }
        int showStatus = bannerModels.get(0).getShow();
        if (showStatus == 3) {
            return false;
        } else if (showStatus == 0) {
            return true;
        } else if (showStatus == 2) {
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(View view, Object entry, int position) {
        // Taps whose position is not below the card count reported by the adapter are ignored.
        if (mAdapter == null
                || mAdapter.getCards() == null
                || position >= mAdapter.getCards().size())
            return;
        // Assumes the adapter passes a CategoryEntry for tapped cards.
        CategoryEntry categoryEntry = (CategoryEntry) entry;
        String category = categoryEntry.getTag();
        // The collection card is recognised by comparing its tag with a string resource; every
        // other tag opens a timeline for that tag.
        if (ResourcesHelper.getString(R.string.label_tag_collection).equals(category)) {
            UserManager userManager = UserManager.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString("CATEGORY_NAME", category);
            bundle.putString("token", userManager.getToken());
            bundle.putString("uid", userManager.getUid());
            // When not logged in, the bundle goes to LoginActivity along with CollectionActivity
            // as the screen to open afterwards.
            if (userManager.isLogin()) {
                CollectionActivity.toActivity(getActivity(), bundle);
            } else {
                LoginActivity.toActivity(this, CollectionActivity.class, bundle);
            }
        } else {
            TimelineActivity.toActivity(getActivity(), category);
        }
    }

    private void netBanner() {
        // The class-name tag lets onDestroy cancel this request.
        GetRequest getRequest = OkGo.get(UrlHelper.banner_path_get())
                .tag(CategoryContainerActivity.class.getSimpleName());
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("banner", "cate onSuccess");
                // An unchanged body skips parsing, saving and broadcasting, but the refresh
                // spinner is still stopped below.
                if (!s.equals(BannerManager.getInstance().getBannerJsonContent())) {
                    LogUtil.d("banner", "cate onSuccess => banner content not equals");
                    List<BannerModel> bannerModelList = JsonParserUtil.parseList(s,
                            new TypeToken<List<BannerModel>>() {
                            }.getType(),
                            null);
                    if (bannerModelList != null) {
                        // The list is filtered before it is posted and stored, so subscribers and
                        // the cache see the same models.
                        BannerManager.filter(bannerModelList);

                        // This activity is a subscriber too, so onMessageEvent rebuilds its own
                        // entries on the main thread.
                        EventBus.getDefault().post(new BannerUpdateMessageEvent(bannerModelList));


                        BannerManager.getInstance().setBannerModelList(bannerModelList);
                        BannerManager.getInstance().saveBannerJson(s, true);
                    }
                }

                // Both requests stop the spinner, so whichever finishes first ends it.
                if (cate_refresh_srl.isRefreshing()) {
                    cate_refresh_srl.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (cate_refresh_srl.isRefreshing()) {
                    cate_refresh_srl.setRefreshing(false);
                }
            }
        });
    }

    private void netTags() {
        GetRequest getRequest = OkGo.get(UrlHelper.category_page_path_get())
                .tag(CategoryContainerActivity.class.getSimpleName())
                .params("v", 2.0);
        getRequest.execute(new AbsLoadingViewCallback<String>(root_container_fl) {
            @Override
            protected Class<String> getResponseClass() {
                return String.class;
            }

            @Override
            public View getLoadingView() {
                return loadingLayout;
            }

            @Override
            public boolean isShowLoading() {
                // The loading view appears only on a first load with no cached tags that isn't a
                // pull refresh.
                return (!hasLocalData) && !isRefreshing;
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                // An identical response leaves the cache and the adapter untouched.
                if (!s.equals(tabContent)) {
                    StaticCateTagManager.getInstance().saveCateTagJsonString(s, true);
                    tabContent = s;
                    List<CateCardTagModel> cards = JsonParserUtil.parseList(s, new TypeToken<List<CateCardTagModel>>() {
                            }.getType(),
                            null);
                    // Rebuilt the same way as initCategoryEntries: the optional header first, then
                    // one entry per parsed card.
                    mEntries = new ArrayList<>();
                    if (isShowBanner) {
                        mEntries.add(mTimelineHeaderEntity);
                    }
                    initCardCate(cards);
                    mAdapter.setEntries(mEntries, isShowBanner);
                }
                if (cate_refresh_srl.isRefreshing()) {
                    cate_refresh_srl.setRefreshing(false);
                }
                isRefreshing = false;
                // Hides the loading bar and dialog whether or not the data changed.
                mHandler.sendEmptyMessage(LOAD_NORMAL);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                isRefreshing = false;
                // The dialog appears only if no tag JSON is known at all; otherwise the cached
                // grid stays visible.
                mHandler.sendEmptyMessage(LOAD_ERROR);
                if (cate_refresh_srl.isRefreshing()) {
                    cate_refresh_srl.setRefreshing(false);
                }
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_ERROR:
                    if (tabContent.isEmpty()) {
                        // The first listener closes the screen; the second retries both the banner
                        // and tag requests.
                        G2UNetworkErrorDialog.show(CategoryContainerActivity.this,
                                (dialog, which) ->
                                        CategoryContainerActivity.this.finish(),
                                (dialog, which) -> {
                                    netBanner();
                                    netTags();
                                }
                        );
                    }
                    break;
                case LOAD_NORMAL:
                    // Cancels the bar shown by initCategoryEntries and any loading dialog.
                    LoadingBar.cancel(root_container_fl);
                    G2ULoadingDialog.cancel();
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerUpdateMessageEvent event) {
        //描述：修改数据 + 修改View
        isShowBanner = getBannerVisiableFromJson(event.getBannerModelList());
        // Rebuilds from the tag JSON cached in StaticCateTagManager and shows the loading bar
        // again. The bar is cancelled at once only if that cache is non-empty; otherwise a later
        // tag request result cancels it.
        initCategoryEntries(isShowBanner);
        mAdapter.setEntries(mEntries, isShowBanner);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.UnregisterEventBus(getActivity());
        // Cancels pending banner and tag requests so their callbacks don't act on this finished
        // activity.
        OkGo.getInstance().cancelTag(CategoryContainerActivity.class.getSimpleName());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes the banner (auto-scroll and animated pages) stopped in onStop.
        if (bannerViewPager != null) {
            bannerViewPager.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (bannerViewPager != null) {
            // Paired with onRestart, which resumes the banner.
            bannerViewPager.onStop();
        }
    }

    private class SpanSize extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // The banner fills all 3 columns; every other type takes one column.
            switch (mAdapter.getItemViewType(position)) {
                case CategoryGifAdapter.IViewType.BANNER_TYPE:
                    return 3;
                case 1:
                    return 1;
                default:
                    return 1;
            }
        }
    }
}
