/*
 * Shows a feed of works posted by followed users, with a collapsible header of recommended users
 * to follow, pull-to-refresh, paging, auto-playing video and in-place updates driven by EventBus.
 * onAfterViews builds the request and paging helpers, binds an empty list, adds the header and,
 * when logged in, requests the recommendations and the first page. Refresh, load-more and
 * user-info events reset or advance paging and call requestHomeAttention, whose response goes
 * through bindRecyclerView. The adapter's data list is the shared state: responses, the share
 * callback and every event handler change it and notify the adapter. The other members use fields
 * set by onAfterViews, so it must run first.
 */
package com.welraria.g2u.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentHomeAttentionBinding;
import com.welraria.g2u.databinding.LayoutHomeAttentionHeaderBinding;
import com.welraria.g2u.enums.G2U_SHARE_MEDIA;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.DearPagingHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UserWorkHelper;
import com.welraria.g2u.interfaces.FragmentPageState;
import com.welraria.g2u.interfaces.OnShareFragmentCallback;
import com.welraria.g2u.interfaces.ScrollTopCallback;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.CommentBean;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.social.FriendRecommendModel;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.model.social.HomeAttentionModel;
import com.welraria.g2u.model.social.HomeAttentionUworkBean;
import com.welraria.g2u.request.CloudSettingRequest;
import com.welraria.g2u.request.FriendRequest;
import com.welraria.g2u.request.UserAttentionRequest;
import com.welraria.g2u.support.event.AutoPlayEvent;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.event.CommentChangeEvent;
import com.welraria.g2u.support.event.CreateOrderMsgEvent;
import com.welraria.g2u.support.event.uwork.UWorkDeleteEvent;
import com.welraria.g2u.support.event.uwork.UWorkPermissionEvent;
import com.welraria.g2u.support.event.uwork.UWorkSubmissionEvent;
import com.welraria.g2u.support.listener.OnAutoVideoPlayScrollListener;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.UserWorkLikeEvent;
import com.welraria.g2u.ui.adapter.AttentionUserWorkAdapter;
import com.welraria.g2u.ui.adapter.RecommendFriendAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.MessageLayout;
import com.welraria.g2u.widgets.loading.EmptyLayout;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.welraria.g2u.widgets.videoview.SimpleCoverVideoView;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.alnorio.widget.swiperefresh.listener.OnLoadMoreListener;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.lzy.okgo.cache.CacheMode;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAttentionFragment extends DataBindingFragment<FragmentHomeAttentionBinding> implements
        OnRefreshListener, OnLoadMoreListener, FragmentPageState,ScrollTopCallback,OnShareFragmentCallback {

    /**
     * Set only when a recommendation response has users; clickAddAttention treats null the same as
     * having nothing checked.
     */
    private RecommendFriendAdapter mFriendAdapter;

    private CloudSettingRequest mSettingRequest;
    private FriendRequest mFriendRequest;
    private UserAttentionRequest mAttentionRequest;
    /**
     * Opens the share dialog and receives the share lifecycle callbacks forwarded at the end of
     * the class.
     */
    private UserWorkHelper mHelper;

    private RecyclerLoadMoreHelper mLoadMoreHelper;
    /**
     * Its page number decides the cursor: page 1 sends share id 0, and later pages send the share
     * id of the last loaded item.
     */
    private DearPagingHelper mPagingHelper;
    /**
     * Created once by the first bindRecyclerView call. Later binds refill its data list, and the
     * event handlers look up and change items in that list.
     */
    private AttentionUserWorkAdapter mWorkAdapter;

    /**
     * Each event handler passes it a predicate on a bean and a callback that receives the matching
     * position.
     */
    private AdapterHelper<HomeAttentionUworkBean> mAdapterHelper;

    /**
     * True until the first onPageResume, which uses it to schedule one automatic refresh.
     */
    private boolean mFirstPageResume = true;

    /**
     * Set when the feed request fails, so the first onPageResume skips its automatic refresh.
     */
    private boolean mHomeAttentionError;

    private LayoutHomeAttentionHeaderBinding mHeaderBinding;

    /**
     * Null until the first bindRecyclerView call, so startAutoPlayer and the AutoPlayEvent handler
     * check it before use.
     */
    private OnAutoVideoPlayScrollListener mOnAutoScrollListener;

    public HomeAttentionFragment() {
        // Created in the constructor, so it exists before any view or event handler runs.
        mAdapterHelper = new AdapterHelper<>();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_attention;
    }

    @Override
    protected void onAfterViews() {
        // Handlers reached through this registration use mPagingHelper and mWorkAdapter, which are
        // set a few lines below in this same call.
        EventBus.getDefault().register(this);
        mBinding.setFragment(this);
        ViewUtil.setViewPaddingByStatusBar(getBinding().mainItemToolbar);
        mSettingRequest = new CloudSettingRequest(getActivity());
        mFriendRequest = new FriendRequest(getActivity());
        mAttentionRequest = new UserAttentionRequest(getActivity());
        mHelper = new UserWorkHelper(getActivity());

        // Must exist before addHeaderRecommendUserView adds the header to it and before
        // bindRecyclerView gives it the adapter.
        mLoadMoreHelper = new RecyclerLoadMoreHelper(mBinding.rvAttentionUwork);
        mPagingHelper = new DearPagingHelper();
        mLoadMoreHelper.setOnLoadMoreListener(this);
        mBinding.layoutAttentionRefresh.setOnRefreshListener(this);
        // Change animations are turned off so the partial notifyItemChanged(position, 1) calls in
        // the event handlers update an item without cross-fading it.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mBinding.rvAttentionUwork.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // Binding an empty list now creates the adapter, the scroll listener and the layout
        // manager before any response arrives.
        bindRecyclerView(new ArrayList<HomeAttentionUworkBean>());
        addHeaderRecommendUserView();

        // While logged out nothing is requested; showLoginWarningView, called from onResume,
        // covers the list with a login prompt instead.
        if (UserManager.getInstance(getActivity()).isLogin()){
            requestRecommendUser();
            requestHomeAttention(true);
        }
    }

    /**
     * Inflates the header without attaching it, because the load-more helper adds it. The header
     * starts 1 pixel tall, so it stays hidden until requestRecommendUser finds users. The close
     * button hides it and also tells the server not to recommend again.
     */
    private void addHeaderRecommendUserView() {
        mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.layout_home_attention_header, getBinding().rvAttentionUwork, false);
        mHeaderBinding.ivHeaderClose.setOnClickListener(view -> {
            //remove header
            removeRecommendUserView(true);
        });
        mHeaderBinding.tvAddAttention.setOnClickListener(this::clickAddAttention);
        mLoadMoreHelper.addHeaderView(mHeaderBinding.getRoot(), false);
        //默认隐藏掉
        mHeaderBinding.layoutAttentionHeader.getLayoutParams().height = 1;
    }

    //请求home attention
    private void requestHomeAttention(boolean fromCache){
        // Share id 0 is sent for the first page, and also when the list is empty.
        int shareId = 0;
        // The cursor is the last loaded item. For example, on page 2 with a list ending in share
        // id 812, the request asks for items after 812.
        if (mWorkAdapter != null && mPagingHelper.getPage() > 1){
            List<HomeAttentionUworkBean> data = mWorkAdapter.getData();
            if (data != null && data.size() > 0) {
                shareId = data.get(data.size() - 1).getShare_id();
            }
        }
        // Only the call from onAfterViews passes true, which shows the cached page first and then
        // fetches. Refresh and load-more fetch first and read the cache only if the request fails.
        CacheMode mode =  fromCache ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.REQUEST_FAILED_READ_CACHE;
        mAttentionRequest.requestHomeAttention(mode,shareId,new G2UPagingSubscriberV2<HomeAttentionModel>(
                getContentView(), mBinding.layoutAttentionRefresh, mPagingHelper, mLoadMoreHelper) {

            @Override
            public void onRefresh(HomeAttentionModel responseData) {
                // An empty list leaves the empty view in place, while a non-empty list clears it.
                // In both cases the list replaces the adapter's contents.
                List<HomeAttentionUworkBean> list = getResponseList(responseData);
                if (!list.isEmpty()){
                    cancelEmptyLayout();
                }
                bindRecyclerView(list);
                // The 200 ms delay gives the recycler time to lay out the new rows before the auto
                // player looks for a visible video.
                getBinding().layoutAttentionRefresh.postDelayed(() -> {
                    startAutoPlayer();
                },200);
            }

            @Override
            public List<HomeAttentionUworkBean> getResponseList(HomeAttentionModel responseData) {
                // Any exception while reading the nested data, such as a null data object, gives
                // an empty list, so the response is handled as having no items.
                try {
                    return responseData.getData().getList();
                } catch (Exception e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }

            @Override
            public void onResponseError(Throwable e) {
                super.onResponseError(e);
                // Recording the failure keeps onPageResume from starting its first automatic
                // refresh, and the empty view is cleared.
                mHomeAttentionError = true;
                cancelEmptyLayout();
            }

            @Override
            public void showEmptyDataView() {
                // The white empty view is shown inside layoutEmptyContainer, which
                // cancelEmptyLayout later cancels.
                final View emptyView = EmptyLayout.createMatch(getActivity(),R.string.label_attention_empty);
                emptyView.setBackgroundColor(Color.WHITE);
                final LoadingBar loadingBar = LoadingBar.make(mBinding.layoutEmptyContainer, emptyView);
                loadingBar.show();
            }

        });
    }

    private void bindRecyclerView(List<HomeAttentionUworkBean> datas){
        // The null check adds the scroll listener only once, however many times the list is
        // rebound.
        if (mOnAutoScrollListener == null) {
            //添加视频滚动监听
            mOnAutoScrollListener = new OnAutoVideoPlayScrollListener(R.id.video_item_attention);
            getBinding().rvAttentionUwork.addOnScrollListener(mOnAutoScrollListener);
        }
        if (mWorkAdapter == null) {
            mWorkAdapter = new AttentionUserWorkAdapter(getActivity(), datas);
            // The option button opens the share dialog. Its callback writes the lock or index
            // state that the dialog reports back onto the clicked item.
            mWorkAdapter.setOnOptionClickListener((position,uWork) -> {
                String shareUrl = uWork.getFile_url();
                mHelper.share(getActivity(), shareUrl, uWork, (dialog, media, state) -> {
                    // The share dialog can call back after the list was rebuilt. Nothing is
                    // written if the adapter is gone or the item is no longer in the list.
                    if (mWorkAdapter == null) return;
                    // The item is looked up again by the object captured at click time, because
                    // its position may have changed since the click.
                    int index = mWorkAdapter.getData().indexOf(uWork);
                    if (index < 0) return;
                    if (media == G2U_SHARE_MEDIA.U_WORK_LOCK) {
                        mWorkAdapter.getData().get(index).setIs_locked(state);
                    } else if (media == G2U_SHARE_MEDIA.U_WORK_TO_INDEX) {
                        mWorkAdapter.getData().get(index).setTo_index(state);
                    }
                });
            });
            // The load-more helper receives the adapter and attaches it to the recycler, and then
            // the vertical layout manager is set.
            mLoadMoreHelper.setAdapter(mWorkAdapter);
            getBinding().rvAttentionUwork.setLayoutManager(new LinearLayoutManager(getActivity()));
        }else {
            // Later binds keep the same adapter and list object, so the adapter held by the
            // load-more helper is still the one shown.
            mWorkAdapter.getData().clear();
            mWorkAdapter.getData().addAll(datas);
            mWorkAdapter.notifyDataSetChanged();
        }
    }

    //请求推荐关注用户
    private void requestRecommendUser(){
        // Errors are handled by SilentSubscriber and not shown to the user. A non-empty result
        // grows the header to its dimension height and installs a new horizontal adapter on each
        // call. An empty result collapses the header without telling the server.
        mFriendRequest.requestFriendRecommendUser().subscribe(new SilentSubscriber<FriendRecommendModel>(){

            @Override
            public void onNextResponse(FriendRecommendModel response) {
                super.onNextResponse(response);
                List<FriendUserRecommendData> list = response.getData();
                if (list != null && !list.isEmpty()){
                    int headerHeight = getResources().getDimensionPixelSize(R.dimen.height_home_attention_header);
                    mHeaderBinding.layoutAttentionHeader.getLayoutParams().height = headerHeight;
                    mFriendAdapter = new RecommendFriendAdapter(list);
                    mHeaderBinding.rvAttentionRecommend.setAdapter(mFriendAdapter);
                    mHeaderBinding.rvAttentionRecommend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                }else {
                    //关闭
                    removeRecommendUserView(false);
                }
            }
        });
    }

    /**
     * Sends all checked ids in one request, with true passed as its int value, behind a loading
     * dialog. On success it shows a toast and collapses the header without changing the server
     * setting.
     */
    private void requestAddAttention(List<Integer> ids){
        mAttentionRequest.requestAddAttentionStateByArray(ids, BooleanUtil.getIntValue(true)).subscribe(new SimpleLoadingDialogSubscriber<BaseModel>(getActivity()){

            @Override
            public void onNextResponse(BaseModel response) {
                G2UT.showToastSuccess(getActivity(), ResourcesHelper.getString(R.string.message_success_follow));
                removeRecommendUserView(false);
            }

            @Override
            public CharSequence getErrorMessage() {
                return ResourcesHelper.getString(R.string.message_fail_follow);
            }

            @Override
            public CharSequence getLoadingMessage() {
                return ResourcesHelper.getString(R.string.loading_follow);
            }
        });
    }

    /**
     * Shows the same error toast whether no recommendation adapter exists yet or no user is
     * checked.
     */
    public void clickAddAttention(View v){
        if (mFriendAdapter != null){
            List<Integer> checked = mFriendAdapter.getCheckedId();
            if (checked == null || checked.isEmpty()){
                G2UT.showToastError(getActivity(), R.string.toast_attention_checked_empty);
                return;
            }
            requestAddAttention(checked);
        }else{
            G2UT.showToastError(getActivity(), R.string.toast_attention_checked_empty);
        }
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page from the network. The cursor comes from the last loaded item
        // whenever the page number is above 1.
        requestHomeAttention(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh only closes the spinner while logged out.
        if (!UserManager.getInstance(getActivity()).isLogin()) {
            refreshLayout.finishRefresh(0);
            return;
        }
        // The page is reset before the request, so requestHomeAttention sends share id 0 and
        // reloads from the top. The header recommendations are fetched again as well.
        mPagingHelper.resetPage();
        requestRecommendUser();
        requestHomeAttention(false);
    }

    /**
     * Called from onResume and onPageResume. When logged out, it covers the content with a white
     * warning whose button opens the login screen, and clears the empty view so the two don't
     * stack. When logged in, it cancels the warning.
     */
    public void showLoginWarningView(){
        if (!UserManager.getInstance(getActivity()).isLogin()){
            View warningView = EmptyWarningLayout.createMatch(getActivity(), getResources().getText(R.string.label_attention_login), getResources().getText(R.string.label_go_login), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginActivityV3.toActivity(getActivity());
                }
            });
            warningView.setBackgroundColor(Color.WHITE);
            final LoadingBar loadingBar = LoadingBar.make(mBinding.layoutGoLoginContainer,warningView);
            loadingBar.show();
            cancelEmptyLayout();
        }else{
            LoadingBar.make(getBinding().layoutGoLoginContainer).cancel();
        }
    }

    private void cancelEmptyLayout(){
        LoadingBar.make(mBinding.layoutEmptyContainer).cancel();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The video manager is global, so every player is released when this fragment is
        // destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global video manager is resumed first, and then auto-play picks a visible video
        // again.
        GSYVideoManager.onResume();
        showLoginWarningView();
        startAutoPlayer();
    }

    protected void startAutoPlayer(){
        // Auto-play is skipped when the scroll listener is missing or the list is empty, since
        // there is no video row to play.
        if (mOnAutoScrollListener != null && mWorkAdapter != null && mWorkAdapter.getData().size() > 0) {
            mOnAutoScrollListener.autoPlayVideo(getBinding().rvAttentionUwork);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    /**
     * Called when this page becomes the visible one. On the first visit, if the binding has a
     * refresh layout and no feed error has happened, it triggers an automatic refresh after 500
     * ms. On later visits it only restarts auto-play.
     */
    @Override
    public void onPageResume() {
        showLoginWarningView();
        if (mFirstPageResume && getBinding().layoutAttentionRefresh != null){
            mFirstPageResume = false;
            if (!mHomeAttentionError) {
                getBinding().layoutAttentionRefresh.postDelayed(() -> {
                    getBinding().layoutAttentionRefresh.autoRefresh(0);
                }, 500);
            }
        }else{
            startAutoPlayer();
        }
    }

    @Override
    public void onPagePause() {
        // Pauses the global video manager when this page is left.
        GSYVideoManager.onPause();
    }

    @Override
    public void onPageChangeError() {
        // Shows a full-size error message over the fragment's root view.
        LoadingBar.make(mBinding.getRoot(), MessageLayout.createErrorMatch(getActivity(),getResources().getText(R.string.message_fail_loading_error),null)).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel userInfoModel){
        // A user-info event is handled as a user change: paging is reset and both the
        // recommendations and the feed are reloaded from page one.
        mPagingHelper.resetPage();
        requestRecommendUser();
        requestHomeAttention(false);
    }

    //注册个人作品喜欢事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserWorkLikeEvent likeEvent){
        // Finds the item whose share id matches the event, copies the like state, count and users
        // into it, and refreshes only that row with payload 1.
        mAdapterHelper.asyncUpdate(mWorkAdapter, (bean) -> likeEvent.getShareId() == bean.getShare_id(), (position)->{
            HomeAttentionUworkBean uWork = mWorkAdapter.getData().get(position);
            uWork.setIs_favorite(BooleanUtil.getIntValue(likeEvent.isChecked()));
            uWork.setFavorite_num(likeEvent.getLikeNum());
            uWork.setFavorite_user(likeEvent.getLikeUser());
            mWorkAdapter.notifyItemChanged(position, 1);//局部刷新
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CollectionMessageEvent event){
        // Copies the event's collected state onto the item with the same share id and refreshes
        // that row with payload 1.
        mAdapterHelper.asyncUpdate(mWorkAdapter, (bean) -> event.getShareId() == bean.getShare_id(), (position)->{
            HomeAttentionUworkBean uWork = mWorkAdapter.getData().get(position);
            uWork.setIs_collected(BooleanUtil.getIntValue(event.isCollected()));
            mWorkAdapter.notifyItemChanged(position, 1); // 局部刷新
        });
    }

    //作品删除事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkDeleteEvent event){
        // Removes the item whose share id matches the deleted id and rebinds the whole list. After
        // 200 ms, auto-play picks another video, since the removed row may have been the one
        // playing.
        mAdapterHelper.asyncUpdate(mWorkAdapter, (bean) -> event.getId() == bean.getShare_id(), (position)->{
            mWorkAdapter.getData().remove(position.intValue());
            mWorkAdapter.notifyDataSetChanged();
            //播放其他视频
            getBinding().layoutAttentionRefresh.postDelayed(() -> {
                startAutoPlayer();
            },200);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoPlayEvent event){
        // Restarts auto-play on request. Unlike startAutoPlayer, this does not check whether the
        // list is empty.
        if (mOnAutoScrollListener != null) {
            mOnAutoScrollListener.autoPlayVideo(getBinding().rvAttentionUwork);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommentChangeEvent event) {
        CommentBean comment = event.getComment();
        // Events without a comment are ignored. Otherwise the comment count is updated on the item
        // whose share id matches the event's work id.
        if (comment != null){
            mAdapterHelper.asyncUpdate(mWorkAdapter, bean -> event.getUworkId() == bean.getShare_id(), (position)->{
                // 1. 找到这个item
                HomeAttentionUworkBean bean = mWorkAdapter.getData().get(position);
                bean.setComment_num(event.getCommentNum());
                List<CommentBean> beans = bean.getComments();
                // A removal deletes only the first comment with the same id. An addition puts the
                // comment at the front unless the list already contains it, and creates the list
                // first if it is null.
                if (!event.isAdd()){
                    for (int i = 0; beans != null && i < beans.size(); i++) {
                        CommentBean curComment = beans.get(i);
                        if (curComment.getId() == comment.getId()){
                            beans.remove(curComment);
                            break;
                        }
                    }
                }else {
                    if (beans == null) beans = new ArrayList<>();
                    if (!beans.contains(comment)) {
                        beans.add(0,comment);
                    }
                }
                // The list is set back on the bean because the add path may have created a new
                // list.
                bean.setComments(beans);
                mWorkAdapter.notifyItemChanged(position, 1);//局部刷新
            });
        }
    }

    //可见权限修改事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkPermissionEvent event) {
        // Copies the event's lock state onto the item whose share id matches, once an adapter
        // exists.
        if (mWorkAdapter != null){
            mAdapterHelper.asyncUpdate(mWorkAdapter, bean -> event.getId() == bean.getShare_id(), (position)->{
                try {
                    mWorkAdapter.getData().get(position).setIs_locked(event.getState());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkSubmissionEvent event){
        if (mWorkAdapter != null){
            // Copies the event's index-submission state onto the item whose share id matches.
            mAdapterHelper.asyncUpdate(mWorkAdapter, bean -> event.getId() == bean.getShare_id(), (position)->{
                try {
                    mWorkAdapter.getData().get(position).setTo_index(event.getState());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    //创建订单成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CreateOrderMsgEvent event){
        if (mWorkAdapter != null) {
            // Matches an item by the product id on its card. Items with no card, or a card with no
            // product, never match.
            mAdapterHelper.asyncUpdate(mWorkAdapter, bean -> {
                final CardDataBean card = bean.getCard();
                if (card != null && card.getProduct() != null) {
                    return event.getProductId() == card.getProduct().getId();
                }
                return false;
            }, (position) -> {
                try {
                    HomeAttentionUworkBean uwork = mWorkAdapter.getData().get(position);
                    // Marks the matching card as purchased and refreshes that row with payload 1.
                    if (uwork.getCard() != null) uwork.getCard().setIsPurchased(1);
                    mWorkAdapter.notifyItemChanged(position, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    //关闭推荐用户选项
    protected void removeRecommendUserView(boolean request){
        //remove header
        mHeaderBinding.layoutAttentionHeader.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,1));
        // Only the header's close button passes true, which also tells the server to stop
        // recommending users. Every caller collapses the header to 1 pixel by replacing its layout
        // params.
        if (request) {
            //请求接口，设置不显示
            mSettingRequest.requestNotifyRecommendUser(false).subscribe(new SilentSubscriber<BaseModel>());
        }
    }

    @Override
    public void onScrollTop() {
        // Scrolls the feed back to the first position with no offset, once the binding exists.
        if (getBinding() != null) {
            ViewUtil.scrollToPositionWithOffset(getBinding().rvAttentionUwork, 0, 0);
        }
    }

    public boolean onBackPressed() {
        // Hands the back press to the last auto-played player when it is a SimpleCoverVideoView
        // and returns its result. Otherwise it returns false, so the caller handles the back
        // press.
        if (mOnAutoScrollListener != null){
            GSYBaseVideoPlayer lastPlayer = mOnAutoScrollListener.getLastPlayer();
            if (lastPlayer != null && lastPlayer instanceof SimpleCoverVideoView){
                return ((SimpleCoverVideoView) lastPlayer).onBackPressed();
            }
        }
        return false;
    }

    @Override
    public void onShareActivityResult(int requestCode, int resultCode, Intent data) {
        // Each share callback is forwarded only after onAfterViews has created the helper. Before
        // that the call does nothing.
        if (mHelper != null){
            mHelper.onShareActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onShareSaveInstanceState(Bundle outState) {
        if (mHelper != null){
            mHelper.onShareSaveInstanceState(outState);
        }
    }

    @Override
    public void onShareResume() {
        if (mHelper != null){
            mHelper.onShareResume();
        }
    }

    @Override
    public void onShareDestroy() {
        if (mHelper != null){
            mHelper.onShareDestroy();
        }
    }
}
