/*
 * Shows a horizontal strip of sticker categories and, when one is tapped, a full-size sticker list
 * placed into a placeholder container found through the parent. Categories come from one request
 * at setup. Each category's sticker list is fetched on demand and kept in mCacheSticker keyed by
 * tag id, with -1 standing for the purchased set. The overlay list view is created lazily on first
 * use and afterwards only shown or hidden. Tapping a category posts a CardStopMessageEvent and
 * hiding an existing overlay posts a CardPlayMessageEvent; hiding this view stops GIF playback and
 * hides the overlay.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.GifLifecycleAdapterHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.StickerGroupModel;
import com.welraria.g2u.model.resource.StickerCategoryData;
import com.welraria.g2u.model.resource.StickerCategoryModel;
import com.welraria.g2u.support.event.CardPlayMessageEvent;
import com.welraria.g2u.support.event.CardStopMessageEvent;
import com.welraria.g2u.support.okgo.RxCacheCallback;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingBarSubscriber;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.adapter.StickerCategoryAdapter;
import com.welraria.g2u.utils.TextUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

/**
 * Sticker container view
 */
public class NavSubStickerContainerView extends RelativeLayout implements IViewLifecycle, AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Category strip, bound by ButterKnife in setUp, so it is null until setUp has run.
     */
    @BindView(R.id.rv_editor_sticker_group)
    RecyclerView rvSticker;

    private StickerCategoryAdapter mAdapter;

    private ViewGroup mContainerPlaceholder;
    private StickerListContainerView mStickerView;

    /**
     * Sticker lists keyed by sign id: the tag id for normal categories, -1 for the purchased list.
     * Filled only from responses in requestStickerList.
     */
    private SparseArray<List<StickerGroupModel.StickerListModel>> mCacheSticker;

    private GifLifecycleAdapterHelper mHelper;

    /**
     * Sign id of the list most recently opened; responses for other ids compare against it and are
     * dropped.
     */
    private int mShownSignId;

    /**
     * Every constructor creates the cache and then runs setUp, so each inflation path ends in the
     * same state.
     */
    public NavSubStickerContainerView(Context context) {
        super(context);
        mCacheSticker = new SparseArray<>();
        setUp();
    }

    public NavSubStickerContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCacheSticker = new SparseArray<>();
        setUp();
    }

    public NavSubStickerContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCacheSticker = new SparseArray<>();
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NavSubStickerContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mCacheSticker = new SparseArray<>();
        setUp();
    }

    protected void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.container_nav_sub_sticker, this);
        ButterKnife.bind(this, this);
        setBackgroundResource(R.drawable.bg_corner_edit);
        setClickable(true);
        // Lets the helper drive GIF playback of each row's cover image, which onPause and onStop
        // reach through pauseAll and stopAll.
        mHelper = GifLifecycleAdapterHelper.bind(rvSticker, holder -> (ImageView) holder.itemView.findViewById(R.id.iv_sticker_cover));
        ((SimpleItemAnimator)rvSticker.getItemAnimator()).setSupportsChangeAnimations(false);
        requestStickerCategory();
    }


    /**
     * For the purchased list (isHas) the tag id becomes -1 and the request sends purchased=1 with
     * no cache, so it always goes to the server. Otherwise it sends tag_id in OkGo's
     * cache-first-then-request mode with a never-expiring cache, which can hand the listener a
     * cached list and then a fresh one. Each non-null list is stored under the sign id before the
     * listener runs.
     */
    private void requestStickerList(boolean isHas, int tagId, final Action1<List<StickerGroupModel.StickerListModel>> listener) {
        GetRequest request = OkGo.get(UrlHelper.getStickerListUrl());
        request.params("uid", UserManager.getInstance(getContext()).getUid())
                .params("token", UserManager.getInstance(getContext()).getToken());
        if(isHas){
            tagId = -1;
            request.params("purchased", 1);
            request.cacheMode(CacheMode.NO_CACHE);
        }else {
            request.params("tag_id", tagId);
            request.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST).cacheTime(CacheEntity.CACHE_NEVER_EXPIRE);
        }
        // Taken after the isHas rewrite, so purchased lists are stored under -1, the key
        // showStickerList reads.
        int signId = tagId;
        request.execute(RxCacheCallback.create(StickerGroupModel.class,new SilentSubscriber<StickerGroupModel>() {
            @Override
            public void onNextResponse(StickerGroupModel model) {
                StickerGroupModel.StickerListData data = model.getData();
                // A missing data object or list leaves the cache untouched and never calls the
                // listener.
                if(data != null && data.getList() != null){
                    mCacheSticker.put(signId,data.getList());
                    listener.call(data.getList());
                }
            }
        }));
    }

    /**
     * 请求贴纸数据
     */
    public void requestStickerCategory(){
        // In cache-first-then-request mode the response handler can run twice, once with cached
        // categories and once with fresh ones, and each run replaces the adapter.
        OkGo.get(UrlHelper.getStickerCategoryUrl())
                .params("uid", UserManager.getInstance(getContext()).getUid())
                .params("token", UserManager.getInstance(getContext()).getToken())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheTime(CacheEntity.CACHE_NEVER_EXPIRE)
                .execute(RxCacheCallback.create(StickerCategoryModel.class,new SimpleLoadingBarSubscriber<StickerCategoryModel>(this) {
                    @Override
                    public void onNextResponse(StickerCategoryModel model) {
                        if(model.getData() != null)
                            bindStickerGroupData(model.getData());
                    }

                    @Override
                    public void onClickError() {
                        // Re-issues the whole category request when the loading bar reports a
                        // click on its error state.
                        requestStickerCategory();
                    }
                }));
    }

    /**
     * 绑定分组信息
     */
    private void bindStickerGroupData(List<StickerCategoryData> list){
        // A new adapter means the checked position starts unset after every bind.
        mAdapter = new StickerCategoryAdapter(list);
        mAdapter.setOnItemClickListener(this);
        rvSticker.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvSticker.setAdapter(mAdapter);
    }

    private void showStickerListContainer() {
        if (mStickerView == null) {
            // Bottom padding covers this strip plus the sibling nav_container_ncv, so the
            // overlay's last rows can scroll above both; strips of 200 and 150 px give 350 px.
            // Both views must already be laid out, since their heights read 0 before layout.
            int height = this.getHeight() + ((View) getParent()).findViewById(R.id.nav_container_ncv).getHeight();
            mStickerView = new StickerListContainerView(getContext());
            mStickerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The blurred backdrop is captured only here, so later changes to the edit screen do
            // not reach it.
            mStickerView.setBlurBackground(getEditContainerDrawingCache());
            mStickerView.setRecyclerViewPaddingBottom(height);
            mContainerPlaceholder = (ViewGroup) ((View) getParent()).findViewById(R.id.container_placeholder);
            mStickerView.setOnClickCancelListener(view -> cancelStickerContainer());
            mStickerView.setOnClickMallListener(view -> {
                StoreWebViewActivity.toActivity(getContext(), WebPathHelper.getShorePageUrl(2));
                cancelStickerContainer();
            });
            // Runs once; later calls only toggle visibility.
            mContainerPlaceholder.addView(mStickerView);
        }
        if (mStickerView.getVisibility() == GONE)
            mStickerView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏贴纸页面
     */
    public void cancelStickerContainer() {
        // Resetting to -1 lets onItemClick open the same category again, since it ignores taps on
        // the checked position.
        if (mAdapter != null)
            mAdapter.setCheckedPosition(-1);
        // The play event is posted only once the overlay exists, that is after some category has
        // been opened.
        if (mStickerView != null) {
            EventBus.getDefault().post(new CardPlayMessageEvent());
            mStickerView.setVisibility(GONE);
        }
    }

    /**
     * 获取编辑主页面DrawingCache
     */
    private Bitmap getEditContainerDrawingCache() {
        View editContainerRoot = ((View) getParent()).findViewById(R.id.root_rl);
        editContainerRoot.setDrawingCacheEnabled(true);
        // Destroying the old cache first makes buildDrawingCache take a fresh snapshot rather than
        // reuse a stale one.
        editContainerRoot.destroyDrawingCache();
        editContainerRoot.buildDrawingCache();
        Bitmap editBitmap = editContainerRoot.getDrawingCache();
        if (TextUtil.isNull(editBitmap)) return null;
        // Halves both sides, e.g. 1080x1920 becomes 540x960, a quarter of the pixels.
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(editBitmap, editBitmap.getWidth() / 2, editBitmap.getHeight() / 2, true);
        return scaleBitmap;
    }

    @Override
    public void setVisibility(int visibility) {
        // Every value other than VISIBLE, INVISIBLE included, goes through onStop, which stops
        // GIFs and hides the sticker overlay.
        super.setVisibility(visibility);
        if(visibility == VISIBLE)
            this.onResume();
        else
            this.onStop();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        if(mHelper != null)
            mHelper.pauseAll();
    }

    @Override
    public void onStop() {
        if(mHelper != null)
            mHelper.stopAll();
        cancelStickerContainer();
    }

    @Override
    public void onDestroyAll() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View convertView, int position) {
        // Posted before the duplicate check, so even a tap on the already-checked category sends
        // the stop event.
        EventBus.getDefault().post(new CardStopMessageEvent());
        if (mAdapter.getCheckedPosition() == position) return;
        mAdapter.setCheckedPosition(position);
        StickerCategoryData data = mAdapter.getItem(position);
        // The mall entry opens the store page and stays checked, without opening the overlay or
        // the guide.
        if(data.isMall()){
            StoreWebViewActivity.toActivity(getContext(), WebPathHelper.getShorePageUrl(2));
        } else {
            showStickerList(data.isPurchased(), data.getId(), data.getName());
            if (getContext() instanceof Activity) {
                // Needs an Activity context; with any other context the guide is skipped.
                UserGuideManager.show(UserGuideManager.GuideType.STICKER, (Activity) getContext());
            }
        }
    }

    private void showStickerList(boolean isHas,int tagId,String tagName){
        // Purchased lists share the key -1 whatever their category id.
        int signId = isHas?-1:tagId;
        mShownSignId = signId;
        showStickerListContainer();
        List<StickerGroupModel.StickerListModel> list = mCacheSticker.get(signId);
        // Only non-purchased lists are served from the memory cache; the purchased list is fetched
        // again on every open.
        if(!isHas && list != null){
            mStickerView.setViewData(isHas, tagId, tagName, list);
        }else {
            requestStickerList(isHas, tagId, fetchedList -> {
                // Drops a response if another list has been opened since, so a slow request cannot
                // overwrite the one on screen.
                if (signId == mShownSignId)
                    mStickerView.setViewData(isHas, tagId, tagName, fetchedList);
            });
        }
    }

}
