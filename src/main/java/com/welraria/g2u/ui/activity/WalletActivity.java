/*
 * Shows the user's wallet balance and links to recharge, coupon and transaction-record screens.
 * onAfterViews registers on the EventBus, shows the balance cached in UserManager and wires up
 * pull-to-refresh. Each resume and each pull then asks UserRequest for a fresh balance, and any
 * UserBalanceEvent redraws the cached value. The registration made in onAfterViews is matched by
 * unregistration in onDestroy.
 */
package com.welraria.g2u.ui.activity;

import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityWalletBinding;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.request.UserRequest;
import com.welraria.g2u.support.event.UserBalanceEvent;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.IntentUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包界面
 */
public class WalletActivity extends DataBindingActivity<ActivityWalletBinding> implements OnRefreshListener {
    private UserRequest mRequest;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        mRequest = new UserRequest(this);
        setToolbarTitle(getResources().getText(R.string.title_wallet));
        getBinding().refreshWallet.setOnRefreshListener(this);
        getBinding().tvWalletBalance.setText(String.valueOf(UserManager.getInstance(this).getUserBalance()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request until onAfterViews has bound the views and created mRequest.
        if (getBinding()!=null && mRequest!=null){
            requestBalance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 充值
     *
     * @param view
     */
    public void clickRecharge(View view) {
        IntentUtil.startActivity(this, RechargeActivity.class);
    }

    /**
     * 优惠券
     *
     * @param view
     */
    public void clickMyCoupon(View view) {
        IntentUtil.startActivity(this, MyCouponActivity.class);
    }

    /**
     * 交易记录
     *
     * @param view
     */
    public void clickTransactionRecord(View view) {
        IntentUtil.startActivity(this, TransactionRecordActivity.class);
    }

    @Override
    public void clickRight(View view) {

    }

    private void requestBalance(){
        // The request receives the balance TextView; the callback only ends a pull-to-refresh that
        // is in progress, with no delay.
        mRequest.requestBalance(getBinding().tvWalletBalance, balance -> {
            if (getBinding().refreshWallet.isRefreshing()){
                getBinding().refreshWallet.finishRefresh(0);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserBalanceEvent event) {
        // Runs on the main thread, so it may touch the view; it reads the balance from
        // UserManager, not from the event.
        getBinding().tvWalletBalance.setText(String.valueOf(UserManager.getInstance(this).getUserBalance()));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        requestBalance();
    }
}
