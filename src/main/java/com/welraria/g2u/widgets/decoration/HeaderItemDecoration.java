/*
 * Item decoration that draws a given header view onto the list canvas and reserves space around
 * each item equal to that header's measured size. The header must be measured before the list lays
 * out, or the reserved space is zero.
 */
package com.welraria.g2u.widgets.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration
{
    private View mHeaderView;

    public HeaderItemDecoration(View headerView)
    {
        mHeaderView = headerView;
    }

    public void setHeaderView(View headerView)
    {
        this.mHeaderView = headerView;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
    {
        // Draws the header wherever its own layout position places it on the canvas, beneath the
        // items, because this is onDraw rather than onDrawOver.
        mHeaderView.draw(c);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // Applied to every child, this adds the header's measured width on the right and its
        // height on the bottom of each item, e.g. a 1080×200 header adds 200px below each row.
        outRect.set(0, 0, mHeaderView.getMeasuredWidth(), mHeaderView.getMeasuredHeight());
    }
}
