/*
 * Declares fifteen typed view fields for the create-order layout, covering the commodity image and
 * info, the coupon rows, the balance, payment and recharge texts, and the confirm action. It also
 * provides static inflate and bind factories for R.layout.activity_create_order. Each factory
 * without a component passes DataBindingUtil's default component to its deprecated counterpart,
 * which performs the inflateInternal or bind call and casts the result. A subclass supplies the
 * views to the protected constructor, which stores each one unchanged in its matching final field.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.gcssloop.widget.RCRelativeLayout;

public abstract class ActivityCreateOrderBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final ImageView ivArrowRight;
    @NonNull
    public final ImageView ivCommodityImage;
    @NonNull
    public final RCRelativeLayout layoutCommodityImage;
    @NonNull
    public final RelativeLayout layoutCommodityInfo;
    @NonNull
    public final LinearLayout layoutUseCouponAmount;
    @NonNull
    public final LinearLayout layoutUseCouponInfo;
    @NonNull
    public final TextView tvCommodityName;
    @NonNull
    public final TextView tvCommodityPrice;
    @NonNull
    public final TextView tvConfirmOrder;
    @NonNull
    public final TextView tvGoRecharge;
    @NonNull
    public final TextView tvOrderBalance;
    @NonNull
    public final TextView tvPaymentAmount;
    @NonNull
    public final TextView tvUseCouponAmount;
    @NonNull
    public final TextView tvUseCouponLabel;

    /**
     * The view arguments are matched to fields by position, so a subclass must pass them in
     * exactly this order; two TextViews passed in swapped positions would compile but land in the
     * wrong fields.
     */
    protected ActivityCreateOrderBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , ImageView ivArrowRight
        , ImageView ivCommodityImage
        , RCRelativeLayout layoutCommodityImage
        , RelativeLayout layoutCommodityInfo
        , LinearLayout layoutUseCouponAmount
        , LinearLayout layoutUseCouponInfo
        , TextView tvCommodityName
        , TextView tvCommodityPrice
        , TextView tvConfirmOrder
        , TextView tvGoRecharge
        , TextView tvOrderBalance
        , TextView tvPaymentAmount
        , TextView tvUseCouponAmount
        , TextView tvUseCouponLabel
        ) {
        // ViewDataBinding is initialised with the component, root and local field count before any
        // view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.ivArrowRight = ivArrowRight;
        this.ivCommodityImage = ivCommodityImage;
        this.layoutCommodityImage = layoutCommodityImage;
        this.layoutCommodityInfo = layoutCommodityInfo;
        this.layoutUseCouponAmount = layoutUseCouponAmount;
        this.layoutUseCouponInfo = layoutUseCouponInfo;
        this.tvCommodityName = tvCommodityName;
        this.tvCommodityPrice = tvCommodityPrice;
        this.tvConfirmOrder = tvConfirmOrder;
        this.tvGoRecharge = tvGoRecharge;
        this.tvOrderBalance = tvOrderBalance;
        this.tvPaymentAmount = tvPaymentAmount;
        this.tvUseCouponAmount = tvUseCouponAmount;
        this.tvUseCouponLabel = tvUseCouponLabel;
    }
    @NonNull
    public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the runtime mapping activity_create_order to a subclass of this type;
        // any other layout id would fail here.
        return (ActivityCreateOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCreateOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the caller gets a detached view and must
        // attach it itself.
        return (ActivityCreateOrderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_order, null, false, bindingComponent);
    }
    public static ActivityCreateOrderBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the two-argument bind below.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCreateOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_create_order instead of inflating a new one;
        // the layout id decides which binding the runtime returns.
        return (ActivityCreateOrderBinding)bind(bindingComponent, view, R.layout.activity_create_order);
    }
}
