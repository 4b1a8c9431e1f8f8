/*
 * Shows one tag's timeline as a two-column grid of cards, with pull-to-refresh, a banner and a
 * loading footer that are handed to the adapter. The host calls initData before initView, because
 * initView uses the adapter, banner pager and loading view that initData creates. The first fetch
 * starts from onResume. netTimeline requests a page through OkGo, rebuilds or extends
 * mTimelineEntityList, and sends a state code to mHandler, which updates the footer and scroll
 * listener, refreshes the adapter and stops the spinner. Scrolling to the end or tapping retry
 * fetches the next page, and tapping a card opens the face editor.
 */
package com.welraria.g2u.widgets.timeline;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.BannerManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BannerModel;
import com.welraria.g2u.model.MediaModel;
import com.welraria.g2u.model.TimelineModel;
import com.welraria.g2u.support.event.BannerUpdateMessageEvent;
import com.welraria.g2u.support.event.TimelineTagRefreshMessageEvent;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.adapter.TimelineAdapter;
import com.welraria.g2u.ui.adapter.entity.TimelineEntity;
import com.welraria.g2u.ui.adapter.entity.TimelineHeaderEntity;
import com.welraria.g2u.ui.adapter.entity.TimelineLoadingEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.banner.BannerViewPager;
import com.welraria.g2u.widgets.loading.LoadingState;
import com.welraria.g2u.widgets.loading.LoadingView;
import com.welraria.g2u.widgets.loading.OnRecyclerViewScrollListener;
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

