/*
 * Turns RecyclerView drag and swipe gestures into calls on two optional listener interfaces
 * through an ItemTouchHelper callback. attachToRecyclerView reads the scroll orientation from the
 * layout manager, builds this callback with it and attaches a new ItemTouchHelper.
 * getMovementFlags then allows dragging along the scroll axis and swiping across it. A null move
 * listener turns off dragging and long-press drag, and a null swipe listener turns off swiping.
 * swap gives an AbstractRecyclerAdapter a ready body for onItemMove.
 */
package com.welraria.g2u.helper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.Collections;

/**
 * 移动和滑动的ItemTouchHelper
 *
 */

public class MoveSwipeItemTouchHelper extends ItemTouchHelper.Callback {

    private ItemMoveAdapter mItemMoveAdapter;
    private ItemSwipeAdapter mItemSwipeAdapter;

    /**
     * Only compared with LinearLayoutManager.VERTICAL, so any other value gives the horizontal
     * flag layout.
     */
    private int mOrientation;

    /**
     * onItemMove gets adapter positions and must reorder the data and notify the adapter itself,
     * for example through swap.
     */
    public interface ItemMoveAdapter {
        void onItemMove(int fromPosition, int toPosition);

        boolean isLongPressDragEnabled();
    }

    public interface OnStartDragCallback {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    public interface ItemSwipeAdapter {

        void onItemSwipe(int position, int direction);
    }

    public MoveSwipeItemTouchHelper(ItemMoveAdapter adapter, ItemSwipeAdapter swipeAdapter) {
        // Without an explicit orientation the vertical flag layout is used.
        this(adapter, swipeAdapter, LinearLayoutManager.VERTICAL);
    }

    public MoveSwipeItemTouchHelper(ItemMoveAdapter adapter,
                                    ItemSwipeAdapter swipeAdapter,
                                    int orientation) {
        this.mItemMoveAdapter = adapter;
        this.mItemSwipeAdapter = swipeAdapter;
        this.mOrientation = orientation;
    }

    /**
     * @param recyclerView 需要绑定的RcecyclerView
     * @param adapter      拖拽的适配器
     * @param swipeAdapter 滑动的适配器
     */
    public static ItemTouchHelper attachToRecyclerView(RecyclerView recyclerView, ItemMoveAdapter adapter, ItemSwipeAdapter swipeAdapter) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Stays vertical when the layout manager is neither kind or is null; GridLayoutManager
        // extends LinearLayoutManager, so the first branch covers it.
        int orientation = LinearLayoutManager.VERTICAL;
        if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
        }
        MoveSwipeItemTouchHelper callback = new MoveSwipeItemTouchHelper(adapter, swipeAdapter, orientation);

        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        // The helper is returned so the caller can keep it, for example to call startDrag itself.
        return helper;
    }

    /**
     * 交换data的数据并notify
     */
    public static void swap(AbstractRecyclerAdapter adapter, int fromPosition, int toPosition) {
        // getData must return a modifiable list, and both positions must be in range or
        // Collections.swap throws; only the two entries trade places.
        Collections.swap(adapter.getData(), fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Example: a vertical list drags with UP/DOWN and swipes with START/END; a horizontal one
        // uses the reverse pairs.
        int dragFlags = mOrientation == LinearLayoutManager.VERTICAL
                ? ItemTouchHelper.DOWN | ItemTouchHelper.UP
                : ItemTouchHelper.START | ItemTouchHelper.END;
        int swipeFlags = mOrientation == LinearLayoutManager.VERTICAL
                ? ItemTouchHelper.START | ItemTouchHelper.END
                : ItemTouchHelper.DOWN | ItemTouchHelper.UP;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        if (mItemMoveAdapter != null) {
            // Returning true tells ItemTouchHelper the move was applied; false leaves the dragged
            // item where it was.
            mItemMoveAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (mItemSwipeAdapter != null) {
            // direction is one of the swipe flags allowed by getMovementFlags; the listener has to
            // update the adapter for the swiped item.
            mItemSwipeAdapter.onItemSwipe(viewHolder.getAdapterPosition(), direction);
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Swiping is allowed only while a swipe listener exists.
        return mItemSwipeAdapter != null;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The listener decides about long-press drag, but only when one was supplied.
        if (mItemMoveAdapter == null) return false;
        return mItemMoveAdapter.isLongPressDragEnabled();
    }
}
