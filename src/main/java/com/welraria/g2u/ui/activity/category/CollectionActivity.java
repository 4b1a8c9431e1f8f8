/*
 * Shows one category's items, read from the bundle that started the activity, as a two-column grid
 * fetched page by page from the network, with pull-to-refresh, load-more and an empty-state panel.
 * The activity reads the bundle in initIntent, sets the title, embeds the fragment and closes if
 * storage permission is refused. In the fragment, netTimeline sends a request tagged with the
 * category name, and its callback rewrites the entity list it shares with the adapter. It then
 * posts a code to mHandler, which sets loading states, the empty view and adapter refresh on the
 * main thread. Event-bus events link back navigation, request cancelling and the collect action
 * across both classes.
 */
package com.welraria.g2u.ui.activity.category;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MediaModel;
import com.welraria.g2u.model.TimelineModel;
import com.welraria.g2u.support.event.BackHomeMessageEvent;
import com.welraria.g2u.support.event.TimelineTagRefreshMessageEvent;
import com.welraria.g2u.support.event.uwork.ActionCollectEvent;
import com.welraria.g2u.support.okgo.AbsLoadingViewCallback;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.adapter.CollectedAndUsedAdapter;
import com.welraria.g2u.ui.adapter.entity.TimelineEntity;
import com.welraria.g2u.ui.adapter.entity.TimelineLoadingEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseFragment;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.welraria.g2u.widgets.loading.LoadingLayout;
import com.welraria.g2u.widgets.loading.LoadingState;
import com.welraria.g2u.widgets.loading.LoadingView;
import com.welraria.g2u.widgets.loading.OnRecyclerViewScrollListener;
import com.welraria.g2u.widgets.refresh.RefreshLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts CollectionFragment in R.id.fl_container and answers the event-bus messages that close the
 * screen or cancel the fragment's requests.
 */
public class CollectionActivity extends BaseCompatActivity {

    private Bundle bundle;
    private String mCategoryName;

    /**
     * Does nothing when activity is null. The bundle travels under the extra "BundleName", the
     * same key initIntent reads back, and the screen opens with a right-to-left slide.
     */
    public static void toActivity(Activity activity, Bundle bundle) {

        if (activity == null)
            return;

        Intent intent = new Intent(activity, CollectionActivity.class);
        intent.putExtra("BundleName", bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.activity_away_from_right_in,
                R.anim.activity_away_from_left_out);
    }

    @BindView(R.id.avatar_back_iv)
    ImageView avatar_back_iv;

    /**
     * Read only by the refresh-event handler: while false, that handler cancels the requests
     * tagged with the category name.
     */
    boolean mTagRefresh = false;

    /**
     * Uses bundle and mCategoryName, which initIntent fills in. The fragment reads CATEGORY_NAME
     * from these arguments, so the starting intent is expected to carry the bundle.
     */
    @Override
    protected void onAfterViews() {
        super.setToolbarTitle(mCategoryName);
        CollectionFragment fragment = CollectionFragment.newInstance(bundle);
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved, at the cost of possibly losing it on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();

        RxPermissions rxPermissions = new RxPermissions(this);
        // The request emits a single result that is true only when both permissions are granted,
        // so refusing either one closes the activity.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (!granted) {
                        finish();
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collection_used;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Without a bundle the method returns early, and mCategoryName stays null.
        bundle = getIntent().getBundleExtra("BundleName");
        if (bundle == null) {
            return;
        }
        mCategoryName = bundle.getString("CATEGORY_NAME");
    }


    /**
     * The fragment tags every request with the same category name. Posting this event before a
     * reload therefore drops any page load still in flight.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimelineTagRefreshMessageEvent event) {
        if (!mTagRefresh) {
            OkGo.getInstance().cancelTag(mCategoryName);
        }
    }

    /**
     * Reached from onBackPressed and from the error dialog's cancel button. It finishes with the
     * reverse slide of toActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackHomeMessageEvent event) {
        this.finish();
        overridePendingTransition(R.anim.activity_away_from_left_in,
                R.anim.activity_away_from_right_out);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards memory pressure to Glide so it can trim its image caches.
        Glide.with(this).onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.with(this).onTrimMemory(level);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the sharing SDK so it receives the outcome of screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so the handlers live exactly
        // as long as the activity.
        App.RegisterEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.UnregisterEventBus(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called. Back navigation goes through the event bus instead, and
        // onMessageEvent(BackHomeMessageEvent) finishes the activity.
        EventBus.getDefault().post(new BackHomeMessageEvent());
    }

    /**
     * Grid of TimelineEntity rows plus one trailing loading entry, backed by mTimelineEntityList,
     * which the adapter also holds. Network results change the list in the callback, and mHandler
     * then redraws.
     */
    public static class CollectionFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, LoadingView.OnLoadingListener {