public class TimelineViewWithBanner extends RelativeLayout implements IViewLifecycle, BaseRecyclerAdapter.OnItemClickListener, LoadingView.OnLoadingListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = TimelineViewWithBanner.class.getSimpleName();

    private static final String TF_CURRENT_TAG = "current_tag";
    private static final String TF_ENTITY_LIST = "entity_list";
    private static final String TF_METARIAL_TYPE = "metarial_type";

    /**
     * Tag whose pages are shown. It is also the OkGo request tag, so pending calls can be
     * cancelled by it, and onSuccess compares it with the requested tag to drop replies meant for
     * an earlier tag.
     */
    String mCurrentTag;
    /**
     * List shared by reference with the adapter from initData. After a successful refresh it holds
     * the header at index 0, then one TimelineEntity per media, then one TimelineLoadingEntity
     * last, so a size of 1 means only the header is present.
     */
    List<BaseEntity> mTimelineEntityList;

    // Banner
    List<BannerModel> mBannerModelList;

    @BindView(R.id.refresh_srl)
    SwipeRefreshLayout refresh_srl;
    @BindView(R.id.timeline_list_rv)
    RecyclerView timeline_list_rv;
    @BindView(R.id.empty_list_state_tv)
    TextView empty_list_state_tv;

    /**
     * One header entity, put back at index 0 after each refresh.
     */
    TimelineHeaderEntity mTimelineHeaderEntity;

    /**
     * Page asked for when paging; each parsed reply sets it to the reply's current page plus one.
     */
    private int nextPageNumber = -1;
    /**
     * onResume starts a load only while this is false. Every handler case except the error one
     * sets it to true, so an error lets the next onResume load again.
     */
    private boolean isLoadNetData = false;


    BannerViewPager bannerViewPager;


    TimelineAdapter mTimelineAdapter;
    GridLayoutManager mTimelineLayoutManager;

    LoadingView loadingView;


    /**
     * Message codes for mHandler; each one selects the LoadingState of the same name.
     */
    private static final int IdleStateWhat = 0x101;
    private static final int LoadingStateWhat = 0x102;
    private static final int TheEndStateWhat = 0x103;
    private static final int TheErrorEndStateWhat = 0x104;
    private static final int TheOverStateWhat = 0x105;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case IdleStateWhat: {
                    isLoadNetData = true;
                    loadingView.setLoadingState(LoadingState.Idle);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.Idle);
                    processPhotosData();
                    break;
                }

                case LoadingStateWhat: {
                    isLoadNetData = true;
                    loadingView.setLoadingState(LoadingState.Loading);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.Loading);
                    processPhotosData();
                    break;
                }

                case TheEndStateWhat: {
                    isLoadNetData = true;
                    loadingView.setLoadingState(LoadingState.TheEnd);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheEnd);
                    processPhotosData();
                    break;
                }

                // Error case: the list and adapter are left as they were, and only the footer
                // state and the flag change.
                case TheErrorEndStateWhat: {
                    isLoadNetData = false;
                    loadingView.setLoadingState(LoadingState.TheErrorEnd);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheErrorEnd);
                    mTimelineEntityList.size();
                    break;
                }

                case TheOverStateWhat: {
                    isLoadNetData = true;
                    loadingView.setLoadingState(LoadingState.TheOver);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheOver);
                    processPhotosData();
                    break;
                }
            }
            // Runs for every message, whatever its code, so the refresh spinner stops on success,
            // empty, last page or error.
            stopRefreshing();
        }

        private void processPhotosData() {
            processNoPhotosData();
            mTimelineAdapter.notifyDataSetChanged();
        }

        private void processNoPhotosData() {
            // With only the header, or nothing, the empty-state text is shown; netTimeline hides
            // it again at the start of each request.
            if (mTimelineEntityList.size() <= 1) {
                empty_list_state_tv.setVisibility(View.VISIBLE);
            }
        }

        private void stopRefreshing() {
            refresh_srl.setRefreshing(false);
        }
    };

    /**
     * Keeps its own LoadingState in step with the footer. When it asks for more, the next page for
     * the current tag is requested.
     */
    OnRecyclerViewScrollListener onRecyclerViewScrollListener = new OnRecyclerViewScrollListener() {
        @Override
        public void onState(LoadingState loadingState) {
            loadingView.setLoadingState(loadingState);
        }

        @Override
        public void onLoadMore() {
            netTimeline(mCurrentTag, true);
        }
    };

    public TimelineViewWithBanner(Context context) {
        super(context);
        setUp();
    }

    public TimelineViewWithBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public TimelineViewWithBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(21)
    public TimelineViewWithBanner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    private void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_timeline, this);
        ButterKnife.bind(this, this);
        App.RegisterEventBus(this);
    }

    /**
     * Each object is created only when it is null, so repeated calls keep the existing list,
     * adapter and loading state. The adapter is given the same list instance that netTimeline
     * edits. getContext must be an Activity, or the cast throws.
     */
    public void initData() {
        LogUtil.d(TAG, "initData => " + "currentTag:" + mCurrentTag);
        if (mTimelineEntityList == null) {
            mTimelineEntityList = new ArrayList<>();
        }
        if (mTimelineAdapter == null) {
            mTimelineAdapter = new TimelineAdapter(((Activity) getContext()), mTimelineEntityList);
            mTimelineAdapter.setOnItemClickListener(this);
        }

        if (mTimelineHeaderEntity == null) {
            mTimelineHeaderEntity = new TimelineHeaderEntity();
        }

        if (mBannerModelList == null) {
            mBannerModelList = new ArrayList<>();
        }

        if (bannerViewPager == null) {
            bannerViewPager = new BannerViewPager(getContext());
        }

        if (loadingView == null) {
            loadingView = new LoadingView(getContext());
            loadingView.setOnLoadingListener(this);
            loadingView.setLoadingState(LoadingState.Idle);
        }
    }

    /**
     * Must follow initData, since it dereferences bannerViewPager, mTimelineAdapter and
     * loadingView without null checks.
     */
    public void initView() {
        LogUtil.d(TAG, "initView => " + "currentTag:" + mCurrentTag);

        refresh_srl.setOnRefreshListener(this);

        refresh_srl.setColorSchemeColors(getResources().getColor(R.color.colorTheme));

        timeline_list_rv.setHasFixedSize(true);

        // The value from dip2px(7) is multiplied by the app's base scale and truncated; for
        // example, 14 times 1.5 gives 21 px of bottom padding.
        int bottomSpace = (int) (DensityUtil.dip2px(7.0F) * App.getBaseScale());
        bannerViewPager.initData(BannerManager.getInstance().getBannerModelList());
        mTimelineAdapter.setBannerViewPager(bannerViewPager);
        mTimelineAdapter.setLoadingView(loadingView);

        timeline_list_rv.setPadding(0, 0, 0, bottomSpace);

        // Two spans per row; SpanSize gives header and loading rows both spans.
        mTimelineLayoutManager = new GridLayoutManager(getContext(), 2);
        mTimelineLayoutManager.setSpanSizeLookup(new SpanSize());

        timeline_list_rv.addOnScrollListener(onRecyclerViewScrollListener);
        timeline_list_rv.setLayoutManager(mTimelineLayoutManager);
        timeline_list_rv.setAdapter(mTimelineAdapter);
    }

    /**
     * The listener and the footer both switch to Loading before the next-page request, matching
     * what a scroll-triggered load shows.
     */
    @Override
    public void loadingRetryClick() {
        onRecyclerViewScrollListener.setLoadingState(LoadingState.Loading);
        loadingView.setLoadingState(LoadingState.Loading);
        onRecyclerViewScrollListener.onLoadMore();
    }

    // Header and loading items span the full row
    private class SpanSize extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            // Card rows and any other type take a single column.
            int type = mTimelineAdapter.getItemViewType(position);
            switch (type) {
                case TimelineAdapter.IViewType.TIMELINE_HEADER_TYPE:
                case TimelineAdapter.IViewType.LOADING_TYPE:
                    return 2;
                default:
                    return 1;
            }
        }
    }

    /**
     * Pull-to-refresh asks for page 1 of the current tag, and onSuccess then replaces the list.
     */
    @Override
    public void onRefresh() {
        netTimeline(mCurrentTag);
    }


    /**
     * Codes that tell handleViewHolder which holder method to call.
     */
    interface IViewHolderState {
        int Stop = 0x00001;
        int Resume = 0x00002;
        int Recycle = 0x00003;
    }

    /**
     * Walks every adapter position and acts on the holders bound at that moment. Positions with no
     * holder give null and are skipped, so items off screen are not reached.
     */
    private void handleViewHolder(int state) {
        int itemCount = mTimelineAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            RecyclerView.ViewHolder viewHolder = timeline_list_rv.findViewHolderForAdapterPosition(i);
            if (viewHolder != null && viewHolder instanceof RecyclerViewHolder) {
                RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;
                switch (state) {
                    case IViewHolderState.Stop:
                        holder.onStop();
                        break;
                    case IViewHolderState.Resume:
                        holder.onResume();
                        break;
                    case IViewHolderState.Recycle:
                        holder.recycle();
                        System.gc();
                        break;
                }
            }
        }
    }

    private void loadNetData() {
        LogUtil.d(TAG, "loadNetData => tag:" + mCurrentTag);

        netTimeline(mCurrentTag);
    }

    private void netTimeline(final String tag) {
        netTimeline(tag, false);
    }

    /**
     * mCurrentTag is set first. A later call with another tag therefore makes earlier replies fail
     * the equals check in onSuccess, and those replies are ignored.
     */
    private void netTimeline(final String tag, final boolean nextPage) {
        mCurrentTag = tag;
        empty_list_state_tv.setVisibility(GONE);
        // A refresh always asks for page 1; paging asks for nextPageNumber.
        GetRequest request = OkGo.get(UrlHelper.timeline_page_path_get(tag, "card", nextPage ? nextPageNumber : 1));
        // The request tag lets onDestroyView and onDestroyAll cancel this call through cancelTag.
        request.tag(mCurrentTag)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Example: after requesting tag A and then tag B, A's reply sees
                        // mCurrentTag equal to B and posts nothing, so the spinner is stopped by
                        // B's reply instead.
                        if (mCurrentTag.equals(tag)) {
                            MediaModel mediaModel = JsonParserUtil.parse(s, MediaModel.class, null);
                            if (mediaModel != null) {
                                onRecyclerViewScrollListener.setBaseTotalItemCount(mediaModel.getPageSize());
                                // Example: a reply for page 3 makes the next scroll request page
                                // 4.
                                nextPageNumber = mediaModel.getCurrentPage() + 1;
                                App.setQiNiuURL(mediaModel.getDomain());
                                // Only a refresh clears the list and puts the header back first;
                                // paging appends after the existing cards.
                                if (!nextPage) {
                                    mTimelineEntityList.clear();
                                    mTimelineEntityList.add(mTimelineHeaderEntity);
                                }
                                List<TimelineModel> timelineModelList = mediaModel.getMedias();
                                if (TextUtil.isValidate(timelineModelList)) {
                                    int size = mTimelineEntityList.size();
                                    if (size > 1) {
                                        // drop the trailing loading item before appending the new page
                                        if (mTimelineEntityList.get(size - 1).getViewType() == TimelineAdapter.IViewType.LOADING_TYPE) {
                                            mTimelineEntityList.remove(size - 1);
                                        }
                                    }
                                    for (TimelineModel element : timelineModelList) {
                                        if (element.getType() != 0) {
                                            element.getType();
                                        }
                                        // Every media item becomes a video card, whatever its type
                                        // value.
                                        mTimelineEntityList.add(new TimelineEntity(TimelineAdapter.IViewType.TIMELINE_VIDEO_TYPE, element));
                                    }
                                    // A loading entity goes after each page so that the footer
                                    // stays last; the next page removes it before adding its
                                    // cards.
                                    mTimelineEntityList.add(new TimelineLoadingEntity());
                                    // The last page selects TheOver, and any other page selects
                                    // TheEnd.
                                    if (mediaModel.isLast()) {
                                        mHandler.sendEmptyMessage(TheOverStateWhat);
                                    } else {
                                        mHandler.sendEmptyMessage(TheEndStateWhat);
                                    }
                                } else {
                                    // An empty media list is treated as having nothing more to
                                    // load.
                                    mHandler.sendEmptyMessage(TheOverStateWhat);
                                }
                            } else {
                                // A reply that does not parse is also treated as the last page.
                                mHandler.sendEmptyMessage(TheOverStateWhat);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        mHandler.sendEmptyMessage(TheErrorEndStateWhat);
                    }
                });
    }

    @Override
    public void onItemClick(View view, Object object, int position) {
        // Position must fall inside the adapter's card list. Only TIMELINE_VIDEO_TYPE cards open
        // the editor.
        if (mTimelineAdapter != null && mTimelineAdapter.getCards() != null && position < mTimelineAdapter.getCards().size()) {
            TimelineEntity baseEntity = (TimelineEntity) mTimelineAdapter.getCards().get(position);
            switch (baseEntity.getViewType()) {
                case TimelineAdapter.IViewType.TIMELINE_VIDEO_TYPE: {
                    TimelineModel model = baseEntity.getTimelineModel();
                    // The bundle carries the model with its cover, width and height. Signed-in
                    // users go straight to the editor; otherwise the login screen opens, with the
                    // editor class and the bundle passed on to it.
                    Bundle bundle = FaceEditActivity.getBundle(model, model.getCover(), model.getWidth(), model.getHeight());
                    if (UserManager.getInstance(getContext()).isLogin()) {
                        FaceEditActivity.toActivity((Activity) getContext(), bundle, false);
                    } else {
                        LoginActivity.toActivity((Activity) getContext(), FaceEditActivity.class, bundle);
                    }
                    break;
                }
            }
        }
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Recycles the bound holders each time the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtil.d(TAG, "onDetachedFromWindow => " + "currentTag:" + mCurrentTag);
        handleViewHolder(IViewHolderState.Recycle);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        LogUtil.d(TAG, "onStartTemporaryDetach => " + "currentTag:" + mCurrentTag);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtil.d(TAG, "onAttachedToWindow => " + "currentTag:" + mCurrentTag);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        LogUtil.d(TAG, "onFinishTemporaryDetach => " + "currentTag:" + mCurrentTag);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        LogUtil.d(TAG, "onSaveInstanceState => " + "currentTag:" + mCurrentTag);
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        LogUtil.d(TAG, "onRestoreInstanceState => " + "currentTag:" + mCurrentTag);
    }

    /**
     * Delivered on the main thread; it replaces the banner's models only once the pager exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerUpdateMessageEvent event) {
        if (bannerViewPager != null) {
            bannerViewPager.notifyDataSetChanged(event.getBannerModelList());
        }
    }


    public String getCurrentTag() {
        return mCurrentTag;
    }

    /**
     * Resumes the bound holders and the banner. On the first resume, or the first after an error,
     * it posts a tag refresh event and schedules loadNetData 300 ms later. isLoadNetData is set at
     * once so that quick repeated resumes schedule only one load.
     */
    @Override
    public void onResume() {
        LogUtil.d(TAG, "onResume => " + "currentTag:" + mCurrentTag);
        handleViewHolder(IViewHolderState.Resume);
        if (bannerViewPager != null) {
            bannerViewPager.onResume();
        }
        if (!isLoadNetData) {
            isLoadNetData = true;
            EventBus.getDefault().post(new TimelineTagRefreshMessageEvent());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNetData();
                }
            }, 300);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * Pauses the bound holders and the banner; loaded data stays in the list.
     */
    @Override
    public void onStop() {
        LogUtil.d(TAG, "onStop => " + "currentTag:" + mCurrentTag);
        handleViewHolder(IViewHolderState.Stop);
        if (bannerViewPager != null) {
            bannerViewPager.onStop();
        }
    }

    @Override
    public void onPause() {

    }

    /**
     * Cancels requests tagged with the current tag, recycles holders and tears down the banner. It
     * then unregisters from EventBus, pairing the registration made in setUp.
     */
    @Override
    public void onDestroyView() {
        LogUtil.d(TAG, "onDestroyView => " + "currentTag:" + mCurrentTag);
        OkGo.getInstance().cancelTag(mCurrentTag);
        handleViewHolder(IViewHolderState.Recycle);
        if (bannerViewPager != null) {
            bannerViewPager.onDestroyView();
        }
        App.UnregisterEventBus(this);
    }


    /**
     * Recycles the adapter's two avatar bitmaps unless they are already recycled, then destroys
     * the banner, cancels requests and recycles holders. mTimelineAdapter is dereferenced
     * directly, so initData must have run first.
     */
    @Override
    public void onDestroyAll() {
        LogUtil.d(TAG, "onDestroyAll => " + "currentTag:" + mCurrentTag);
        if (this.mTimelineAdapter.getAvatarBitmap() != null && !this.mTimelineAdapter.getAvatarBitmap().isRecycled()) {
            this.mTimelineAdapter.getAvatarBitmap().recycle();
        }
        if (this.mTimelineAdapter.getDefaultAvatarBitmap() != null && !this.mTimelineAdapter.getDefaultAvatarBitmap().isRecycled()) {
            this.mTimelineAdapter.getDefaultAvatarBitmap().recycle();
        }
        if (bannerViewPager != null) {
            bannerViewPager.onDestroyAll();
        }
        System.gc();
        OkGo.getInstance().cancelTag(mCurrentTag);
        handleViewHolder(IViewHolderState.Recycle);
    }

}
