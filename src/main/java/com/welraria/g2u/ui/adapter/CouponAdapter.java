/*
 * Coupon list with single selection. A full bind sizes each row's background from the screen width
 * and picks its drawable from rule type, condition, status and the unavailable flag. It fills
 * amount and rule text only for rule type 0, shows the go-use label only for the available list
 * type, and switches the text views to their checked state for used or unavailable coupons. A bind
 * with a payload updates only the check mark. Selection is delegated to SingleCheckableHelper;
 * onChecked stores the flag on the item and onAdapterNotifyChanged requests that payload refresh.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCouponListBinding;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.model.coupon.CouponInfo;
import com.welraria.g2u.model.coupon.CouponListInfo;
import com.welraria.g2u.model.coupon.CouponRuleInfo;
import com.welraria.g2u.request.CouponRequest;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.helper.checkable.SingleCheckableAdapter;
import com.alnorio.helper.checkable.SingleCheckableHelper;

import java.util.List;

public class CouponAdapter extends DataBindingRecyclerAdapter<CouponListInfo, ItemCouponListBinding> implements SingleCheckableAdapter {
    private String mCouponType;

    /**
     * The helper is given this adapter as its SingleCheckableAdapter.
     */
    private SingleCheckableHelper mHelper = new SingleCheckableHelper(this);

    private int mItemWidth;

    public CouponAdapter(Context context,List<CouponListInfo> data, String couponType) {
        super(data);
        // Holds the full screen width in pixels. It is the reference width for scaling the coupon
        // background height.
        this.mItemWidth = DensityUtil.getMetricsWidth(context);
        this.mCouponType = couponType;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_coupon_list;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCouponListBinding> holder, int position, List<Object> payloads) {
        // Any non-empty payload is treated as a check-state change, and its contents are not
        // inspected. This skips recomputing the layout, background and text.
        if (payloads != null && !payloads.isEmpty()) {
            CouponListInfo info = getItem(position);
            holder.binding.ivCouponChecked.setVisibility(info.isChecked() ? View.VISIBLE : View.GONE);
        } else {
            // With no payload, falls back to the base class's full bind.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCouponListBinding> holder, final int position, CouponListInfo info) {
        CouponInfo coupon = info.getCoupon();
        if (coupon == null) {
            // An item without a coupon clears the views that a previous bind may have set, then
            // returns early.
            holder.binding.layoutItemCoupon.setBackgroundResource(0);
            // INVISIBLE rather than GONE keeps the row's layout space.
            holder.binding.layoutCouponInfo.setVisibility(View.INVISIBLE);
            holder.binding.tvCouponFaceAmount.setText(null);
            holder.binding.tvCouponRule.setText(null);
            holder.binding.tvCouponTitle.setText(null);
            holder.binding.tvCouponDesc.setText(null);
            holder.binding.tvCouponValidDate.setVisibility(View.INVISIBLE);
            holder.binding.tvCouponGoUse.setVisibility(View.GONE);
            holder.binding.ivCouponChecked.setVisibility(View.GONE);
            return;
        }

        int resourceWidth = holder.itemView.getResources().getDimensionPixelSize(R.dimen.width_coupon_item);
        int resourceHeight = holder.itemView.getResources().getDimensionPixelSize(R.dimen.height_coupon_item);
        // Only the height is set, computed by ImageHelper from the screen width and the resource's
        // width and height. The width is left to the layout.
        int couponBackHeight = ImageHelper.calculateAdaptiveImageViewHeight(mItemWidth, resourceWidth, resourceHeight);
        holder.binding.layoutItemCoupon.getLayoutParams().height = couponBackHeight;

        int rule_type = coupon.getRule_type();
        int couponBackground = getCouponBackground(rule_type, coupon.getCondition(),
                coupon.getStatus(),info.isUnavailable());
        holder.binding.layoutItemCoupon.setBackgroundResource(couponBackground);

        //满减
        if (rule_type == 0) {
            holder.binding.layoutCouponInfo.setVisibility(View.VISIBLE);
            holder.binding.tvCouponFaceAmount.setText(String.valueOf(coupon.getFace_amount()));
            CouponRuleInfo couponRule = coupon.getRule();
            // A reduction coupon without a rule object hides the rule line instead of showing an
            // empty format.
            if (couponRule == null) {
                holder.binding.tvCouponRule.setVisibility(View.GONE);
            } else {
                holder.binding.tvCouponRule.setVisibility(View.VISIBLE);
                holder.binding.tvCouponRule.setText(String.format(holder.itemView.getResources().getString(R.string.format_coupon_rule_reduction),
                        couponRule.getRequire_amount()));
            }
        } else {
            holder.binding.layoutCouponInfo.setVisibility(View.INVISIBLE);
        }
        //去使用
        if (CouponRequest.TYPE_AVAILABLE.equals(mCouponType)) {
            holder.binding.tvCouponGoUse.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvCouponGoUse.setVisibility(View.GONE);
        }

        // True when status is 2 or the item is marked unavailable. The same flag sets the checked
        // state of all four text views, so state-based styling applies uniformly.
        boolean colorSelect = coupon.getStatus() == 2
                || info.isUnavailable();
        holder.binding.tvCouponFaceAmount.setChecked(colorSelect);
        holder.binding.tvCouponRule.setChecked(colorSelect);
        holder.binding.tvCouponTitle.setChecked(colorSelect);
        holder.binding.tvCouponDesc.setChecked(colorSelect);

        holder.binding.tvCouponTitle.setText(coupon.getDisplay_name());
        holder.binding.tvCouponDesc.setText(coupon.getRemark());

        //有效期
        if (coupon.getEnd_time() > 0) {
            holder.binding.tvCouponValidDate.setVisibility(View.VISIBLE);
            holder.binding.tvCouponValidDate.setText(String.format(holder.itemView.getResources().getString(R.string.format_coupon_valid_date),
                    DateUtil.formatDateGeneral(DateUtil.second2Millis(coupon.getEnd_time()))));
        } else {
            holder.binding.tvCouponValidDate.setVisibility(View.INVISIBLE);
        }

        holder.binding.ivCouponChecked.setVisibility(info.isChecked() ? View.VISIBLE : View.GONE);

    }

    @Override
    public void setCheckedPosition(Integer position) {
        mHelper.setCheckedPosition(position);
    }

    @Override
    public Integer getCheckedPosition() {
        return mHelper.getCheckedPosition();
    }

    @Override
    public void onAdapterNotifyChanged(int[] positions) {
        // Only the first given position is refreshed, and it is also passed as the payload. The
        // non-empty payload sends the bind down the check-mark-only path.
        notifyItemChanged(positions[0], positions[0]);
    }

    @Override
    public void onChecked(int position, boolean checked) {
        // Stores the flag that both bind paths read for the check mark.
        CouponListInfo info = getItem(position);
        info.setChecked(checked);
    }

    /**
     * Decision table: for rule type 0, disabled gives six, status 2 gives five, otherwise
     * condition 0 gives one and any other condition gives two. For any other rule type, status 2
     * gives four, otherwise three, and the disabled flag is ignored. For example, rule 0, enabled,
     * status 1, condition 0 gives bj_one.
     */
    private int getCouponBackground(int rule_type, int condition,
                                    int status,boolean isDisable) {
        //满减类
        if (rule_type == 0) {
            if(isDisable) {
                return R.drawable.icon_voucher_bj_six;
            }else if (2 == status) {
                return R.drawable.icon_voucher_bj_five;
            } else {
                if (condition == 0) {
                    return R.drawable.icon_voucher_bj_one;
                } else {
                    return R.drawable.icon_voucher_bj_two;
                }
            }

        } else {
            if (2 == status) {
                return R.drawable.icon_voucher_bj_four;
            }else{
                return R.drawable.icon_voucher_bj_three;
            }
        }
    }

}
