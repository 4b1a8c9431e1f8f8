/*
 * Binds each entry into a data-binding row and puts the Today header on one row. applyDayPosition
 * finds the first entry that has an sdate and whose after-text from AnniversaryHelper is empty,
 * and treats that as today. The constructor runs it once, so a caller that changes the data must
 * call it again before notifying, or the header stays at the old index. Each row's action button
 * reports the entry at the row's adapter position when tapped.
 */
package com.welraria.g2u.ui.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAnniversaryListBinding;
import com.welraria.g2u.helper.AnniversaryHelper;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.utils.G;

import java.util.List;

/**
 * Upcoming important days: picture, name, date and how long until it, and an action button. A
 * "Today" header stands over the first of today's days.
 */
public class AnniversaryListAdapter extends AbstractRecyclerAdapter<AnniversaryDayEntry, RecyclerView.ViewHolder> {

    public interface AnniversaryActionListener {
        void onClickAction(AnniversaryDayEntry entry, int position);
    }

    /**
     * Returned for every row. It does not change which holder is created, since that is always a
     * FutureHolder.
     */
    private final int mViewType;
    /**
     * -1 means no entry matched, so no row shows the header.
     */
    private int mDayPosition = -1;
    private AnniversaryActionListener mActionListener;

    public AnniversaryListAdapter(List<AnniversaryDayEntry> data) {
        // The one-argument form uses view type 1.
        this(data, 1);
    }

    public AnniversaryListAdapter(List<AnniversaryDayEntry> data, int viewType) {
        super(data);
        mViewType = viewType;
        applyDayPosition();
    }

    public void setAnniversaryActionListener(AnniversaryActionListener listener) {
        mActionListener = listener;
    }

    /**
     * Finds the first of today's days, which gets the header.
     */
    public void applyDayPosition() {
        mDayPosition = -1;
        List<AnniversaryDayEntry> data = getData();
        for (int i = 0; i < data.size(); i++) {
            String sdate = data.get(i).getSdate();
            // Entries with an empty sdate are skipped. The first match ends the scan, so only the
            // earliest of several today entries gets the header.
            if (!TextUtils.isEmpty(sdate) && TextUtils.isEmpty(AnniversaryHelper.getAnniversaryDateAfterText(sdate))) {
                mDayPosition = i;
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAnniversaryListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_anniversary_list, parent, false);
        return new FutureHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, AnniversaryDayEntry entry) {
        // Holders of another type and null entries are left unbound.
        if (!(holder instanceof FutureHolder) || entry == null) {
            return;
        }
        ItemAnniversaryListBinding binding = ((FutureHolder) holder).binding;
        binding.setAnniversaryName(entry.getName());
        binding.setActionName(entry.getButtonText());
        binding.tvAnniversaryAction.setVisibility(TextUtils.isEmpty(entry.getButtonText()) ? View.GONE : View.VISIBLE);
        String sdate = entry.getSdate();
        binding.layoutAnniversaryListDate.setDateText(AnniversaryHelper.getAnniversaryDateText(false,
                entry.getType(), entry.getTypeName(), entry.getStartAt(), sdate));
        // An empty after-text shows the today label, the same test applyDayPosition uses to place
        // the header.
        String after = AnniversaryHelper.getAnniversaryDateAfterText(sdate);
        binding.layoutAnniversaryListDate.setDateAfterText(TextUtils.isEmpty(after)
                ? holder.itemView.getResources().getString(R.string.label_today) : after);
        // Visibility is set in both branches because holders are recycled. Without the else, a
        // reused row could keep the header.
        if (position == mDayPosition) {
            binding.tvAnniversaryHeader.setVisibility(View.VISIBLE);
            binding.tvAnniversaryHeader.setText(R.string.label_today);
        } else {
            binding.tvAnniversaryHeader.setVisibility(View.GONE);
        }
        G.loadDear(entry.getCoverUrl(), binding.ivAnniversaryImage);
        binding.tvAnniversaryAction.setOnClickListener(v -> {
            // Read at tap time, not at bind time, so rows shifted by inserts or removals still
            // report their current entry. NO_POSITION, for a row being removed, is ignored.
            int adapterPosition = holder.getAdapterPosition();
            if (mActionListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mActionListener.onClickAction(getItem(adapterPosition), adapterPosition);
            }
        });
        // Applies the binding variables now rather than on the next frame, so a recycled row does
        // not briefly show the previous entry.
        binding.executePendingBindings();
    }

    /**
     * Row holder over item_anniversary_list.
     */
    public static class FutureHolder extends DataBindingRecyclerHolder<ItemAnniversaryListBinding> {
        public FutureHolder(ItemAnniversaryListBinding binding) {
            super(binding);
        }
    }
}
