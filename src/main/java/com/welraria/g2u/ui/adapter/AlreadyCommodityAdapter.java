/*
 * Binds one row per order, showing the cover and name of the first order item's product and a line
 * with the purchase date. Orders with status 2 or 3 also show a time-limit tag and a text built
 * from the purchase date and the product's end time. Other statuses hide the tag and show the
 * purchase date alone.
 */
package com.welraria.g2u.ui.adapter;

import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAlreadyBuyInfoBinding;
import com.welraria.g2u.model.ProductInfo;
import com.welraria.g2u.model.transaction.OrderInfo;
import com.welraria.g2u.model.transaction.OrderItemInfo;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.G;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.List;

public class AlreadyCommodityAdapter extends DataBindingRecyclerAdapter<OrderInfo, ItemAlreadyBuyInfoBinding> {


    public AlreadyCommodityAdapter(List<OrderInfo> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemAlreadyBuyInfoBinding> holder, int position, OrderInfo item) {
        List<OrderItemInfo> orderItems = item.getItems();
        OrderItemInfo orderItemInfo = null;
        // Only the first order item is used; a null or empty list leaves productInfo null, so the
        // cover gets an empty string and the name is blank.
        if (orderItems != null && orderItems.size() > 0){
            orderItemInfo = orderItems.get(0);
        }
        ProductInfo productInfo = null;
        if (orderItemInfo != null){
            productInfo = orderItemInfo.getProduct();
        }
        G.loadDear(productInfo == null ? "" : productInfo.getCover_url(),holder.binding.ivCommodityImage);
        holder.binding.tvCommodityName.setText(productInfo != null ? productInfo.getDisplay_name() : "");
        boolean overDue = 3 == item.getStatus();
        boolean expired = 2 == item.getStatus();
        // Status 3 sets overDue and 2 sets expired: the tag is checked only for 2 and the name
        // only for 3.
        if (overDue || expired) {
            holder.binding.tvTagTimeLimit.setVisibility(View.VISIBLE);
            holder.binding.tvTagTimeLimit.setChecked(!overDue);
            holder.binding.tvCommodityName.setChecked(overDue);
            String buyTime = DateUtil.format(R.string.date_yyyy_mm_dd_cn, DateUtil.second2Millis(item.getCreated_time()));
            // endTime is 0 when no product exists; any endTime not above 0 picks
            // format_deadline_time, and String.format ignores the surplus deadline argument if
            // that string uses only one.
            long endTime = productInfo == null ? 0 : DateUtil.second2Millis(productInfo.getEnd_time());
            String deadline = DateUtil.format(R.string.date_yyyy_mm_dd_cn, endTime);
            String text = String.format(holder.itemView.getResources().getString(endTime > 0 ? R.string.format_deadline_time_range : R.string.format_deadline_time), buyTime, deadline);
            holder.binding.tvLayoutBuyTime.setText(text);
        } else {
            holder.binding.tvTagTimeLimit.setVisibility(View.GONE);
            // Cleared here since a recycled row may still hold the checked name of an overDue
            // order.
            holder.binding.tvCommodityName.setChecked(false);
            String buyTime = DateUtil.format(R.string.date_yyyy_mm_dd_cn, DateUtil.second2Millis(item.getCreated_time()));
            String text = String.format(holder.itemView.getResources().getString(R.string.format_buy_time), buyTime);
            holder.binding.tvLayoutBuyTime.setText(text);
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_already_buy_info;
    }
}
