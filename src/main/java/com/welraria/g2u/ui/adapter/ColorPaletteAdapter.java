/*
 * Displays color swatches as rounded rectangles filled with each entity's color. Only the last
 * item gets a thin border, and a check mark follows the entity's pin flag. setCheckedPosition
 * moves the pin from the tracked position to a new one and refreshes both rows so the check mark
 * moves.
 */
package com.welraria.g2u.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.entity.AddColorEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.widgets.dradable.RoundRectDrawable;

import java.util.List;

public class ColorPaletteAdapter extends BaseRecyclerAdapter<AddColorEntity> {

    /**
     * Starts at 0 by field default, so the first setCheckedPosition call clears the pin on item 0.
     * A negative value means nothing is pinned.
     */
    private int currentCheckedPosition;

    public ColorPaletteAdapter(Activity context, List<AddColorEntity> list) {
        super(context, list);
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_color_fixed, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        final AddColorEntity data = getCards().get(position);
        int radius = holder.itemView.getResources().getDimensionPixelSize(R.dimen.color_palette_radius);
        // Only the final position is stroked with colorD2. With 10 items that is position 9.
        GradientDrawable radiusDrawable = getRadiusDrawable(data.getColor(), holder.itemView.getResources().getColor(R.color.colorD2), radius,position == getItemCount()- 1 );
        ColorHolder colorHolder = (ColorHolder) holder;
        colorHolder.ivColor.setImageDrawable(radiusDrawable);
        colorHolder.ivColorChecked.setVisibility(data.isPin() ? View.VISIBLE : View.GONE);
        // Reports the entity and the bind-time position to the listener.
        holder.itemView.setOnClickListener(v -> getOnItemClickListener().onItemClick(v, data, position));
    }

    private RoundRectDrawable getShapeRadiusDrawable(int dimen, int defColor, int strokeColor, int radius) {
        RoundRectDrawable roundRectDrawable = new RoundRectDrawable();
        roundRectDrawable.setColor(strokeColor);
        roundRectDrawable.setRadius(radius);
        return roundRectDrawable;
    }

    /**
     * Builds a new drawable per bind: fill color and corner radius always, plus a 1dp stroke when
     * isLastPos is true.
     */
    @SuppressLint("WrongConstant")
    private GradientDrawable getRadiusDrawable(int defColor,  int strokeColor, int radius, boolean isLastPos) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(defColor);
        drawable.setCornerRadius(radius);
        if (isLastPos) {
            drawable.setStroke(DensityUtil.dip2px(1),  strokeColor);
        }
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        return drawable;
    }


    /**
     * All binding is done in the adapter's onBindViewHolder, so this holder's own bind method is
     * left empty.
     */
    static class ColorHolder extends RecyclerViewHolder {

        ImageView ivColor;
        ImageView ivColorChecked;

        public ColorHolder(View itemView) {
            super(itemView);
            this.ivColor = (ImageView) itemView.findViewById(R.id.iv_color);
            this.ivColorChecked = (ImageView) itemView.findViewById(R.id.iv_color_checked);
        }

        @Override
        public void onBindViewHolder(int position) {

        }
    }

    /**
     * For example, with current 2 and a call with 5, item 2 is unpinned and item 5 pinned, and
     * both rows rebind. A call with -1 clears the current pin and leaves nothing pinned.
     */
    public void setCheckedPosition(int position) {
        if(currentCheckedPosition >= 0) {
            getCards().get(currentCheckedPosition).setPin(false);
            notifyItemChanged(currentCheckedPosition);
        }

        if(position >= 0) {
            getCards().get(position).setPin(true);
            notifyItemChanged(position);
        }
        currentCheckedPosition = position;
    }

}
