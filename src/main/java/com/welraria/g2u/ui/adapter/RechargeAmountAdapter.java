/*
 * Lists recharge packages as single-choice tiles. SingleCheckableHelper holds the checked position
 * and works through this adapter's callbacks: onChecked stores the flag on the RechargeInfo, and
 * onAdapterNotifyChanged redraws a row. Each bind reads that flag back. The first-charge flag,
 * fixed at construction, switches every tile between two styles. The first-charge style shows the
 * first badge and the extra-coins line and uses the selected state. The normal style shows a
 * placeholder and uses the checked state.
 */
package com.welraria.g2u.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemRechargeAmountBinding;
import com.welraria.g2u.model.transaction.RechargeInfo;
import com.welraria.g2u.utils.RMBUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.helper.checkable.SingleCheckableAdapter;
import com.alnorio.helper.checkable.SingleCheckableHelper;

import java.util.List;

public class RechargeAmountAdapter extends DataBindingRecyclerAdapter<RechargeInfo, ItemRechargeAmountBinding> implements SingleCheckableAdapter {
    private SingleCheckableHelper mHelper;
    /**
     * Fixed for the adapter's lifetime; every tile is styled from it on each bind.
     */
    private boolean mFirstCharge;

    public RechargeAmountAdapter(List<RechargeInfo> dataList, boolean firstCharge) {
        super(dataList);
        mFirstCharge = firstCharge;

        // The helper is given this adapter as its SingleCheckableAdapter, whose onChecked and
        // onAdapterNotifyChanged are implemented below.
        mHelper = new SingleCheckableHelper(this);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recharge_amount;
    }

    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder<ItemRechargeAmountBinding> holder, int position, RechargeInfo data) {
        float rmb = data.getRmb_amount();
        boolean isChecked = data.isChecked();

        holder.binding.tvRechargeAmountBg.setSelected(isChecked);
        // First-charge tiles mark the price texts as selected and clear checked, while normal
        // tiles do the reverse. Setting both states on every bind stops a recycled row from
        // keeping a state left over from the other style.
        if (mFirstCharge) {
            holder.binding.tvRechargeRmb.setSelected(isChecked);
            holder.binding.tvRechargeRmb.setChecked(false);

            holder.binding.tvRechargeAmount.setSelected(isChecked);
            holder.binding.tvRechargeAmount.setChecked(false);
        } else {
            holder.binding.tvRechargeRmb.setSelected(false);
            holder.binding.tvRechargeRmb.setChecked(isChecked);

            holder.binding.tvRechargeAmount.setSelected(false);
            holder.binding.tvRechargeAmount.setChecked(isChecked);
        }
        holder.binding.tvRechargeOriginal.setChecked(isChecked);
        holder.binding.tvRechargeDearMoney.setChecked(isChecked);

        holder.binding.tvRechargePlaceholder.setVisibility(mFirstCharge ? View.GONE : View.VISIBLE);
        holder.binding.ivRechargeFirst.setVisibility(mFirstCharge ? View.VISIBLE : View.GONE);
        holder.binding.tvRechargeOriginal.setVisibility(mFirstCharge ? View.VISIBLE : View.GONE);
        // The extra-coins text is set on every bind even when the view is hidden, so it is already
        // current if the style shows it.
        holder.binding.tvRechargeOriginal.setText(String.format(holder.itemView.getResources().getString(R.string.format_add_dear_coins), data.getFirst_extra_face_amount()));

        holder.binding.tvRechargeRmb.setText(R.string.label_rmb);
        // The amount text is the float RMB amount formatted by RMBUtil.formatYuan, next to the
        // fixed RMB label.
        holder.binding.tvRechargeAmount.setText(RMBUtil.formatYuan(rmb));
        holder.binding.tvRechargeDearMoney.setText(String.format(holder.itemView.getResources().getString(R.string.format_dear_money), data.getFace_amount()));
    }

    @Override
    public DataBindingRecyclerHolder<ItemRechargeAmountBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setCheckedPosition(Integer checkedPosition) {
        mHelper.setCheckedPosition(checkedPosition);
    }

    @Override
    public Integer getCheckedPosition() {
        return mHelper.getCheckedPosition();
    }

    @Override
    public void onAdapterNotifyChanged(int[] positions) {
        // Only the row at positions[0] is refreshed.
        notifyItemChanged(positions[0]);
    }

    @Override
    public void onChecked(int position, boolean checked) {
        // Writes the flag that onBindViewHolder reads; the position must be a valid index into the
        // data list.
        RechargeInfo info = getData().get(position);
        info.setChecked(checked);
    }
}
