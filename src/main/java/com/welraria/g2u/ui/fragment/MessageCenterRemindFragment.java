/*
 * Lists reminder entries one page at a time through AnniversaryRequest, using the page number held
 * by the refresh view. The paging subscriber's refresh callback rebuilds the adapter. A pull
 * gesture resets to the first page before requesting again. Tapping an entry converts it to info
 * data for JumpTypeManager and follows the entry's redirect.
 */
package com.welraria.g2u.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentMessageAnniversaryRemindBinding;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.AnniversaryDayModel;
import com.welraria.g2u.request.AnniversaryRequest;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.AnniversaryListAdapter;
import com.welraria.g2u.ui.adapter.MessageCenterAnniversaryAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The reminders tab: important days of the coming week, paged.
 */
public class MessageCenterRemindFragment extends DataBindingFragment<FragmentMessageAnniversaryRemindBinding>
        implements OnRefreshListener2, AnniversaryListAdapter.AnniversaryActionListener {

    private AnniversaryRequest mRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_message_anniversary_remind;
    }

    @Override
    protected void onAfterViews() {
        // The request object must exist before requestRemindList runs, both here and from every
        // later onRefresh.
        mRequest = new AnniversaryRequest(getActivity());
        mBinding.rvAnniversaryRemind.setOnRefreshListener(this);
        requestRemindList();
    }

    private void requestRemindList() {
        mRequest.requestMessageCenterRemindList(mBinding.rvAnniversaryRemind.getPage())
                .subscribe(new G2UPagingSubscriberV2<AnniversaryDayModel>(getContentView(), mBinding.rvAnniversaryRemind) {
                    @Override
                    public void onRefresh(AnniversaryDayModel response) {
                        bindRecyclerView(getResponseList(response));
                    }

                    @Override
                    public List getResponseList(AnniversaryDayModel response) {
                        // A missing data object or list becomes an empty list instead of null.
                        return response.getData() != null && response.getData().getList() != null
                                ? response.getData().getList() : new ArrayList<AnniversaryDayEntry>();
                    }
                });
    }

    private void bindRecyclerView(List<AnniversaryDayEntry> list) {
        // A new adapter replaces the previous one on each refresh, and this fragment is
        // re-registered as its click listener.
        MessageCenterAnniversaryAdapter adapter = new MessageCenterAnniversaryAdapter(list);
        adapter.setAnniversaryActionListener(this);
        mBinding.rvAnniversaryRemind.getView().setAdapter(adapter);
        mBinding.rvAnniversaryRemind.getView().setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // True means pull-to-refresh, so paging restarts from the first page; otherwise the view's
        // current page is requested.
        if (isRefresh) {
            mBinding.rvAnniversaryRemind.resetPage();
        }
        requestRemindList();
    }

    @Override
    public void onClickAction(AnniversaryDayEntry entry, int position) {
        if (entry != null) {
            JumpTypeManager manager = JumpTypeManager.getInstance(getActivity());
            // The converted entry is attached through withInfoData on the same manager before
            // goWhere runs with the entry's redirect. Null entries are ignored.
            manager.withInfoData(manager.transferModel(entry)).goWhere(entry.getRedirect());
        }
    }
}
