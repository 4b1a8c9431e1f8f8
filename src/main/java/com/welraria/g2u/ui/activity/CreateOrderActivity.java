/*
 * Confirms the purchase of one product by showing the product, the user's balance, a coupon and
 * the amount to pay, then placing the order. During setup it registers on the event bus, creates
 * the request helpers, binds the views and asks the server for the most suitable coupon. A coupon
 * from that request, or one chosen in the picker, flows through refreshUseCoupon into
 * refreshPaymentAmount and then refreshActionButton. That last step shows a recharge button
 * instead of the confirm button when the amount is higher than the balance. The balance is
 * requested again on every resume and redrawn on balance events.
 */
package com.welraria.g2u.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityCreateOrderBinding;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ProductInfo;
import com.welraria.g2u.model.coupon.CouponInfo;
import com.welraria.g2u.model.coupon.CouponListInfo;
import com.welraria.g2u.model.transaction.OrderInfo;
import com.welraria.g2u.model.transaction.OrderInfoModel;
import com.welraria.g2u.model.transaction.OrderItemInfo;
import com.welraria.g2u.request.CouponRequest;
import com.welraria.g2u.request.OrderRequest;
import com.welraria.g2u.request.UserRequest;
import com.welraria.g2u.support.event.ChooseCouponEvent;
import com.welraria.g2u.support.event.CreateOrderMsgEvent;
import com.welraria.g2u.support.event.UserBalanceEvent;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.RxViewUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateOrderActivity extends DataBindingActivity<ActivityCreateOrderBinding> {
    private OrderRequest mOrderRequest;
    private CouponRequest mCouponRequest;
    private UserRequest mUserRequest;
    /**
     * Read from the launching intent. Most screen updates are skipped while it is null.
     */
    private ProductInfo mProductInfo;
    /**
     * The coupon currently applied. When it is null the purchase sends coupon id 0 and the full
     * price is charged.
     */
    private CouponListInfo mUseCoupon;
    /**
     * The amount due after the coupon. It is computed only in refreshPaymentAmount and compared
     * with the balance in refreshActionButton.
     */
    private int mPaymentAmount;

    /**
     * When launched from an activity it is started for a result with request code 1, so the caller
     * receives the order data set in requestPurchase. Any other context starts it without a
     * result.
     */
    public static void toActivity(Context context, Bundle bundle) {
        if (context == null) return;
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("BundleName", bundle);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1);
        } else {
            context.startActivity(intent);
        }
    }

    public static Bundle getBundle(ProductInfo productInfo) {
        Bundle bundle = new Bundle();
        // The key has to match the one read in initIntent.
        bundle.putParcelable("product_info", productInfo);
        return bundle;
    }

    @Override
    protected void initIntent(Intent intent) {
        // Reads the bundle under the same keys that toActivity and getBundle write.
        Bundle bundle = intent.getBundleExtra("BundleName");
        mProductInfo = bundle.getParcelable("product_info");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_order;
    }

    @Override
    protected void onAfterViews() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mCouponRequest = new CouponRequest(this);
        mOrderRequest = new OrderRequest(this);
        mUserRequest = new UserRequest(this);
        setToolbarTitle(getResources().getText(R.string.title_payment));
        bindViewData();
        // Runs after the views are bound, because the returned coupon updates them.
        requestMostSuitableCoupon();
    }

    public void bindViewData() {
        // At this point mPaymentAmount is still 0, so the first button check compares 0 with the
        // balance. The refreshPaymentAmount call at the end of this method repeats the check using
        // the real price.
        refreshBalance();
        RxViewUtil.antiShakeClick(getBinding().tvConfirmOrder, v -> {
            requestPurchase();
        });
        RxViewUtil.antiShakeClick(getBinding().tvGoRecharge, v -> {
            IntentUtil.startActivity(this, RechargeActivity.class);
        });
        // Without a product, the image, name and price views keep their layout defaults.
        if (mProductInfo != null) {
            G.loadDear(mProductInfo.getCover_url(), getBinding().ivCommodityImage);
            getBinding().tvCommodityName.setText(mProductInfo.getDisplay_name());
            getBinding().tvCommodityPrice.setText(String.valueOf(mProductInfo.getReal_price()));
        }
        refreshPaymentAmount();
    }

    public void requestMostSuitableCoupon() {
        if (mProductInfo == null) return;
        // The server picks a coupon from the product's source type and price while the loading bar
        // covers the content view.
        mCouponRequest.requestMostSuitableCoupon(mProductInfo.getSource_type(),
                mProductInfo.getReal_price())
                .subscribe(new G2ULoadingBarSubscriber<CouponListInfo>(getContentView()) {
                    @Override
                    public void onNextResponse(CouponListInfo info) {
                        mUseCoupon = info;
                        // If no usable coupon comes back, the label falls back to the
                        // label_no_available text.
                        refreshUseCoupon(R.string.label_no_available);
                    }
                });
    }

    private void requestPurchase() {
        // Sends one product id and the chosen coupon id, or 0 when no coupon is chosen.
        mOrderRequest.requestPurchase(new int[]{mProductInfo.getId()},
                mUseCoupon != null ? mUseCoupon.getId() : 0)
                .subscribe(new SimpleLoadingDialogSubscriber<OrderInfoModel>(this) {
                    @Override
                    public void onNextResponse(OrderInfoModel orderInfoModel) {
                        OrderInfo orderInfo = orderInfoModel.getData();
                        // Only the first order item is checked, and the product event is posted
                        // only when that item and its product exist. The result, the toast and
                        // finish happen in every case.
                        if (orderInfo != null && orderInfo.getItems() != null
                                && orderInfo.getItems().size() > 0) {
                            OrderItemInfo orderItemInfo = orderInfo.getItems().get(0);
                            if (orderItemInfo != null
                                    && orderItemInfo.getProduct() != null) {
                                EventBus.getDefault().post(
                                        new CreateOrderMsgEvent(orderItemInfo.getProduct().getId()));
                            }
                        }
                        setResult(Activity.RESULT_OK, WebPathHelper.getCreateOrderData(orderInfoModel));
                        G2UT.showToastSuccess(CreateOrderActivity.this, R.string.message_success_buy);
                        finish();
                    }
                });
    }

    private void requestBalance() {
        // The callback ignores the returned value and redraws from the balance stored in
        // UserManager.
        mUserRequest.requestBalance(null, integer -> {refreshBalance();});
    }

    public void refreshBalance() {
        int balance = UserManager.getInstance(this).getUserBalance();
        getBinding().tvOrderBalance.setText(String.valueOf(balance));
        refreshActionButton();
    }

    protected void refreshActionButton() {
        int balance = UserManager.getInstance(this).getUserBalance();
        // Paying 30 with a balance of 20 shows Recharge. With a balance of 30, the amounts are
        // equal, so Confirm is shown.
        if (mPaymentAmount > balance) {
            getBinding().tvGoRecharge.setVisibility(View.VISIBLE);
            getBinding().tvConfirmOrder.setVisibility(View.GONE);
        } else {
            getBinding().tvGoRecharge.setVisibility(View.GONE);
            getBinding().tvConfirmOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * res is the label shown when no coupon applies. A value of 0 or less keeps the current label
     * text.
     */
    private void refreshUseCoupon(@StringRes int res) {
        if (mUseCoupon != null && mUseCoupon.getCoupon() != null
                && mProductInfo != null) {
            getBinding().tvUseCouponLabel.setVisibility(View.GONE);
            getBinding().layoutUseCouponAmount.setVisibility(View.VISIBLE);
            // rule type 1: the coupon covers the full price
            int orderFaceAmount = 1
                    == mUseCoupon.getCoupon().getRule_type()
                    ? mProductInfo.getReal_price() :
                    mUseCoupon.getCoupon().getFace_amount();
            // With a price of 50, a full-price coupon displays 50, while a coupon with a face
            // amount of 10 displays 10.
            getBinding().tvUseCouponAmount.setText(String.valueOf(orderFaceAmount));
        } else {
            getBinding().tvUseCouponLabel.setVisibility(View.VISIBLE);
            if (res > 0) {
                getBinding().tvUseCouponLabel.setText(res);
            }
            getBinding().layoutUseCouponAmount.setVisibility(View.GONE);
        }
        refreshPaymentAmount();
    }

    private void refreshPaymentAmount() {
        // Without a product the amount is blank, and both mPaymentAmount and the buttons are left
        // as they were.
        if (mProductInfo == null) {
            getBinding().tvPaymentAmount.setText("");
            return;
        }
        // Starts from the full price. A rule-type-1 coupon reduces it to 0. Any other coupon
        // applies only when the price reaches the rule's required amount.
        mPaymentAmount = mProductInfo.getReal_price();
        if (mUseCoupon != null && mUseCoupon.getCoupon() != null) {
            CouponInfo coupon = mUseCoupon.getCoupon();
            if (1 == coupon.getRule_type()) {
                mPaymentAmount = 0;
            } else if (coupon.getRule() != null &&
                    mProductInfo.getReal_price() >= coupon.getRule().getRequire_amount()) {
                // Subtracts the face amount but never goes below 0. For example, price 80,
                // requirement 50 and face 100 give max(80 - 100, 0) = 0. A price of 40 under the
                // same rule stays at 40.
                mPaymentAmount = Math.max(mProductInfo.getReal_price() - coupon.getFace_amount(), 0);
            }
        }
        getBinding().tvPaymentAmount.setText(String.valueOf(mPaymentAmount));
        refreshActionButton();
    }

    public void clickChooseCoupon(View view) {
        if (mProductInfo == null) return;
        // Passes the current coupon id, or 0 when there is none. The chosen coupon comes back
        // through ChooseCouponEvent.
        UseCouponActivity.toActivity(this, mProductInfo.getSource_type(),
                mProductInfo.getReal_price(), mUseCoupon == null ? 0 : mUseCoupon.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the request when the binding or the user request helper does not exist yet.
        if (null != getBinding() &&
                null != mUserRequest) {
            requestBalance();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserBalanceEvent balanceEvent) {
        refreshBalance();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChooseCouponEvent eventMsg) {
        // A null coupon from the picker clears the choice and shows the label_no_use text.
        mUseCoupon = eventMsg.getCoupon();
        refreshUseCoupon(R.string.label_no_use);
    }
}