        /**
         * The bundle becomes the fragment arguments, and initData reads CATEGORY_NAME from them.
         */
        public static CollectionFragment newInstance(Bundle bundle) {
            CollectionFragment fragment = new CollectionFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * Codes given to handleViewHolder to choose which lifecycle call each visible holder
         * receives.
         */
        interface IViewHolderState {
            int Stop = 1;
            int Resume = 2;
            int Recycle = 3;
        }

        /**
         * Message codes set in netTimeline's callback. End means more pages remain, Over means the
         * last page arrived, ErrorEnd means the request failed, and Empty means a null model or a
         * null media list.
         */
        private static final int TheEndStateWhat = 259;
        private static final int TheErrorEndStateWhat = 260;
        private static final int TheOverStateWhat = 261;
        private static final int TheEmptyStateWhat = 262;

        private RefreshLayout refresh_srl;
        private RecyclerView timeline_list_rv;

        private FrameLayout container_loading_layout;
        private LoadingView loadingView;
        private CollectedAndUsedAdapter mAdapter;

        /**
         * Stays -1 until the first success, then becomes currentPage + 1. Only load-more requests
         * use it; fresh loads always ask for page 1.
         */
        private int nextPage = -1;
        /**
         * True after a page with media arrives, false after an error or an empty result. onResume
         * reloads only while it is false.
         */
        private boolean isLoadNetData = false;
        /**
         * One-shot flag that netTimeline reads and resets. True means the request runs without the
         * full-screen loading overlay.
         */
        private boolean isRefreshing = false;
        private String mCategoryName;
        private RelativeLayout loadingLayout;
        private GridLayoutManager mTimelineLayoutManager;
        /**
         * The same instance is handed to the adapter, so changes made in onSuccess appear once
         * mHandler calls notifyDataSetChanged.
         */
        private List<BaseEntity> mTimelineEntityList;
        TextView tvEmptyCollection;
        ImageView ivNoCollection;
        RelativeLayout rlEmptyCollection;

        @SuppressLint("HandlerLeak")
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // More pages remain: both loading views go to TheEnd, the overlay is removed,
                    // the empty view is re-evaluated and the grid redraws.
                    case TheEndStateWhat:
                        isLoadNetData = true;
                        loadingView.setLoadingState(LoadingState.TheEnd);
                        onRecyclerViewScrollListener.setLoadingState(LoadingState.TheEnd);
                        processPhotosData();
                        mAdapter.notifyDataSetChanged();
                        break;
                    // A failure leaves the list as it was. The dialog appears only when the list
                    // is completely empty, meaning nothing has loaded yet.
                    case TheErrorEndStateWhat:
                        isLoadNetData = false;
                        loadingView.setLoadingState(LoadingState.TheErrorEnd);
                        onRecyclerViewScrollListener.setLoadingState(LoadingState.TheErrorEnd);
                        if (mTimelineEntityList.size() < 1) {
                            G2UNetworkErrorDialog.show(getActivity(),
                                    (dialog, which) -> {
                                        dialog.cancel();
                                        if (getActivity() != null) {
                                            EventBus.getDefault().post(new BackHomeMessageEvent());
                                        }
                                    },
                                    (dialog, which) -> {
                                        EventBus.getDefault().post(new TimelineTagRefreshMessageEvent());
                                        loadNetData();
                                    });
                        }
                        break;
                    // Last page: TheOver tells both loading views that no further load-more should
                    // happen.
                    case TheOverStateWhat:
                        isLoadNetData = true;
                        loadingView.setLoadingState(LoadingState.TheOver);
                        onRecyclerViewScrollListener.setLoadingState(LoadingState.TheOver);
                        processPhotosData();
                        mAdapter.notifyDataSetChanged();
                        break;
                    // Empty result: the states match TheEnd, but isLoadNetData stays false, so the
                    // next onResume tries again.
                    case TheEmptyStateWhat:
                        isLoadNetData = false;
                        loadingView.setLoadingState(LoadingState.TheEnd);
                        onRecyclerViewScrollListener.setLoadingState(LoadingState.TheEnd);
                        processPhotosData();
                        mAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                process();
            }

