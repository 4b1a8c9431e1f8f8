/*
 * Shows a list of share targets, each with an icon and an optional label taken from a
 * ShareMediaInfo. Item taps go to the base adapter's item click listener along with the tapped
 * info and position. Icon size is applied when a holder is created, and the label top margin is
 * applied when it is bound. A size of zero keeps the layout's icon size, and a margin of zero
 * falls back to the margin_top_share_item dimension.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.List;

public class ThirdMediaAdapter extends BaseRecyclerAdapter<ShareMediaInfo> {

    private int mItemMarginTop;

    private int mItemImageSize;


    public ThirdMediaAdapter(Activity activity, final ShareMediaInfo[] media) {
        // Arrays.asList gives a fixed-size list backed by the given array, so the list cannot grow
        // or shrink.
        this(activity, Arrays.asList(media));
    }

    public ThirdMediaAdapter(Activity activity, List<ShareMediaInfo> medias) {
        super(activity, medias);
    }

    /**
     * Read only in the ViewHolder constructor, so a new size only affects holders created after
     * this call.
     */
    public void setItemImageSize(int itemImageSize) {
        mItemImageSize = itemImageSize;
    }

    public void setItemMarginTop(int itemMarginTop) {
        mItemMarginTop = itemMarginTop;
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_third, parent, false));
    }

    protected class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.iv_item_third_logo)
        ImageView iv_item_third_logo;

        @BindView(R.id.tv_item_third)
        TextView tv_item_third;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);

            if (mItemImageSize > 0) {
                // Builds LinearLayout params from the current ones and sets both sides to
                // mItemImageSize; for example, 120 gives a 120 by 120 px logo.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iv_item_third_logo.getLayoutParams());
                layoutParams.width = mItemImageSize;
                layoutParams.height = mItemImageSize;
                iv_item_third_logo.setLayoutParams(layoutParams);
            }
        }

        @Override
        public void onBindViewHolder(int position) {
            ShareMediaInfo mediaInfo = getCards().get(position);
            // A negative label id hides the label, zero shows an empty label, and a positive id
            // sets the text and the top margin.
            if (mediaInfo.getLabelResId() < 0) {
                tv_item_third.setVisibility(View.GONE);
            } else if (mediaInfo.getLabelResId() == 0) {
                tv_item_third.setVisibility(View.VISIBLE);
                tv_item_third.setText("");
            } else {
                tv_item_third.setVisibility(View.VISIBLE);
                tv_item_third.setText(mediaInfo.getLabelResId());
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tv_item_third.getLayoutParams();
                if (mItemMarginTop > 0) {
                    layoutParams.topMargin = mItemMarginTop;
                } else {
                    layoutParams.topMargin = itemView.getResources().getDimensionPixelSize(R.dimen.margin_top_share_item);
                }
            }
            iv_item_third_logo.setBackgroundResource(mediaInfo.getIconResId());

            // A zero color id leaves whatever color the view already has.
            if (mediaInfo.getTextColorResId() != 0) {
                tv_item_third.setTextColor(itemView.getResources().getColor(mediaInfo.getTextColorResId()));
            }

            // Set again on every bind so a tap reports this position's ShareMediaInfo.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(v, mediaInfo, position);
                    }
                }
            });
        }
    }
}
