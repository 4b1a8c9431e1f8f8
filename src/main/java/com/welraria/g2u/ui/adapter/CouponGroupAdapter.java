/*
 * Shows a coupon list split into two groups under sticky headers: the data list holds the
 * available coupons first and the unavailable ones after, with both counts given at construction.
 * getHeaderId maps each position to one of two header ids using the boundary at mAvailableSize, so
 * the sticky-headers adapter groups rows by it. onBindHeaderViewHolder fills each header with that
 * group's count. Item binding reuses the parent's binding, then hides the go-use button and shows
 * a divider only under the last available coupon.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemCouponListBinding;
import com.welraria.g2u.databinding.LayoutCouponHeaderBinding;
import com.welraria.g2u.model.coupon.CouponListInfo;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.List;

public class CouponGroupAdapter extends CouponAdapter implements StickyRecyclerHeadersAdapter<DataBindingRecyclerHolder<LayoutCouponHeaderBinding>> {

    private final int TYPE_AVAILABLE_HEADER = 0;

    private final int TYPE_UNAVAILABLE_HEADER = 1;

    private int mAvailableSize;

    private int mUnavailableSize;

    public CouponGroupAdapter(Context context, List<CouponListInfo> data, int availableSize, int unavailableSize) {
        super(context, data, null);
        this.mAvailableSize = availableSize;
        this.mUnavailableSize = unavailableSize;
    }

    @Override
    public long getHeaderId(int position) {
        // With no unavailable coupons every row gets the available header id, even past
        // mAvailableSize; e.g. sizes 3 and 2 give id 0 for positions 0-2 and id 1 for positions
        // 3-4.
        if (mUnavailableSize > 0 && position >= mAvailableSize) {
            return TYPE_UNAVAILABLE_HEADER;
        }

        return TYPE_AVAILABLE_HEADER;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemCouponListBinding> holder, int position, CouponListInfo listInfo) {
        super.onBindViewHolder(holder, position, listInfo);
        holder.binding.tvCouponGoUse.setVisibility(View.GONE);
        // The divider appears only under the last available row, and only when both groups are
        // non-empty; e.g. sizes 3 and 2 put it at position 2.
        boolean dividerVisible = mAvailableSize > 0 && mUnavailableSize > 0 && position == (mAvailableSize - 1);
        holder.binding.dividerItemCoupon.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public DataBindingRecyclerHolder<LayoutCouponHeaderBinding> onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutCouponHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_coupon_header, parent, false);
        return new DataBindingRecyclerHolder<>(binding);
    }

    @Override
    public void onBindHeaderViewHolder(DataBindingRecyclerHolder<LayoutCouponHeaderBinding> holder, int position) {
        // Uses the same position boundary as getHeaderId to pick the group's format string and
        // count, and the count is the single format argument.
        boolean unavailable = position >= mAvailableSize;
        @StringRes int strID = unavailable ? R.string.format_coupon_unavailable : R.string.format_coupon_available;
        int count = unavailable ? mUnavailableSize : mAvailableSize;
        String text = String.format(holder.itemView.getResources().getString(strID), count);
        holder.binding.tvCouponHeader.setText(text);
    }


}
