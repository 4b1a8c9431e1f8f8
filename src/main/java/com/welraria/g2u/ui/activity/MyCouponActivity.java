package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityMyCouponBinding;
import com.welraria.g2u.request.CouponRequest;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.CouponListFragment;

/**
 * 代金券
 */

public class MyCouponActivity extends DataBindingActivity<ActivityMyCouponBinding> {

    private String mCouponType;

    public static void toActivity(Context context, String type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyCouponActivity.class);
        intent.putExtra("coupon_type", type);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initIntent(Intent intent) {
        mCouponType = intent.getStringExtra("coupon_type");
        if (TextUtils.isEmpty(mCouponType)) {
            mCouponType = CouponRequest.TYPE_AVAILABLE;
        }
    }

    @Override
    protected void onAfterViews() {
        boolean isAvailable = CouponRequest.TYPE_AVAILABLE.equals(mCouponType);
        int resourceId = isAvailable ? R.string.title_my_coupon : R.string.title_failure_coupon;
        setToolbarTitle(getResources().getText(resourceId));
        //失效的优惠券隐藏“按钮”
        getBinding().tvFailureCoupon.setVisibility(isAvailable ? View.VISIBLE : View.GONE);
        //显示列表
        CouponListFragment fragment = CouponListFragment.newInstance(mCouponType);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_fragment_container, fragment).commit();
    }

    public void clickFailureCoupon(View view) {
        MyCouponActivity.toActivity(this, CouponRequest.TYPE_EXPIRE);
    }

}
