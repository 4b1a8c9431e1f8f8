/*
 * Shows a paged list of users: the people a user follows, a user's fans, or the users who liked a
 * share, chosen by the type id and target id read from the launch bundle. Callers build that
 * bundle with getBundle and open the screen with toActivity, which routes through login first when
 * nobody is logged in. After the views exist, onAfterViews registers for EventBus events and
 * creates the request, and initSwitchLayout builds the URL and title before the first request.
 * Pull-to-refresh and load-more both go back through requestUserInfoLayout, whose paging
 * subscriber installs a fresh adapter on refresh. Follow-state events posted on the main thread
 * then edit that adapter's rows in place.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.View;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivitySmartRefreshListBinding;
import com.welraria.g2u.enums.AttentionState;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.FollowerListModel;
import com.welraria.g2u.model.FollowerModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.request.G2UListRequest;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.UserAttentionAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.StringUtils;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class G2UFollowerListActivity extends DataBindingActivity<ActivitySmartRefreshListBinding>
        implements OnRefreshListener2, AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Created in onAfterViews and reused for every page request.
     */
    private G2UListRequest          mRequest;
    private boolean                 mIsFemale;
    private int                     mTypeId;
    /**
     * Id of the user or share whose list is shown; 0 means the bundle gave none, and no list is
     * loaded.
     */
    private int                     mUrlId;
    private String                  mUrl;
    private UserAttentionAdapter    mUserAttentionAdapter;
    private AdapterHelper<FollowerModel> mAdapterHelper = new AdapterHelper<>();
    /**
     * Rows removed from the user's own following list after an unfollow, keyed by the followed
     * user's id, so a later follow event can put the same row back.
     */
    private SparseArray<FollowerModel>   mFollowArr     = new SparseArray<>();

    public static void toActivity(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        // A logged-out user is sent to login with this class and bundle, so the list can open
        // after login succeeds.
        if (!UserManager.getInstance(context).isLogin()) {
            LoginActivityV3.toActivity(context, G2UFollowerListActivity.class, bundle);
            return;
        }
        Intent intent = new Intent(context, G2UFollowerListActivity.class);
        intent.putExtra("BundleName", bundle);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static Bundle getBundle(int typeId, int urlId, boolean isFemale) {
        Bundle bundle = new Bundle();
        bundle.putInt("type_id", typeId);
        bundle.putInt("url_id", urlId);
        bundle.putBoolean("is_female",isFemale);
        return bundle;
    }

    /**
     * Defaults isFemale to true, so the title for another user's following list reads as "her"
     * list.
     */
    public static Bundle getBundle(int typeId, int urlId) {
        return getBundle(typeId,urlId,true);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_smart_refresh_list;
    }


    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        Bundle bundle = intent.getBundleExtra("BundleName");
        if (bundle == null) {
            return;
        }
        mTypeId = bundle.getInt("type_id");
        mUrlId  = bundle.getInt("url_id");
        mIsFemale = bundle.getBoolean("is_female");
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        mRequest = new G2UListRequest(getActivity());
        initSwitchLayout();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initSwitchLayout() {
        // Without an id, no refresh listener, title or request is set up, and the list stays
        // empty.
        if (mUrlId == 0) {
            return;
        }
        getBinding().srvList.setOnRefreshListener(this);
        String title = null;
        switch (mTypeId) {
            // Own list gets the "my follows" title; another user's list picks her or his title
            // from mIsFemale.
            case Constants.G2U_LIST_TYPE_ATTENTION:
                // 关注
                title = ResourcesHelper.getString(isMyself()?R.string.title_my_flow:
                        (mIsFemale? R.string.title_her_following:R.string.title_his_following));
                // The id is appended as a query parameter, for example id 42 gives the
                // follower-list base URL followed by "?user_id=42"; the other two types use
                // to_user_id and share_id the same way.
                mUrl  = UrlHelper.getUserFollowerList() + "?user_id=" + mUrlId;
                break;
            case Constants.G2U_LIST_TYPE_FANS:
                // 粉丝
                title = ResourcesHelper.getString(R.string.title_fans);
                mUrl  = UrlHelper.getUserFansList() + "?to_user_id=" + mUrlId;
                break;
            case Constants.G2U_LIST_TYPE_FAVORITE:
                // 赞
                title = ResourcesHelper.getString(R.string.label_support);
                mUrl  = UrlHelper.getFavoriteUserListUrl() + "?share_id=" + mUrlId;
                break;
            default:
                // An unknown list type closes the screen.
                onBackPressed();
                break;
        }
        // The first request goes out before the title is set.
        requestUserInfoLayout();
        setToolbarTitle(title);
    }

    private boolean isMyself() {
        // Compares the list owner's id with the logged-in user's id.
        return mUrlId == UserManager.getInstance(getActivity()).getUserId();
    }

    @Override
    public void onRefresh(boolean isPullDown) {
        // Pull-down starts again from the first page; a load-more keeps the current page, which
        // requestUserInfoLayout reads when it builds the request.
        if (isPullDown) {
            getBinding().srvList.resetPage();
        }
        requestUserInfoLayout();
    }

    /**
     * 获取 ViewType
     *
     * @return int
     */
    public int getViewType() {
        // Returns 0 only for the logged-in user's own following list and 2 for every other case;
        // the value is handed to UserAttentionAdapter when it is created.
        if (mTypeId == Constants.G2U_LIST_TYPE_ATTENTION && isMyself()){
            // 自己关注的人的取消关注
            return 0;
        }else {
            return 2;
        }
    }

    private void requestUserInfoLayout() {
        mRequest.requestUserInfoList(mUrl, getBinding().srvList.getPage(),
                new G2UPagingSubscriberV2<FollowerListModel>(getContentView(), getBinding().srvList) {
                    @Override
                    public void onRefresh(FollowerListModel response) {
                        if (response == null || response.getData() == null ||
                                response.getData().getList() == null) {
                            return;
                        }
                        // Each refresh replaces the adapter and layout manager, so earlier rows
                        // and listeners are dropped.
                        mUserAttentionAdapter = new UserAttentionAdapter(response.getData().getList(),getViewType());
                        mUserAttentionAdapter.setOnItemClickListener(G2UFollowerListActivity.this);
                        LinearLayoutManager manager = new LinearLayoutManager(G2UFollowerListActivity.this.getActivity(), LinearLayoutManager.VERTICAL, false);
                        getBinding().srvList.getView().setAdapter(mUserAttentionAdapter);
                        getBinding().srvList.getView().setLayoutManager(manager);
                    }

                    @Override
                    public List getResponseList(FollowerListModel response) {
                        // Hands the page's rows to the paging subscriber.
                        return response.getData().getList();
                    }

                    @Override
                    public int getPageCount(FollowerListModel response) {
                        try {
                            // A missing stat block throws and is caught; that case and a count of
                            // 0 or less both fall back to the subscriber's default page count.
                            int pageCount = response.getData().getStat().getPage_count();
                            if (pageCount > 0) {
                                return pageCount;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return super.getPageCount(response);
                    }

                    @Override
                    public View getEmptyView() {
                        View emptyView = super.getEmptyView();
                        // Only an EmptyWarningLayout gets the "no follows" message; any other
                        // empty view is returned unchanged.
                        if (emptyView instanceof EmptyWarningLayout) {
                            ((EmptyWarningLayout) emptyView).setMessageText(
                                    ResourcesHelper.getString(R.string.label_follow_empty));
                        }
                        return emptyView;
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (getBinding() == null) {
            return;
        }
        // Events that arrive before the first response has built an adapter are ignored.
        if(mUserAttentionAdapter == null){
            return;
        }
        if (mTypeId == Constants.G2U_LIST_TYPE_ATTENTION) {
            // On the logged-in user's own following list, an unfollow removes the row instead of
            // changing its state.
            if (isMyself()){
                final int id = StringUtils.stringToNumeric(event.getId());
                if(event.getState() == AttentionState.NotConcern.state){
                    // Rows match on to_user_id. The matched row is stored in mFollowArr under the
                    // id before it is removed. For example, unfollowing user 7 moves that row into
                    // mFollowArr at key 7.
                    mAdapterHelper.asyncUpdate(mUserAttentionAdapter, item -> item.getTo_user_id() == id, position -> {
                        FollowerModel removeModel = mUserAttentionAdapter.getData().get(position);
                        mFollowArr.append(id,removeModel);
                        mUserAttentionAdapter.getData().remove(position.intValue());
                        mUserAttentionAdapter.notifyDataSetChanged();
                    });
                }else {
                    // Any state other than NotConcern counts as a follow. A stored row is appended
                    // to the end of the list, not to its old position, and is then cleared from
                    // mFollowArr.
                    FollowerModel followerModel = mFollowArr.get(id);
                    if(followerModel != null){
                        mUserAttentionAdapter.getData().add(followerModel);
                        mFollowArr.remove(id);
                        mUserAttentionAdapter.notifyDataSetChanged();
                    }
                }
            }else {
                // On another user's following list, the row's followed user carries the follow
                // state.
                setToUserAttentionState(event);
            }
        } else if (mTypeId == Constants.G2U_LIST_TYPE_FANS) {
            // Fans and favorite lists keep the relevant user in getUser and match on user_id, so
            // both use the same update.
            setUserAttentionState(event);
        } else if (mTypeId == Constants.G2U_LIST_TYPE_FAVORITE) {
            setUserAttentionState(event);
        }
    }

    private void setToUserAttentionState(AttentionEvent event) {
            mAdapterHelper.asyncUpdate(mUserAttentionAdapter, model ->
                    model.getTo_user_id() == StringUtils.stringToNumeric(event.getId()), position -> {
                try {
                    // Rows without a followed-user object throw here; the error is printed and the
                    // list is left as it was.
                    mUserAttentionAdapter.getData().get(position).getToUser().setStatus(event.getState());
                    mUserAttentionAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
    }

    private void setUserAttentionState(AttentionEvent event) {
        mAdapterHelper.asyncUpdate(mUserAttentionAdapter, model ->
                model.getUser_id() == StringUtils.stringToNumeric(event.getId()), position -> {
            try {
                mUserAttentionAdapter.getData().get(position).getUser().setStatus(event.getState());
                mUserAttentionAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        try {
            FollowerModel model = ((UserAttentionAdapter) adapter).getData().get(position);
            UserInfoModel.UserBean userBean = model.getUser();
            int id;
            // Fans and favorite rows carry getUser; following rows fall back to getToUser. Either
            // id opens that user's home page, and any failure is only printed.
            if(userBean == null){
                id = model.getToUser().getId();
            }else {
                id = userBean.getId();
            }
            HomePageActivity.toActivity(getActivity(),HomePageActivity.getBundle(id));
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
