/*
 * Adds horizontal gaps between the columns of a RecyclerView laid out by a GridLayoutManager, with
 * a bit mask choosing inner gaps, outer edge gaps or both. Each inner gap is split into
 * half-spacing offsets on the two neighbouring items. Outer edges get their space from padding
 * added once to the RecyclerView itself, which horizontalPadding records. Any other layout manager
 * gets no offsets.
 */
package com.welraria.g2u.support.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Combine the flags with | into showDividers; the one-argument constructor sets both.
     */
    public static final int DIVIDER_BEGINNING_END = 1 << 0;
    public static final int DIVIDER_MIDDLE = 1 << 1;

    private int horizontalSpacing;
    private int showDividers;
    /**
     * Becomes nonzero once the parent has been padded, so the padding does not grow on every
     * layout pass.
     */
    private int horizontalPadding;

    public HorizontalSpacingItemDecoration(int dividerSpacing) {
        this(dividerSpacing, DIVIDER_BEGINNING_END | DIVIDER_MIDDLE);
    }

    public HorizontalSpacingItemDecoration(int dividerSpacing, int showDividers) {
        this.horizontalSpacing = dividerSpacing;
        this.showDividers = showDividers;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Integer division drops an odd pixel: a spacing of 9 gives 4 per side, so 8 between
        // neighbours.
        int halfSpacing = horizontalSpacing / 2;

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanCount = gridLayoutManager.getSpanCount();
            // With 3 spans this matches positions 0, 3, 6 and 2, 5, 8. The column comes from the
            // position alone, which matches the grid only when each item takes one span.
            if (itemPosition % spanCount == 0 || (itemPosition + 1) % spanCount == 0) {
                // Edge columns: pad the RecyclerView itself once for the outer side of the item
                if ((showDividers & DIVIDER_BEGINNING_END) != 0) {
                    if (horizontalPadding == 0) {
                        horizontalPadding = halfSpacing + parent.getPaddingLeft();
                        // Top and bottom padding are kept as declared.
                        parent.setPadding(horizontalPadding, parent.getPaddingTop(),
                                halfSpacing + parent.getPaddingRight(), parent.getPaddingBottom());
                        // Lets items draw into the added padding while scrolling instead of being
                        // cut off at its edge.
                        parent.setClipToPadding(false);
                    }
                }
                // The inner side of an edge item gets half the spacing, matching its neighbour.
                if ((showDividers & DIVIDER_MIDDLE) != 0) {
                    int column = itemPosition % spanCount;
                    // With 3 spans and spacing 8, column 0 gets (0, 4) and column 2 gets (4, 0);
                    // with 1 span both sides are 0.
                    outRect.set(column == 0 ? 0 : halfSpacing, 0,
                            column == spanCount - 1 ? 0 : halfSpacing, 0);
                }
            } else {
                if ((showDividers & DIVIDER_MIDDLE) != 0) {
                    outRect.set(halfSpacing, 0, halfSpacing, 0);
                }
            }
        }
    }
}
