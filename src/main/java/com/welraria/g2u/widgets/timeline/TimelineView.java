/*
 * Shows a paged two-column timeline of media cards in a pull-to-refresh list; the cards are
 * fetched with OkGo and kept in mTimelineEntityList, which backs TimelineAdapter. The owner must
 * call setTimelineData first, which creates the list, adapter and footer loading view and wires
 * the RecyclerView; onResume then starts the first load. netTimeline builds each request,
 * networkLoadingData replaces or appends entries, and mHandler turns the outcome into footer,
 * empty-layout and refresh states. EventBus events change the material filter, reload after a user
 * update or refresh banners, and lifecycle callbacks pass stop, resume and recycle on to the bound
 * view holders.
 */
package com.welraria.g2u.widgets.timeline;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MediaModel;
import com.welraria.g2u.model.TimelineModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.event.BannerUpdateMessageEvent;
import com.welraria.g2u.support.event.TimelineTagRefreshMessageEvent;
import com.welraria.g2u.support.okgo.AbsLoadingViewCallback;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.activity.main.ActionMeterialCheckEvent;
import com.welraria.g2u.ui.adapter.TimelineAdapter;
import com.welraria.g2u.ui.adapter.entity.TimelineEntity;
import com.welraria.g2u.ui.adapter.entity.TimelineLoadingEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.banner.BannerViewPager;
import com.welraria.g2u.widgets.dialog.G2UNetworkErrorDialog;
import com.welraria.g2u.widgets.loading.LoadingLayout;
import com.welraria.g2u.widgets.loading.LoadingState;
import com.welraria.g2u.widgets.loading.LoadingView;
import com.welraria.g2u.widgets.loading.OnRecyclerViewScrollListener;
import com.welraria.g2u.widgets.refresh.RefreshLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimelineView extends RelativeLayout implements IViewLifecycle, BaseRecyclerAdapter.OnItemClickListener,
    LoadingView.OnLoadingListener
{
    private static final String TAG = TimelineView.class.getSimpleName();
    /**
     * These are the what codes for mHandler: End after a page with more to come, ErrorEnd on a
     * failed request, Over after the last page, and Empty when the response or its media list is
     * null.
     */
    private static final int TheEndStateWhat = 0X103;
    private static final int TheErrorEndStateWhat = 0X104;
    private static final int TheOverStateWhat = 0X105;
    private static final int TheEmptyStateWhat = 0X106;

    @BindView(R.id.timeline_list_rv)
    RecyclerView            timeline_list_rv;
    @BindView(R.id.refresh_srl)
    RefreshLayout           refresh_srl;

    TimelineAdapter      mTimelineAdapter;
    List<BaseEntity>     mTimelineEntityList;
    GridLayoutManager    mTimelineLayoutManager;
    String               mCurrentTag;
    @BindView(R.id.rl_empty_layout)
    LinearLayout         rl_empty_layout;
    BannerViewPager      bannerViewPager;
    LoadingView          loadingView;

    /**
     * This is the material filter sent as stype. Only ActionMeterialCheckEvent sets it, and
     * refresh and load-more reuse it.
     */
    private String  mSType = "";
    private RelativeLayout mTimelineLoadingLayout;//photo加载页面布局
    private boolean isNextPage    = false;
    /**
     * Holds the page requested when paging, which is currentPage + 1 of the last response; for
     * example, a response for page 3 makes the next load-more ask for page 4.
     */
    private int     nextPageNumber = -1;
    /**
     * Becomes true once a page loads (End or Over). ErrorEnd and Empty reset it to false, so the
     * next onResume loads again.
     */
    private boolean isLoadNetData = false;
    /**
     * Set just before a pull-to-refresh or load-more request. netTimeline consumes it and hides
     * the loading overlay for that one request.
     */
    private boolean isRefreshing  = false;

    public int media_id;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this view, so the
     * list, adapter and views below are changed on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler()
    {
        public void handleMessage(android.os.Message msg)
        {
            super.handleMessage(msg);
            if (msg.obj != null)
            {
                boolean isRefresh = (boolean) msg.obj;
            }
            switch (msg.what)
            {
                // More pages remain: the footer and scroll listener take the End state, the empty
                // layout is checked, the loading bar is cancelled and the whole adapter is
                // redrawn.
                case TimelineView.TheEndStateWhat:
                    isLoadNetData = true;
                    loadingView.setLoadingState(LoadingState.TheEnd);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheEnd);
                    processPhotosData();
                    mTimelineAdapter.notifyDataSetChanged();
                    break;
                // The error state is kept on the footer so its retry can reach loadingRetryClick;
                // the adapter is not redrawn.
                case TimelineView.TheErrorEndStateWhat:
                    isLoadNetData = false;
                    loadingView.setLoadingState(LoadingState.TheErrorEnd);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheErrorEnd);

                    // The dialog appears only when there are no entries at all. Its first button
                    // closes it and finishes the host Activity; the second posts a tag refresh and
                    // repeats the first-page load.
                    if (mTimelineEntityList.size() < 1)
                    {
                        G2UNetworkErrorDialog.show(getContext(), (dialog, which) ->
                        {
                            dialog.cancel();
                            if (TimelineView.this.getContext() instanceof Activity)
                            {
                                ((Activity) TimelineView.this.getContext()).finish();
                            }
                        }, (dialog, which) ->
                        {
                            EventBus.getDefault().post(new TimelineTagRefreshMessageEvent());
                          loadNetData();
                        });
                    }
                    break;
                // Handled like End, except that Over marks that the last page has arrived.
                case TimelineView.TheOverStateWhat:
                    isLoadNetData = true;
                    loadingView.setLoadingState(LoadingState.TheOver);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheOver);
                    processPhotosData();
                    mTimelineAdapter.notifyDataSetChanged();
                    break;
                // Shows the end state but clears isLoadNetData, so a later onResume tries the load
                // again.
                case TimelineView.TheEmptyStateWhat:
                    isLoadNetData = false;
                    loadingView.setLoadingState(LoadingState.TheEnd);
                    onRecyclerViewScrollListener.setLoadingState(LoadingState.TheEnd);
                    processPhotosData();
                    mTimelineAdapter.notifyDataSetChanged();
                    break;
            }

            // Runs for every outcome, so the spinner stops on success, empty and error alike.
            stopRefreshing();
        }

        private void processPhotosData()
        {
            processNoPhotosData();
            LoadingBar.cancel(TimelineView.this);
        }

        //不存在图片资源
        private void processNoPhotosData()
        {
            // Size 1 means a page arrived with no media, since updateChangeNotifyDatas always
            // appends the footer; size 0 means the first page came back without a media list.
            // netTimeline hides the layout again before the next request.
            if (mTimelineEntityList.size() <= 1)
            {
                rl_empty_layout.setVisibility(View.VISIBLE);
            }
        }

        private void stopRefreshing()
        {
            if (refresh_srl.isRefreshing())
            {
                refresh_srl.setRefreshing(false);
            }
        }
    };

    /**
     * Drives paging: onLoadMore requests page nextPageNumber with the current stype and tag.
     */
    OnRecyclerViewScrollListener onRecyclerViewScrollListener = new OnRecyclerViewScrollListener()
    {
        // Copies the listener's state onto the footer view.
        @Override
        public void onState(LoadingState loadingState)
        {
            loadingView.setLoadingState(loadingState);
        }

        @Override
        public void onLoadMore()
        {
            // Set first so that the paging request skips the loading overlay.
            isRefreshing = true;
            netTimeline(mSType, mCurrentTag, true, false);
        }
    };

    public TimelineView(Context context)
    {
        super(context);
        setUp();
    }

    public TimelineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setUp();
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }


    private void setUp()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.view_timeline, this);
        ButterKnife.bind(this, this);
        App.RegisterEventBus(this);
    }

    /**
     * Records the tag and shows the full-size loading overlay. The overlay is created only once
     * and reused as the first-load loading view, then data and view setup follow.
     */
    public void setTimelineData(String tag)
    {
        this.mCurrentTag = tag;
        if (mTimelineLoadingLayout == null)
        {
            mTimelineLoadingLayout = LoadingLayout.createMatch(getContext(), R.string.POPUP_TITLE_LOADING);
        }
        LoadingBar.show(this, mTimelineLoadingLayout, null);

        initData();
        initView();
    }

    /**
     * Each object is created only on the first call, so later calls keep the same list, adapter
     * and footer; the footer starts Idle.
     */
    public void initData()
    {
        LogUtil.d(TAG, "initData => currentTag:" + mCurrentTag);
        if (mTimelineEntityList == null)
        {
            mTimelineEntityList = new ArrayList<>();
        }
        if (mTimelineAdapter == null)
        {
            // The context must be an Activity, or this cast throws.
            mTimelineAdapter = new TimelineAdapter((Activity) getContext(), mTimelineEntityList);
            mTimelineAdapter.setOnItemClickListener(this);
        }
        if(loadingView == null)
        {
            loadingView = new LoadingView(getContext());
            loadingView.setOnLoadingListener(this);
            loadingView.setLoadingState(LoadingState.Idle);
        }
    }

    public void initView()
    {
        LogUtil.d(TAG, "initView => currentTag:" + mCurrentTag);

        // Pull-to-refresh reloads page 1 with the stored filter and tag, without the loading
        // overlay.
        refresh_srl.setOnRefreshListener(() ->
        {
            isRefreshing = true;
            netTimeline(mSType, mCurrentTag, false, false);
        });
        refresh_srl.setScrollTarget(timeline_list_rv);
        timeline_list_rv.setHasFixedSize(true);
        // Bottom padding is 7 dp scaled by App.getBaseScale, with the fraction cut off; for
        // example, 21 px at scale 1.5 gives 31.
        int padding_bottom = (int) (DensityUtil.dip2px(7) * App.getBaseScale());
        mTimelineAdapter.setLoadingView(loadingView);
        timeline_list_rv.setPadding(0, 0, 0, padding_bottom);
        // Two spans per row. SpanSize asks mTimelineAdapter for each position's view type, so the
        // adapter must exist by then.
        mTimelineLayoutManager = new GridLayoutManager(getContext(), 2);
        mTimelineLayoutManager.setSpanSizeLookup(new SpanSize());
        //add listener
        timeline_list_rv.addOnScrollListener(onRecyclerViewScrollListener);
        timeline_list_rv.setLayoutManager(mTimelineLayoutManager);
        timeline_list_rv.setAdapter(mTimelineAdapter);    //设置adapter
    }

    /**
     * The footer's retry sets both the footer and the scroll listener back to Loading before
     * onLoadMore asks again for page nextPageNumber.
     */
    @Override
    public void loadingRetryClick()
    {
        onRecyclerViewScrollListener.setLoadingState(LoadingState.Loading);
        loadingView.setLoadingState(LoadingState.Loading);
        onRecyclerViewScrollListener.onLoadMore();
    }

    /**
     * Walks every adapter position. findViewHolderForAdapterPosition gives null where no holder is
     * laid out, so only holders now in the RecyclerView, and only RecyclerViewHolder ones, get the
     * operation.
     */
    private void handleViewHolder(int operation)
    {
        int itemCount = mTimelineAdapter.getItemCount();
        for (int i = 0; i < itemCount; i++)
        {
            RecyclerView.ViewHolder viewHolder = timeline_list_rv.findViewHolderForAdapterPosition(i);
            if (viewHolder == null) continue;
            if (viewHolder instanceof RecyclerViewHolder)
            {
                RecyclerViewHolder itemHolder = (RecyclerViewHolder) viewHolder;

                switch (operation)
                {
                    case IViewHolderState.Stop:
                        itemHolder.onStop();
                        break;
                    case IViewHolderState.Recycle:
                        itemHolder.recycle();
                        System.gc();
                        break;
                    case IViewHolderState.Resume:
                        itemHolder.onResume();
                        break;
                }
            }
        }
    }

    /**
     * Cards and unknown types take one span, giving two cards per row.
     */
    private class SpanSize extends GridLayoutManager.SpanSizeLookup
    {
        @Override
        public int getSpanSize(int position)
        {
            int spanSize = 1;
            int viewType = mTimelineAdapter.getItemViewType(position);
            switch (viewType)
            {
                // the header and loading-more rows span the full row
                case TimelineAdapter.IViewType.TIMELINE_HEADER_TYPE:
                case TimelineAdapter.IViewType.LOADING_TYPE:
                    spanSize = 2;
                // Falling through here leaves spanSize at 2 for the header and loading rows.
                case TimelineAdapter.IViewType.TIMELINE_VIDEO_TYPE:
                default:
                    break;
            }
            return spanSize;
        }
    }

    /**
     * This first-load path is used by onResume and the error dialog. It asks for page 1 of
     * mCurrentTag with an empty stype and isFirstLoad set, so the overlay layout is used and the
     * counts event is posted on success.
     */
    private void loadNetData()
    {
        LogUtil.d(TAG, "loadNetData => tag:" + mCurrentTag);
        netTimeline(mCurrentTag);
    }

    private void netTimeline(String type)
    {
        netTimeline("", type, false, true);
    }

    /**
     * isNextPage selects page nextPageNumber, otherwise page 1. mCurrentTag is updated before the
     * request and used as its OkGo tag, so cancelTag(mCurrentTag) reaches it.
     */
    private void netTimeline(String sType, String type, boolean isNextPage, boolean isFirstLoad)
    {
        UserManager userManager = UserManager.getInstance(getContext());
        mCurrentTag = type;
        this.isNextPage = isNextPage;
        // nextPageNumber is -1 until a response arrives; page 1 never reads it.
        String url = UrlHelper.timeline_page_path_get(type, "card", isNextPage ? nextPageNumber : 1);
        rl_empty_layout.setVisibility(View.GONE);
        // Read before the reset, so the refresh flag applies only to this request.
        final boolean showLoading = !isRefreshing;
        isRefreshing = false;
        // A missing token or uid is sent as "0", so both parameters are always present.
        GetRequest getRequest = OkGo.get(url).tag(mCurrentTag)
            .params("token", TextUtil.isNull(userManager.getToken()) ? "0" : userManager.getToken())
            .params("uid", TextUtil.isNull(userManager.getUid()) ? "0" : userManager.getUid())
            .params("stype", sType);

        getRequest.execute(new AbsLoadingViewCallback<MediaModel>(this)
        {
            @Override
            public void onSuccess(MediaModel data, Call call, Response response)
            {
                G2UNetworkErrorDialog.cancel();
                // A later request for another tag replaces mCurrentTag, so responses for the old
                // tag are dropped here.
                if (mCurrentTag.equals(type))
                {
                    if (isFirstLoad)
                    {
                        // Only first loads announce the none, single and multi counts.
                        EventBus.getDefault().post(new ActionInitCheckedGroupEvent(data.getNone_num(), data.getSingle_num(), data.getMulti_num()));
                    }
                    networkLoadingData(data, isNextPage);
                }
            }

            @Override
            protected Class getResponseClass()
            {
                return MediaModel.class;
            }

            @Override
            public View getLoadingView()
            {
                // Only first loads pass the overlay built in setTimelineData.
                return isFirstLoad ? mTimelineLoadingLayout : null;
            }

            @Override
            public boolean isShowLoading()
            {
                return showLoading;
            }

            @Override
            public void onError(Call call, Response response, Exception e)
            {
                // Any failure goes to the error state, including one for a tag that has since
                // changed.
                super.onError(call, response, e);
                mHandler.sendEmptyMessage(TheErrorEndStateWhat);
            }
        });
    }

    /**
     * Page 1 with 20 media clears the list and leaves 20 cards plus a footer, 21 entries. Page 2
     * with 20 more finds 21 > 1 and the footer at index 20, so it removes the footer and appends
     * 20 cards and a new footer. That makes positionStart 20 and itemCount 21.
     */
    private void networkLoadingData(MediaModel model, boolean isNextPage)
    {
        android.os.Message msg = new android.os.Message();
        msg.obj = !isNextPage;
        if (model != null)
        {
            onRecyclerViewScrollListener.setBaseTotalItemCount(model.getPageSize());
            nextPageNumber = model.getCurrentPage() + 1;
            App.setQiNiuURL(model.getDomain());

            if (!isNextPage)//if is first page, clear list
            {
                mTimelineEntityList.clear();
            }

            List<TimelineModel> data = model.getMedias();
            if (data != null)
            {
                int originalCount = mTimelineEntityList.size();

                if (originalCount > 1)//Distinguish between loading view
                {
                    //Remove loading more
                    if (mTimelineEntityList.get(originalCount - 1).getViewType() == TimelineAdapter.IViewType.LOADING_TYPE)
                    {
                        mTimelineEntityList.remove(originalCount - 1);
                    }
                }

                int positionStart = mTimelineEntityList.size();
                updateChangeNotifyDatas(data);
                int itemCount = mTimelineEntityList.size() - positionStart;
                msg.arg1 = positionStart;
                msg.arg2 = itemCount;
                // The last page selects Over; any other page selects End, so scrolling can request
                // more.
                if (model.isLast())
                {
                    msg.what = TheOverStateWhat;
                    mHandler.sendMessage(msg);
                }
                else
                {
                    msg.what = TheEndStateWhat;
                    mHandler.sendMessage(msg);
                }
            }
            else
            {
                // A null media list after page 1 leaves the just-cleared list empty.
                msg.what = TheEmptyStateWhat;
                mHandler.sendMessage(msg);
            }
        }
        else
        {
            // A null model leaves the list as it was.
            msg.what = TheEmptyStateWhat;
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Each media becomes a TIMELINE_VIDEO_TYPE entity, and one footer follows the batch, so the list
     * ends with the footer after every non-null page.
     */
    private void updateChangeNotifyDatas(List<TimelineModel> timelineModels)
    {
        for (TimelineModel model : timelineModels)
        {
            TimelineEntity timelineEntity = new TimelineEntity(TimelineAdapter.IViewType.TIMELINE_VIDEO_TYPE, model);
            mTimelineEntityList.add(timelineEntity);
        }
        //Add loading more
        mTimelineEntityList.add(new TimelineLoadingEntity());
    }

    @Override
    public void onItemClick(View view, Object data, int position)
    {
        // The position must index getCards, and that entry must be a TimelineEntity, or the cast
        // below throws.
        if (mTimelineAdapter != null && mTimelineAdapter.getCards() != null && position < mTimelineAdapter.getCards().size())
        {
            TimelineEntity entity = (TimelineEntity) (mTimelineAdapter.getCards().get(position));
            TimelineModel timelineModel = entity.getTimelineModel();
            // media types 0 and 1 are opened without a cover
            int isGif = (timelineModel.getType() == 0 || timelineModel.getType() == 1) ? 1 : 0;
            Bundle bundle = isGif != 0 ?
                FaceEditActivity.getBundle(timelineModel, null, timelineModel.getWidth(), timelineModel.getHeight()) :
                FaceEditActivity.getBundle(timelineModel, timelineModel.getCover(), timelineModel.getWidth(), timelineModel.getHeight());
            // Logged-in users open the editor directly. Everyone else goes to LoginActivity with
            // the editor class and the same bundle.
            if (UserManager.getInstance(getContext()).isLogin())
            {
                FaceEditActivity.toActivity((Activity) getContext(), bundle, false);
            }
            else
            {
                LoginActivity.toActivity((Activity) getContext(), FaceEditActivity.class, bundle);
            }
        }
    }



    public void showToast(String msg)
    {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onStart()
    {

    }

    @Override
    public void onPause()
    {

    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        LogUtil.d(TAG, "onDetachedFromWindow => currentTag:" + mCurrentTag);
        // Detaching recycles the bound holders, as onDestroyView does, but it neither cancels
        // requests nor unregisters from EventBus.
        handleViewHolder(IViewHolderState.Recycle);
    }

    @Override
    public void onStartTemporaryDetach()
    {
        super.onStartTemporaryDetach();
        LogUtil.d(TAG, "onStartTemporaryDetach => currentTag:" + mCurrentTag);
    }


    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        LogUtil.d(TAG, "onAttachedToWindow => currentTag:" + mCurrentTag);
    }

    @Override
    public void onFinishTemporaryDetach()
    {
        super.onFinishTemporaryDetach();
        LogUtil.d(TAG, "onFinishTemporaryDetach => currentTag:" + mCurrentTag);
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        LogUtil.d(TAG, "onSaveInstanceState => currentTag:" + mCurrentTag);
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        super.onRestoreInstanceState(state);
        LogUtil.d(TAG, "onRestoreInstanceState => currentTag:" + mCurrentTag);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannerUpdateMessageEvent bannerUpdateMessageEvent)
    {
        // bannerViewPager is null-checked before every use in this class.
        if (bannerViewPager != null)
            bannerViewPager.notifyDataSetChanged(bannerUpdateMessageEvent.getBannerModelList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel infoModel)
    {
        // Any UserInfoModel event reloads page 1 of the current tag as a first load, with the
        // overlay and the counts event, and sends an empty stype.
        netTimeline(getCurrentTag());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ActionMeterialCheckEvent actionMeterialCheckEvent)
    {
        // The new filter is stored for later refresh and paging, then page 1 is reloaded with it;
        // the overlay shows but the counts are not reposted.
        mSType = actionMeterialCheckEvent.sType;
        LogUtil.d("xieyang--->", mSType);
        netTimeline(actionMeterialCheckEvent.sType, mCurrentTag, false, false);
    }

    public String getCurrentTag()
    {
        return mCurrentTag;
    }


    @Override
    public void onResume()
    {
        LogUtil.d(TAG, "onResume => currentTag:" + mCurrentTag);
        handleViewHolder(IViewHolderState.Resume);
        if (bannerViewPager != null) bannerViewPager.onResume();
        // Runs on the first resume, or on one after an error or empty result. isLoadNetData is set
        // before the delayed load, so a second quick resume does not start another.
        if (!isLoadNetData)
        {
            isLoadNetData = true;
            EventBus.getDefault().post(new TimelineTagRefreshMessageEvent());//post initial checked tag
            // The 300 ms delay runs loadNetData after the tag refresh event has been posted.
            new Handler().postDelayed(this::loadNetData, 300);
        }
    }

    @Override
    public void onStop()
    {
        LogUtil.d(TAG, "onStop => currentTag:" + mCurrentTag);
        handleViewHolder(IViewHolderState.Stop);
        if (bannerViewPager != null) bannerViewPager.onStop();
    }

    @Override
    public void onDestroyView()
    {
        LogUtil.d(TAG, "onDestroyView => currentTag:" + mCurrentTag);
        // Only requests tagged with the latest mCurrentTag are cancelled. After the unregister
        // below, no more events reach this view.
        OkGo.getInstance().cancelTag(mCurrentTag);
        handleViewHolder(IViewHolderState.Recycle);
        if (bannerViewPager != null) bannerViewPager.onDestroyView();
        App.UnregisterEventBus(this);
    }


    @Override
    public void onDestroyAll()
    {
        LogUtil.d(TAG, "onDestroyAll => currentTag:" + mCurrentTag);
        // mTimelineAdapter must exist, so setTimelineData must have run. Each avatar bitmap is
        // recycled only if present and not already recycled; this method does not unregister from
        // EventBus.
        if (mTimelineAdapter.getAvatarBitmap() != null && !mTimelineAdapter.getAvatarBitmap().isRecycled())
        {
            mTimelineAdapter.getAvatarBitmap().recycle();
        }
        if (mTimelineAdapter.getDefaultAvatarBitmap() != null && !mTimelineAdapter.getDefaultAvatarBitmap().isRecycled())
        {
            mTimelineAdapter.getDefaultAvatarBitmap().recycle();
        }
        if (bannerViewPager != null) bannerViewPager.onDestroyAll();
        System.gc();
        OkGo.getInstance().cancelTag(mCurrentTag);
        handleViewHolder(IViewHolderState.Recycle);
    }

    public interface IMeterialTagType
    {
        int None = 0;
        int Single = 1;
        int Multi = 2;
        int All = 3;
    }

    /**
     * These are the operation codes that handleViewHolder accepts.
     */
    interface IViewHolderState
    {
        int Stop = 0x1;
        int Resume = 0x2;
        int Recycle = 0x3;
    }
}