            // Updates the empty panel, then removes the loading bar from container_loading_layout.
            private void processPhotosData() {
                processNoPhotosData();
                LoadingBar.cancel(container_loading_layout);
            }

            // Example: a fresh load that returns an empty media list clears the list and adds only
            // the loading entry. The size is then 1, so the panel shows.
            private void processNoPhotosData() {
                // only the trailing loading entry left means there is nothing to show
                showEmptyView(mTimelineEntityList.size() <= 1);
            }

            private void process() {
                if (refresh_srl.isRefreshing()) {
                    refresh_srl.setRefreshing(false);
                }
            }
        };

        /**
         * onLoadMore sets isRefreshing so the next-page request skips the overlay. onState only
         * mirrors the listener's state onto the footer LoadingView.
         */
        OnRecyclerViewScrollListener onRecyclerViewScrollListener =
                new OnRecyclerViewScrollListener() {
                    @Override
                    public void onState(LoadingState state) {
                        loadingView.setLoadingState(state);
                    }

                    @Override
                    public void onLoadMore() {
                        isRefreshing = true;
                        netTimeline(true);
                    }
                };

        @Override
        public void loadData() {
            loadNetData();
        }

        /**
         * Each object is created only when absent, so the list, adapter and footer survive a view
         * rebuild of the same fragment instance. The adapter starts stopped until onResume.
         */
        public void initData() {
            mCategoryName = getArguments().getString("CATEGORY_NAME");

            if (mTimelineEntityList == null) {
                mTimelineEntityList = new ArrayList<>();
            }
            if (mAdapter == null) {

                mAdapter = new CollectedAndUsedAdapter(getActivity(), mTimelineEntityList);
                mAdapter.setOnItemClickListener(this);
                mAdapter.setStop(true);
            }
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
                loadingView.setOnLoadingListener(this);
                loadingView.setLoadingState(LoadingState.Idle);
            }
        }

        /**
         * Binds the views, shows the loading overlay, wires refresh and the grid, then starts the
         * first load. Event-bus registration here pairs with unregistration in onDestroyView.
         */
        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            App.RegisterEventBus(this);

            refresh_srl = (RefreshLayout) view.findViewById(R.id.refresh_srl);
            timeline_list_rv = (RecyclerView) view.findViewById(R.id.timeline_list_rv);
            container_loading_layout = (FrameLayout) view.findViewById(R.id.layout_container_loading);
            tvEmptyCollection = (TextView) view.findViewById(R.id.tv_empty_collection);
            ivNoCollection = (ImageView) view.findViewById(R.id.iv_no_collection);
            rlEmptyCollection = (RelativeLayout) view.findViewById(R.id.rl_empty_collection);
            RelativeLayout.LayoutParams paramsIcon = (RelativeLayout.LayoutParams) ivNoCollection.getLayoutParams();
            // The empty-state icon sits 164.5 dp from the top, scaled by App.getBaseScale().
            paramsIcon.topMargin = (int) (DensityUtil.dip2px(164.5f) * App.getBaseScale());
            ivNoCollection.setLayoutParams(paramsIcon);
            if (loadingLayout == null) {
                loadingLayout = LoadingLayout.createMatch(getContext(), R.string.POPUP_TITLE_LOADING);
            }
            // The factory always returns the cached loadingLayout. When the bar is a Dialog, it is
            // shown through VdsAgent.showDialog instead of show().
            LoadingBar loadingBar = LoadingBar.make(container_loading_layout,
                    group -> loadingLayout);
            if (!((Object) loadingBar instanceof Dialog)) {
                loadingBar.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) loadingBar);
            }

            // Must run before mAdapter and loadingView are used below.
            initData();

            // Pull-to-refresh reloads page 1 without the overlay, because the spinner already
            // shows progress.
            refresh_srl.setOnRefreshListener(() -> {
                isRefreshing = true;
                loadNetData();
            });
            refresh_srl.setScrollTarget(timeline_list_rv);

            timeline_list_rv.setHasFixedSize(true);

            // 7 dp of bottom padding, scaled like the icon margin.
            int bottom = (int) (DensityUtil.dip2px(7.0f) * App.getBaseScale());
            mAdapter.setLoadingView(loadingView);
            timeline_list_rv.setPadding(0, 0, 0, bottom);

            // Two columns, and SpanSize widens some rows to the full width.
            mTimelineLayoutManager = new GridLayoutManager(getActivity(), 2);
            mTimelineLayoutManager.setSpanSizeLookup(new SpanSize());
            timeline_list_rv.addOnScrollListener(onRecyclerViewScrollListener);
            timeline_list_rv.setLayoutManager(mTimelineLayoutManager);
            timeline_list_rv.setAdapter(mAdapter);

            loadData();
        }

        @Override
        protected int getCustomLayoutId() {
            return R.layout.layout_refresh_recyclerview;
        }

        /**
         * Example: two media rows share one grid row, while the loading footer (view type 4) takes
         * both columns on its own.
         */
        private class SpanSize extends GridLayoutManager.SpanSizeLookup {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = mAdapter.getItemViewType(position);
                // view types 1 and 4 take both columns
                return (itemViewType == 1
                        || itemViewType == 4) ? 2 : 1;
            }
        }


        @Override
        public void loadingRetryClick() {
            onRecyclerViewScrollListener.setLoadingState(LoadingState.Loading);
            loadingView.setLoadingState(LoadingState.Loading);
            onRecyclerViewScrollListener.onLoadMore();
        }


        /**
         * Walks every adapter position, but findViewHolderForAdapterPosition returns only attached
         * holders, so off-screen rows are skipped. Recycle calls System.gc once for each holder it
         * recycles.
         */
        private void handleViewHolder(int state) {
            int itemCount = mAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                RecyclerView.ViewHolder viewHolder = timeline_list_rv.findViewHolderForAdapterPosition(i);
                if (viewHolder != null && viewHolder instanceof RecyclerViewHolder) {
                    RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) viewHolder;
                    switch (state) {
                        case IViewHolderState.Stop:
                            recyclerViewHolder.onStop();
                            break;
                        case IViewHolderState.Resume:
                            recyclerViewHolder.onResume();
                            break;
                        case IViewHolderState.Recycle:
                            recyclerViewHolder.recycle();
                            System.gc();
                            break;
                    }
                }
            }
        }

        private void loadNetData() {
            netTimeline(false);
        }

        /**
         * showLoading is captured before isRefreshing is reset, so the flag applies only to this
         * request. The category-name tag lets the refresh event and onDestroyView cancel the
         * request. Token and uid come from UserManager.
         */
        private void netTimeline(boolean isNextPage) {
            UserManager manager = UserManager.getInstance(getActivity());
            String url = UrlHelper.timeline_page_path_get(mCategoryName, "card", isNextPage ? nextPage : 1);
            final boolean showLoading = !isRefreshing;
            isRefreshing = false;
            OkGo.get(url)
                    .tag(mCategoryName)
                    .params("token", manager.getToken())
                    .params("uid", manager.getUid())
                    .params("v", "3.4.8")
                    .execute(new AbsLoadingViewCallback<MediaModel>(container_loading_layout) {
                        @Override
                        protected Class getResponseClass() {
                            return MediaModel.class;
                        }

                        @Override
                        public View getLoadingView() {
                            return null;
                        }

                        @Override
                        public boolean isShowLoading() {
                            // The overlay is skipped for a pull-to-refresh or load-more.
                            return showLoading;
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            mHandler.sendEmptyMessage(TheErrorEndStateWhat);
                        }

                        @Override
                        public void onSuccess(MediaModel mediaModel, Call call, Response response) {
                            // Closes any network-error dialog left from a failed attempt.
                            G2UNetworkErrorDialog.cancel();

                            Message message = new Message();
                            // obj is true for a page-1 load. arg1 and arg2 below record where the
                            // new rows start and how many were added.
                            message.obj = !isNextPage;

                            if (mediaModel != null) {
                                // The page size goes to the scroll listener, and nextPage moves
                                // one past the page just received.
                                onRecyclerViewScrollListener.setBaseTotalItemCount(mediaModel.getPageSize());
                                nextPage = mediaModel.getCurrentPage() + 1;
                                App.setQiNiuURL(mediaModel.getDomain());
                                if (!isNextPage) {
                                    // A fresh load replaces the content, while a next page
                                    // appends.
                                    mTimelineEntityList.clear();
                                }
                                List<TimelineModel> medias = mediaModel.getMedias();
                                if (medias != null) {
                                    int insertAt = mTimelineEntityList.size();
                                    // drop the trailing loading entry (view type 4) before appending
                                    if (insertAt > 1 && mTimelineEntityList.get(insertAt - 1).getViewType() == 4) {
                                        mTimelineEntityList.remove(insertAt - 1);
                                    }

                                    // Example: 10 media rows plus the footer give 11. The footer
                                    // is removed (10), 6 new media are added plus a footer (17),
                                    // so arg1 is 10 and arg2 is 7.
                                    insertAt = mTimelineEntityList.size();
                                    for (TimelineModel timelineModel : medias) {
                                        mTimelineEntityList.add(new TimelineEntity(CollectedAndUsedAdapter.IViewType.TIMELINE_VIDEO_TYPE, timelineModel));
                                    }
                                    mTimelineEntityList.add(new TimelineLoadingEntity());
                                    int size = mTimelineEntityList.size();
                                    message.arg1 = insertAt;
                                    message.arg2 = size - insertAt;

                                    // isLast picks TheOver, which ends load-more, over TheEnd.
                                    if (mediaModel.isLast()) {
                                        message.what = TheOverStateWhat;
                                        mHandler.sendMessage(message);
                                    } else {
                                        message.what = TheEndStateWhat;
                                        mHandler.sendMessage(message);
                                    }
                                } else {
                                    // A null media list counts as empty. On a fresh load the list
                                    // was already cleared above.
                                    message.what = TheEmptyStateWhat;
                                    mHandler.sendMessage(message);
                                }
                            } else {
                                message.what = TheEmptyStateWhat;
                                mHandler.sendMessage(message);
                            }
                        }
                    });
        }


        @Override
        public void onItemClick(View view, Object item, int position) {
            if (mAdapter == null || mAdapter.getCards() == null || position >= mAdapter.getCards().size()) {
                return;
            }

            TimelineEntity timelineEntity = (TimelineEntity) mAdapter.getCards().get(position);
            TimelineModel timelineModel = timelineEntity.getTimelineModel();
            Bundle bundle = FaceEditActivity.getBundle(timelineModel, (timelineModel.getType() == 0
                    || timelineModel.getType() == 1) ? null : timelineModel.getCover(),
                    timelineModel.getWidth(), timelineModel.getHeight());
            if (UserManager.getInstance(getActivity()).isLogin()) {
                FaceEditActivity.toActivity(getActivity(), bundle, false);
            } else {
                LoginActivity.toActivity(getActivity(), FaceEditActivity.class, bundle);
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(ActionCollectEvent event) {
            showEmptyView(event.isEmpty);
        }

        private void showEmptyView(boolean isEmpty) {
            String noCollection = getResources().getString(R.string.text_no_collection);
            rlEmptyCollection.setVisibility(isEmpty?View.VISIBLE:View.GONE);
            tvEmptyCollection.setText(noCollection);
        }

        public String getCurrentTag() {
            return mCategoryName;
        }

        @Override
        public void onResume() {
            super.onResume();
            mAdapter.setStop(false);
            handleViewHolder(IViewHolderState.Resume);
            if (!isLoadNetData) {
                isLoadNetData = true;
                EventBus.getDefault().post(new TimelineTagRefreshMessageEvent());
                new Handler().postDelayed(() -> loadNetData(), 300);
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            mAdapter.setStop(true);
            handleViewHolder(IViewHolderState.Stop);
            LoadingBar.release();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            OkGo.getInstance().cancelTag(mCategoryName);
            handleViewHolder(IViewHolderState.Recycle);

            App.UnregisterEventBus(this);

            if (mAdapter.getAvatarBitmap() != null &&
                    !mAdapter.getAvatarBitmap().isRecycled()) {
                mAdapter.getAvatarBitmap().recycle();
            }

            if (mAdapter.getDefaultAvatarBitmap() != null &&
                    !mAdapter.getDefaultAvatarBitmap().isRecycled()) {
                mAdapter.getDefaultAvatarBitmap().recycle();
            }
            System.gc();

            handleViewHolder(IViewHolderState.Recycle);
        }
    }
}
