/*
 * Reuses AnniversaryListAdapter's future-anniversary row for the message center. Every row is
 * forced to view type 2 and created as a restyled holder. After the parent binds a row, the
 * trailing text of the date line is replaced by a message-center text from AnniversaryHelper,
 * which depends on whether the entry has an account id. applyDayPosition is overridden to do
 * nothing.
 */
package com.welraria.g2u.ui.adapter;

import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAnniversaryListBinding;
import com.welraria.g2u.helper.AnniversaryHelper;
import com.welraria.g2u.model.AnniversaryDayEntry;

import java.util.List;

public class MessageCenterAnniversaryAdapter extends AnniversaryListAdapter {

    public MessageCenterAnniversaryAdapter(List<AnniversaryDayEntry> dataList) {
        // The 2 passed here is the same value getItemViewType returns for every row.
        super(dataList, 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAnniversaryListBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_anniversary_list, parent, false);
        return new AnniversaryHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, AnniversaryDayEntry entry) {
        super.onBindViewHolder(holder, position, entry);
        // onCreateViewHolder here only ever returns AnniversaryHolder, so this check passes for
        // every row created by this adapter.
        if (holder instanceof AnniversaryHolder) {
            // A positive account id marks the anniversary as belonging to the current user, which
            // changes the text AnniversaryHelper returns.
            boolean isMyselfDear = entry.getAccountId() > 0;
            String sdate = AnniversaryHelper.getMessageAnniversaryText(entry.getSdate(), isMyselfDear);
            ((AnniversaryHolder) holder).binding.layoutAnniversaryListDate.setDateAfterText(sdate);
        }
    }

    @Override
    public void applyDayPosition() {
    }

    @Override
    public int getItemViewType(int position) {
        return 2;
    }

    /**
     * Restyles the future-anniversary row once, at construction rather than on each bind. It adds
     * an outline stroke to the image card, sets horizontal padding on the row and on the info
     * block, and clears the right margin of the action label.
     */
    static class AnniversaryHolder extends FutureHolder {

        public AnniversaryHolder(ItemAnniversaryListBinding binding) {
            super(binding);
            Resources resources = itemView.getResources();
            binding.cardAnniversaryImage.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.border_width_anniversary));
            binding.cardAnniversaryImage.setStrokeColor(resources.getColor(R.color.colorDivider));
            int padding = resources.getDimensionPixelSize(R.dimen.padding_message_anniversary);
            int paddingContent = resources.getDimensionPixelSize(R.dimen.padding_message_anniversary_content);
            itemView.setPadding(padding, itemView.getPaddingTop(), padding, itemView.getPaddingBottom());
            binding.layoutAnniversaryInfo.setPadding(paddingContent,
                    binding.layoutAnniversaryInfo.getPaddingTop(),
                    paddingContent,
                    binding.layoutAnniversaryInfo.getPaddingBottom());
            ViewGroup.LayoutParams lp = binding.tvAnniversaryAction.getLayoutParams();
            // Only margin-capable layout params are changed; any other kind is left as it is.
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.rightMargin = 0;
            }
        }
    }
}
