/*
 * Shows a paged list of recommended friends with pull-to-refresh. After the views are ready it
 * registers on the event bus, creates the FriendRequest, installs the refresh listener and loads
 * the page the list view currently reports. Results pass through G2UPagingSubscriberV2, whose
 * onRefresh replaces the adapter with a new one. AttentionEvent then updates the status of the
 * matching row in that adapter.
 */
package com.welraria.g2u.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentAddFriendRecommendBinding;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.model.social.FriendSourceModel;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.request.FriendRequest;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.AddFriendRecommendAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:好友推荐
 */
public class AddFriendRecommendFragment extends DataBindingFragment<FragmentAddFriendRecommendBinding> {

    private FriendRequest mRequest; //请求实例

    private AddFriendRecommendAdapter mRecommendAdapter;
    private AdapterHelper<FriendUserRecommendData> mAdapterHelper = new AdapterHelper<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_add_friend_recommend;
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        mRequest = new FriendRequest(getActivity());
        // The same request method serves both the initial load and every refresh callback; only
        // the page number differs.
        getBinding().rvFriendRecommend.setOnRefreshListener(new OnRefreshListener2() {
            @Override
            public void onRefresh(boolean isRefreshing) {
                // When the flag is true the page counter is reset before requesting; when false
                // the current page is kept.
                if (isRefreshing) {
                    getBinding().rvFriendRecommend.resetPage();
                }
                requestFriendRecommendList();
            }
        });
        requestFriendRecommendList();
    }

    //推荐好友
    private void requestFriendRecommendList() {
        mRequest.requestFriendRecommendListByUwork(mBinding.rvFriendRecommend.getPage())
                .subscribe(new G2UPagingSubscriberV2<FriendSourceModel>(getContentView(), mBinding.rvFriendRecommend) {
                    @Override
                    public void onRefresh(FriendSourceModel response) {
                        List<FriendUserRecommendData> list = getResponseList(response);
                        // A new adapter is created on every refresh, so mRecommendAdapter always
                        // refers to the adapter on screen, which the event handler depends on.
                        mRecommendAdapter = new AddFriendRecommendAdapter(list);
                        mBinding.rvFriendRecommend.getView().setAdapter(mRecommendAdapter);
                        mBinding.rvFriendRecommend.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
                    }

                    @Override
                    public List getResponseList(FriendSourceModel response) {
                        // Any exception from a missing data object or list is caught and turned
                        // into an empty list instead of reaching the subscriber.
                        try {
                            return response.getData().getList();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return new ArrayList<>();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onAfterViews, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (mRecommendAdapter != null) {
            // Rows match when their id, turned into a string, equals the event id; each matched
            // index gets the event state and a redraw.
            mAdapterHelper.asyncUpdate(mRecommendAdapter, data -> String.valueOf(data.getId()).equals(event.getId()),
                    index -> {
                        FriendUserRecommendData item = mRecommendAdapter.getData().get(index);
                        item.setStatus(event.getState());
                        mRecommendAdapter.notifyItemChanged(index);
                    });
        }
    }
}
