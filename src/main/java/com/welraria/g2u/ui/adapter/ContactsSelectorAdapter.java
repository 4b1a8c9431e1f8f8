/*
 * Binds each contact's name and avatar into rows built in code with no layout file, and gives the
 * sticky-header decoration each item's local letter as its header id and header text. A new header
 * is drawn where the letter changes from the previous row. No click listener is set here.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welraria.g2u.R;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.utils.G;

import java.util.List;

/**
 * Phone contacts to pick one from: avatar and name, grouped under sticky letter headers.
 */
public class ContactsSelectorAdapter
        extends AbstractRecyclerAdapter<AddAnniversaryModel.AnniversaryData, ContactsSelectorAdapter.Holder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    public ContactsSelectorAdapter(List<AddAnniversaryModel.AnniversaryData> data) {
        super(data);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder builds its own row views, so nothing is inflated.
        return new Holder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, AddAnniversaryModel.AnniversaryData item) {
        holder.name.setText(item.getNickname());
        // A local avatar comes first and then the cover url. When both are empty the default icon
        // is set without a load.
        String avatar = !TextUtils.isEmpty(item.getLocalAvatar()) ? item.getLocalAvatar() : item.getCover_url();
        if (TextUtils.isEmpty(avatar)) {
            holder.avatar.setImageResource(R.drawable.icon_21_anniversary_default);
        } else {
            G.loadDear(avatar, holder.avatar, R.drawable.icon_21_anniversary_default);
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Rows share a header while their local letters are equal and adjacent.
        return getItem(position).getLocalLetter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_letter_header, parent, false);
        // An empty anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView letter = holder.itemView.findViewById(R.id.tv_letter_header);
        if (letter != null) {
            // If the header layout has no tv_letter_header, the header stays blank instead of
            // failing.
            letter.setText(String.valueOf(getItem(position).getLocalLetter()));
        }
    }

    /**
     * One contact row.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        Holder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            // The pixel size of one dp, which every size below multiplies. At density 2.0 it is 2,
            // so the row is 112 px tall. The int cast truncates, so at density 1.5 it is 1 and the
            // row is 56 px.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            // Uses RecyclerView.LayoutParams because the row is a direct child of the
            // RecyclerView. The row is full width and 56 dp high.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 56 * dp));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(16 * dp, 0, 16 * dp, 0);
            row.setBackgroundColor(Color.WHITE);
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A fixed 40 by 40 dp square. CENTER_CROP fills it without stretching the image.
            row.addView(avatar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            name.setTextColor(0xFF333333);
            // Zero width with weight 1 lets the name take the space left after the avatar and its
            // 12 dp margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            lp.leftMargin = 12 * dp;
            row.addView(name, lp);
        }
    }
}
