/*
 * Shows a paged list of transaction records. The rvTransactionRecord view keeps the page number,
 * TransactionRequest fetches a page, and G2UPagingSubscriberV2 handles each response.
 * Pull-to-refresh resets the view's page counter before requesting, while load-more requests the
 * current page.
 */
package com.welraria.g2u.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityTransactionRecordBinding;
import com.welraria.g2u.model.transaction.TransactionRecordData;
import com.welraria.g2u.model.transaction.TransactionRecordInfo;
import com.welraria.g2u.model.transaction.TransactionRecordModel;
import com.welraria.g2u.request.TransactionRequest;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.TransactionRecordAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class TransactionRecordActivity extends DataBindingActivity<ActivityTransactionRecordBinding>
        implements OnRefreshListener2 {

    private TransactionRequest mRequest;
    private TransactionRecordAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_transaction_record;
    }

    @Override
    protected void onAfterViews() {
        mRequest = new TransactionRequest(this);

        setToolbarTitle(getResources().getText(R.string.title_transaction_record));

        getBinding().rvTransactionRecord.setOnRefreshListener(this);

        requestTransactionRecord();
    }

    private void requestTransactionRecord() {
        // The page to request comes from the list view's own counter.
        mRequest.requestTransactionRecord(getBinding().rvTransactionRecord.getPage())
                .subscribe(new G2UPagingSubscriberV2<TransactionRecordModel>(getContentView(), getBinding().rvTransactionRecord) {
                    @Override
                    public void onRefresh(TransactionRecordModel model) {
                        // A refresh response replaces the list contents through
                        // bindRecyclerResponse.
                        bindRecyclerResponse(model.getData().getList());
                    }

                    @Override
                    public List getResponseList(TransactionRecordModel model) {
                        // Gives the paging subscriber the page's list from the response.
                        return model.getData().getList();
                    }

                    @Override
                    protected boolean verifyData(TransactionRecordModel model) {
                        // A response without data or without a list fails the check, and
                        // isVerifyData returning true turns the check on.
                        return model.getData() != null && model.getData().getList() != null;
                    }

                    @Override
                    protected boolean isVerifyData() {
                        return true;
                    }
                });
    }


    private void bindRecyclerResponse(List<TransactionRecordInfo> result) {
        // The first response creates the adapter, sticky header decoration and layout manager.
        // Later ones replace the data in place, so the decoration stays tied to the same adapter
        // and is never added twice.
        if (mAdapter == null) {
            mAdapter = new TransactionRecordAdapter(result);
            getBinding().rvTransactionRecord.getRecyclerView().addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));

            getBinding().rvTransactionRecord.getView().setLayoutManager(new LinearLayoutManager(this));
            getBinding().rvTransactionRecord.getView().setAdapter(mAdapter);
        } else {
            mAdapter.getData().clear();
            mAdapter.getData().addAll(result);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefresh(boolean isRefresh) {
        // A pull-to-refresh resets the page counter, while load-more keeps it, and both then
        // request the page.
        if (isRefresh) {
            getBinding().rvTransactionRecord.resetPage();
        }
        requestTransactionRecord();
    }
}
