package com.welraria.g2u.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnLoadMoreListener;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welraria.g2u.App;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentHomeFindBinding;
import com.welraria.g2u.helper.BadgeHelper;
import com.welraria.g2u.helper.MessageCenterHelper;
import com.welraria.g2u.interfaces.ScrollTopCallback;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.model.NewBannerModel;
import com.welraria.g2u.model.RecommendListModel;
import com.welraria.g2u.model.message.MessageUnreadData;
import com.welraria.g2u.model.message.MessageUnreadModel;
import com.welraria.g2u.support.event.MessageCenterEvent;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.request.HomeFindRequest;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.activity.AddFriendListActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MessageCenterActivity;
import com.welraria.g2u.ui.activity.SignPageActivity;
import com.welraria.g2u.ui.adapter.RecommendAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The Find tab: banners and the marketing row in the header, recommended works below in two
 * columns, paged; pull to refresh reloads all three. The toolbar opens the message centre, friend
 * finding and the daily sign-in; the message icon carries the unread count.
 */
public class HomeFindFragment extends DataBindingFragment<FragmentHomeFindBinding>
        implements OnRefreshListener, OnLoadMoreListener, ScrollTopCallback, AbstractRecyclerAdapter.OnItemClickListener {

    private HomeFindRequest mRequest;
    private PagingHelper mPagingHelper;
    private RecyclerLoadMoreHelper mLoadMoreHelper;
    private RecommendAdapter mAdapter;
    private BadgeHelper mBadgeHelper;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home_find;
    }

    @Override
    protected void onAfterViews() {
        mBinding.setFragment(this);
        mRequest = new HomeFindRequest(getActivity());
        mPagingHelper = new PagingHelper(Constants.START_PAGE, Constants.DEFAULT_PAGE_COUNT);
        mLoadMoreHelper = new RecyclerLoadMoreHelper(mBinding.rvHome);
        mLoadMoreHelper.setOnLoadMoreListener(this);
        mBinding.layoutHomeRefresh.setOnRefreshListener(this);
        mBadgeHelper = new BadgeHelper(1)
                .setOffsetBadgeDimenRes(getActivity(), R.dimen.offset_profile_badge_x,
                        R.dimen.offset_profile_badge_y);
        mBadgeHelper.bindChild(0, mBinding.ivMessageCount);
        App.RegisterEventBus(this);
        requestBanner();
        requestMarketing();
        requestRecommend();
        bindMessageNumber();
    }

    @Override
    public void onDestroyView() {
        App.UnregisterEventBus(this);
        super.onDestroyView();
    }

    private void requestBanner() {
        mRequest.requestBanner(new G2ULoadingBarSubscriber<NewBannerModel>(mBinding.layoutHomeHead) {
            @Override
            public void onNextResponse(NewBannerModel response) {
                List<NewBannerModel.DataBean> list = response.getData();
                mBinding.layoutHomeHead.setPagerAdapter(list != null ? list : new ArrayList<>());
            }
        });
    }

    private void requestMarketing() {
        mRequest.requestMarketing(new G2ULoadingBarSubscriber<MarketingModel>(mBinding.layoutHomeHead) {
            @Override
            public void onNextResponse(MarketingModel response) {
                MarketingModel.MarketingData marketingData = response.getData();
                if (marketingData != null) {
                    mBinding.layoutHomeHead.setAdAdapter(marketingData.getEntries());
                }
            }
        });
    }

    private void requestRecommend() {
        mRequest.requestRecommend(mPagingHelper.getPage(), new G2UPagingSubscriberV2<RecommendListModel>(
                getContentView(), mBinding.layoutHomeRefresh, mPagingHelper, mLoadMoreHelper) {
            @Override
            public void onRefresh(RecommendListModel response) {
                bindRecyclerViewData(getResponseList(response));
            }

            @Override
            public List getResponseList(RecommendListModel response) {
                return response.getData() != null && response.getData().getList() != null
                        ? response.getData().getList() : new ArrayList<RecommendListModel.Recommend>();
            }
        });
    }

    /**
     * As ProfileActivity.bindMessageNumber: stores the unread counts and max ids, then shows the
     * stored sum on the message icon.
     */
    private void bindMessageNumber() {
        MessageCenterHelper.requestUnreadMessageList(getActivity())
                .subscribe(new SilentSubscriber<MessageUnreadModel>() {
                    @Override
                    public void onNextResponse(MessageUnreadModel response) {
                        super.onNextResponse(response);
                        MessageUnreadData data = response.getData();
                        if (data != null) {
                            MessageCenterHelper.putUnread(getActivity(), data);
                            updateMessageNumber();
                        }
                    }
                });
    }

    private void updateMessageNumber() {
        int number = SharePreferenceManager.getInstance(getActivity()).getMessageCenterNumber().getSumUnread();
        mBadgeHelper.getBadge(0).setBadgeNumber(number);
    }

    /**
     * The message centre changed the unread state: the badge is recomputed from preferences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageCenterEvent event) {
        updateMessageNumber();
    }

    /**
     * The first page builds the adapter; later first pages (refresh) replace its items.
     */
    private void bindRecyclerViewData(List<RecommendListModel.Recommend> data) {
        if (mAdapter == null) {
            mAdapter = new RecommendAdapter(getActivity(), data);
            mAdapter.setOnItemClickListener(this);
            mLoadMoreHelper.setAdapter(mAdapter);
            mLoadMoreHelper.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            ((SimpleItemAnimator) mBinding.rvHome.getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            mAdapter.getData().clear();
            mAdapter.getData().addAll(data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPagingHelper.resetPage();
        requestBanner();
        requestMarketing();
        requestRecommend();
    }

    @Override
    public void onLoadMore() {
        requestRecommend();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        RecommendListModel.Recommend recommend = (RecommendListModel.Recommend) adapter.getData().get(position);
        if (recommend.isAdvertType()) {
            JumpTypeManager.getInstance(getActivity()).goWhere(recommend.getRedirect());
        } else {
            CardVideoActivity.toActivity(getActivity(), CardVideoActivity.getBundle(recommend.getShareId()));
        }
        StatisticalManager.getInstance(getActivity())
                .countVideo(StatisticalType.uwork_view, String.valueOf(recommend.getShareId()));
    }

    @Override
    public void onScrollTop() {
        if (getBinding() != null) {
            mBinding.layoutAppbar.setExpanded(true, true);
            ViewUtil.scrollToPositionWithOffset(mBinding.rvHome, 0, 0);
        }
    }

    /**
     * Message count icon: the message centre.
     */
    public void clickLeft(View view) {
        if (UserManager.getInstance(getActivity()).isLogin()) {
            MessageCenterActivity.toActivity(getActivity());
        } else {
            LoginActivityV3.toActivity(getActivity(), MessageCenterActivity.class, null);
        }
    }

    /**
     * Friends icon: find friends to follow.
     */
    public void clickRight(View view) {
        if (UserManager.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), AddFriendListActivity.class));
        } else {
            LoginActivityV3.toActivity(getActivity(), AddFriendListActivity.class, null);
        }
    }

    /**
     * Sign-in icon: the daily sign-in page.
     */
    public void clickSignIn(View view) {
        if (UserManager.getInstance(getActivity()).isLogin()) {
            SignPageActivity.toActivity(getActivity());
        } else {
            LoginActivityV3.toActivity(getActivity(), SignPageActivity.class, null);
        }
    }
}
