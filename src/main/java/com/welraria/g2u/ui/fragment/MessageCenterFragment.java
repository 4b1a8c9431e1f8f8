/*
 * Shows one page-by-page notification list for a single tab. The tab type and unread count come
 * from the fragment arguments. Each request sends the user's token and uid, the tab, the page
 * number held by the refresh view and a fixed page size of 20. The paging subscriber hands the
 * decoded page back, and on a refresh the list is rebuilt with a new adapter. Pull and load
 * gestures re-enter through onRefresh. A clicked row's redirect goes to JumpTypeManager.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentMessageCenterBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.message.MessageItemModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.MessageCenterAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * One message-centre list (v3/notification/tab/list for a tab: system, favorite, comment or
 * follow), paged, newest first; the first unreadNumber rows are marked unread.
 */
public class MessageCenterFragment extends DataBindingFragment<FragmentMessageCenterBinding>
        implements OnRefreshListener2, AbstractRecyclerAdapter.OnItemClickListener {

    private static final String KEY_TYPE = "type";
    private static final String KEY_UNREAD = "unread_number";
    private static final int PAGE_SIZE = 20;

    private String mType;
    private int mUnreadNumber;
    private MessageCenterAdapter mAdapter;

    public static MessageCenterFragment newInstance(String type, int unreadNumber) {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putInt(KEY_UNREAD, unreadNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Falls back to "system" when the argument is missing.
        mType = bundle.getString(KEY_TYPE, "system");
        // Reads 0 when no unread count was passed, so no row starts out unread.
        mUnreadNumber = bundle.getInt(KEY_UNREAD);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_center;
    }

    @Override
    protected void onAfterViews() {
        // The listener is set before the first request so that later gestures reach onRefresh and
        // re-request with the view's current page.
        mBinding.rv.setOnRefreshListener(this);
        requestMessageList();
    }

    private void requestMessageList() {
        UserManager manager = UserManager.getInstance(getActivity());
        // The page number is not stored in this fragment; it is read from mBinding.rv on every
        // call, so resetPage there decides which page comes next.
        OkGo.<MessageListModel>get(UrlHelper.getNotificationListUrl())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("tab", mType)
                .params("_page", mBinding.rv.getPage())
                .params("_pageCount", PAGE_SIZE)
                .getCall(GsonConvert.create(MessageListModel.class), RxAdapter.<MessageListModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2UPagingSubscriberV2<MessageListModel>(getContentView(), mBinding.rv) {
                    @Override
                    public void onRefresh(MessageListModel response) {
                        bindRecyclerView(getResponseList(response));
                    }

                    @Override
                    public List getResponseList(MessageListModel response) {
                        // A missing data object or list becomes an empty list, so neither the
                        // subscriber nor the adapter receives null.
                        return response.getData() != null && response.getData().list != null
                                ? response.getData().list : new ArrayList<MessageItemModel>();
                    }

                    @Override
                    public int getPageCount(MessageListModel response) {
                        // Returns the same constant that is sent as _pageCount, whatever the
                        // response holds.
                        return PAGE_SIZE;
                    }
                });
    }

    private void bindRecyclerView(List<MessageItemModel> list) {
        // Each call builds a new adapter and replaces the previous one on the RecyclerView, with
        // the current mUnreadNumber.
        mAdapter = new MessageCenterAdapter(list, mType, mUnreadNumber);
        mAdapter.setOnItemClickListener(this);
        mBinding.rv.getView().setAdapter(mAdapter);
        mBinding.rv.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows are drawn as unread only the first time the list is shown.
        mUnreadNumber = 0;
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // A pull-to-refresh (true) resets the view to its first page before requesting; otherwise
        // the request uses whatever page the view now reports.
        if (isRefresh) {
            mBinding.rv.resetPage();
        }
        requestMessageList();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        MessageItemModel item = (MessageItemModel) adapter.getItem(position);
        // Rows without a redirect do nothing when clicked.
        if (item != null && item.getRedirect() != null) {
            JumpTypeManager.getInstance(getActivity()).goWhere(item.getRedirect());
        }
    }

    /**
     * Answer of v3/notification/tab/list: one page of messages.
     */
    public static class MessageListModel extends BaseModel<MessageListModel.Data> {
        public static class Data {
            /**
             * Gson fills this package-private field by its name, "list".
             */
            List<MessageItemModel> list;
        }
    }
}
