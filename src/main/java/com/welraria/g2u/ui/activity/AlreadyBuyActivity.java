/*
 * Shows the user's bought orders in a paged list with pull-to-refresh and load-more. onAfterViews
 * creates the order request, registers the activity as the list's refresh listener and loads the
 * list's current page. Each load passes the list's page number to requestOrderList and subscribes
 * a paging subscriber bound to the content view and the list. Its onRefresh callback hands the
 * order list to bindRecyclerResponse, which builds the adapter once and afterwards swaps its
 * contents in place.
 */
package com.welraria.g2u.ui.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAlreadyBuyBinding;
import com.welraria.g2u.model.transaction.OrderInfo;
import com.welraria.g2u.model.transaction.OrderListModel;
import com.welraria.g2u.request.OrderRequest;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.adapter.AlreadyCommodityAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;

import java.util.List;

public class AlreadyBuyActivity extends DataBindingActivity<ActivityAlreadyBuyBinding> implements OnRefreshListener2 {

    private OrderRequest mRequest;
    private AlreadyCommodityAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_already_buy;
    }

    @Override
    protected void onAfterViews() {
        // mRequest has to exist before requestBought runs, because requestBought dereferences it.
        mRequest = new OrderRequest(this);
        super.setToolbarTitle(getResources().getText(R.string.label_bought));
        getBinding().rvAlreadyBuy.setOnRefreshListener(this);
        requestBought();
    }

    public void requestBought() {
        mRequest.requestOrderList(getBinding().rvAlreadyBuy.getPage())
                .subscribe(new G2UPagingSubscriberV2<OrderListModel>(this.getContentView(),getBinding().rvAlreadyBuy) {
                    @Override
                    public void onRefresh(OrderListModel listModel) {
                        bindRecyclerResponse(listModel.getData().getList());
                    }

                    @Override
                    public List<OrderInfo> getResponseList(OrderListModel listModel) {
                        // Returns the same list that onRefresh binds, read from the same response
                        // object.
                        return listModel.getData().getList();
                    }

                    @Override
                    protected boolean verifyData(OrderListModel orderListModel) {
                        // Both the data and its list must be non-null, because the getList()
                        // calls above dereference them.
                        return orderListModel.getData()!=null && orderListModel.getData().getList() != null;
                    }

                    @Override
                    protected boolean isVerifyData() {
                        return true;
                    }
                });
    }

    public void bindRecyclerResponse(List<OrderInfo> list) {
        // The first response creates the adapter and layout manager. Later responses reuse that
        // adapter: its data is cleared, refilled and redrawn.
        if (mAdapter == null) {
            mAdapter = new AlreadyCommodityAdapter(list);
            getBinding().rvAlreadyBuy.getView().setAdapter(mAdapter);
            getBinding().rvAlreadyBuy.getView().setLayoutManager(new LinearLayoutManager(this));
        } else {
            mAdapter.getData().clear();
            mAdapter.getData().addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh(boolean fromFirstPage) {
        // A pull from the top resets the page so the request starts again at the first page. A
        // load-more keeps the list's current page value.
        if (fromFirstPage) {
            getBinding().rvAlreadyBuy.resetPage();
        }

        requestBought();
    }
}
