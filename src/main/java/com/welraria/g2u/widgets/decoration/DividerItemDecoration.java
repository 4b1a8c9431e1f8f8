/*
 * getItemOffsets reserves the divider's height below each item except the last, and onDraw paints
 * the drawable across the list's inner width in that space for each visible child. The height
 * comes from the drawable, with 1px when it has none.
 */
package com.welraria.g2u.widgets.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the given drawable as a line under every row of a vertical list but the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerItemDecoration(Context context, @DrawableRes int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
    }

    private int dividerHeight() {
        int h = mDivider != null ? mDivider.getIntrinsicHeight() : 0;
        // Drawables without an intrinsic height, such as plain colours, report -1 and get 1px.
        return h > 0 ? h : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) return;
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Children with no adapter position and the last item get no divider.
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts below the child's bottom margin, inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the bottom is offset, and the last item gets none.
        outRect.set(0, 0, 0, position == state.getItemCount() - 1 ? 0 : dividerHeight());
    }
}
