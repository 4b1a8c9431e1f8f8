/*
 * Shows the coupons that can apply to a purchase and reports the user's choice back to the caller.
 * toActivity packs product type, price and the currently chosen coupon id into extras, and
 * initIntent reads them back, each defaulting to 0 when absent. onAfterViews creates the
 * CouponRequest and calls requestUseCoupon with those three values. The response either shows an
 * empty view or fills the recycler through bindRecyclerViewResponse. Choosing a coupon and
 * declining one both post a ChooseCouponEvent on the default EventBus and then finish, so the
 * caller must be subscribed to get the result.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityUseCouponBinding;
import com.welraria.g2u.model.coupon.CouponGroupModel;
import com.welraria.g2u.model.coupon.CouponListInfo;
import com.welraria.g2u.request.CouponRequest;
import com.welraria.g2u.support.event.ChooseCouponEvent;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.CouponGroupAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择可用优惠券
 */
public class UseCouponActivity
        extends DataBindingActivity<ActivityUseCouponBinding> {
    private int mProductType;//商品类型
    private int mProductPrice;//商品价格
    /**
     * Sent back to the server with the request; 0 when the caller's intent carried no id.
     */
    private int mCheckedCouponId;//选择优惠券id
    /**
     * Created in onAfterViews; requestUseCoupon dereferences it, so it must not run before that.
     */
    private CouponRequest mRequest;
    /**
     * Kept so the sticky header decoration is added only once; adding another on each bind would
     * stack decorations on the same RecyclerView.
     */
    private StickyRecyclerHeadersDecoration mItemDecoration;

    /**
     * 跳转使用优惠券界面
     *
     * @param context           上下文
     * @param productType       商品类型
     * @param productPrice      商品价格
     * @param checkedCouponId   选择优惠券id
     */
    public static void toActivity(final Context context, final int productType, final int productPrice, final int checkedCouponId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, UseCouponActivity.class);
        intent.putExtra("product_type", productType);
        intent.putExtra("product_price", productPrice);
        intent.putExtra("checked_coupon_id", checkedCouponId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_use_coupon;
    }

    @Override
    protected void initIntent(Intent intent) {
        mCheckedCouponId = intent.getIntExtra("checked_coupon_id", 0);
        mProductType = intent.getIntExtra("product_type", 0);
        mProductPrice = intent.getIntExtra("product_price", 0);
    }

    @Override
    protected void onAfterViews() {
        mRequest = new CouponRequest( this);
        setToolbarTitle(getResources().getText(R.string.title_coupon));
        requestUseCoupon();
    }

    public void requestUseCoupon(){
        mRequest.requestUseCoupon(mProductType, mProductPrice, mCheckedCouponId)
                .subscribe(new G2ULoadingBarSubscriber<CouponGroupModel>(getContentView()) {
                    @Override
                    public void onNextResponse(CouponGroupModel model) {
                        // An empty merged list shows the empty view in the transaction-record
                        // background colour instead of an empty recycler.
                        if (model.getMerge().size() <= 0) {
                            showEmptyView(null, getResources().getColor(R.color.bg_transaction_record));
                        } else {
                            bindRecyclerViewResponse(model);
                        }
                    }
                });
    }

    private void bindRecyclerViewResponse(CouponGroupModel model){
        // The adapter receives the merged list together with the sizes of the separate available
        // and unavailable lists.
        CouponGroupAdapter adapter = new CouponGroupAdapter(this, model.getMerge(), model.getAvailable().size(), model.getUnavailable().size());
        adapter.setOnItemClickListener((parent, view, position) -> {
                    CouponListInfo info = adapter.getItem(position);
                    // Taps on unavailable coupons are ignored, so the screen stays open and no
                    // event is posted.
                    if (!info.isUnavailable()) {//可用优惠券
                        EventBus.getDefault().post(new ChooseCouponEvent(info));
                        finish();
                    }
                });

        getBinding().rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        if (mItemDecoration==null){
            mItemDecoration = new StickyRecyclerHeadersDecoration(adapter);
            getBinding().rvCoupon.addItemDecoration(mItemDecoration);
        }
        getBinding().rvCoupon.setAdapter(adapter);

        //设置选中座标
        if (model.getCheckedIndex() >= 0) {
            adapter.setCheckedPosition(model.getCheckedIndex());
        }
    }

    /**
     * 不使用优惠券
     *
     * @param view
     */
    public void clickNotUseCoupon(View view) {
        // A null coupon in the event tells subscribers that no coupon is to be used.
        EventBus.getDefault().post(new ChooseCouponEvent(null));
        finish();
    }
}
