/*
 * Scroll listener that decides when a list has scrolled near its end and should fetch more,
 * driving a small state machine over LoadingState. Each scroll is first forwarded to an optional
 * second listener. Unless the state is TheOver or TheErrorEnd, it then reads the last visible
 * position from the layout manager and compares it with the item count. From any state other than
 * TheEnd or Loading, it moves to Loading and calls onState, then onLoadMore. Scrolling alone never
 * leaves Loading, and setLoadingState does not call onState.
 */
package com.welraria.g2u.widgets.loading;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public abstract class OnRecyclerViewScrollListener extends RecyclerView.OnScrollListener implements OnLoadingMoreListener {

  public static final String TAG = "OnRecyclerViewScrollListener";

  private static enum LayoutManagerType {
    LINEAR_LAYOUT,
    GRID_LAYOUT,
    STAGGERED_GRID_LAYOUT
  }

  /**
   * Sets how close to the end, in items, the last visible position must come before a load starts;
   * it is also the margin used to leave TheEnd.
   */
  private int mMixItemCount = 6;
  /**
   * Lists with fewer items than this never trigger a load.
   */
  private int mBaseTotalItemCount = 20;

  private RecyclerView.OnScrollListener mOnScrollListener;

  private int[] lastPositions;
  private int lastVisibleItemPosition;
  private LayoutManagerType mLayoutManagerType;
  private LoadingState mLoadingState = LoadingState.Idle;

  public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
    mOnScrollListener = onScrollListener;
  }

  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (mOnScrollListener != null) {
      mOnScrollListener.onScrollStateChanged(recyclerView, newState);
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    if (mOnScrollListener != null) {
      mOnScrollListener.onScrolled(recyclerView, dx, dy);
    }
    if (getLoadingState() == LoadingState.TheOver
        || getLoadingState() == LoadingState.TheErrorEnd) {
      return;
    }
    // In TheEnd, scrolling back out of the end zone returns to Idle. For example, with 40 items
    // and a margin of 6, a last visible position of 34 or less resets it.
    if (getLoadingState() == LoadingState.TheEnd) {
      int totalItemCount = recyclerView.getLayoutManager().getItemCount();
      updateLastVisibleItemPosition(recyclerView.getLayoutManager());
      if (lastVisibleItemPosition <= totalItemCount - mMixItemCount) {
        setLoadingState(LoadingState.Idle);
        onState(getLoadingState());
      }
    } else if (getLoadingState() == LoadingState.Loading) {
      // Loading
    } else {
      int totalItemCount = recyclerView.getLayoutManager().getItemCount();
      updateLastVisibleItemPosition(recyclerView.getLayoutManager());
      // With the defaults, 20 items start a load once position 14 is visible (14 >= 20 - 6), while
      // 19 items never load however far they are scrolled.
      if (lastVisibleItemPosition >= totalItemCount - mMixItemCount && totalItemCount >= mBaseTotalItemCount) {
        setLoadingState(LoadingState.Loading);
        onState(getLoadingState());
        onLoadMore();
      }
    }
  }

  public void setBaseTotalItemCount(int baseTotalItemCount) {
    mBaseTotalItemCount = baseTotalItemCount;
  }

  public int getBaseTotalItemCount() {
    return mBaseTotalItemCount;
  }

  public int getMixItemCount() {
    return mMixItemCount;
  }

  public void setMixItemCount(int mixItemCount) {
    mMixItemCount = mixItemCount;
  }

  public LoadingState getLoadingState() {
    return mLoadingState;
  }

  public void setLoadingState(LoadingState loadingState) {
    mLoadingState = loadingState;
  }

  private void updateLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager == null) {
      return;
    }
    // GridLayoutManager is tested before LinearLayoutManager because it extends it; the detected
    // type is cached for later scrolls.
    if (mLayoutManagerType == null) {
      if (layoutManager instanceof GridLayoutManager) {
        mLayoutManagerType = LayoutManagerType.GRID_LAYOUT;
      } else if (layoutManager instanceof LinearLayoutManager) {
        mLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT;
      } else if (layoutManager instanceof StaggeredGridLayoutManager) {
        mLayoutManagerType = LayoutManagerType.STAGGERED_GRID_LAYOUT;
      } else {
        throw new RuntimeException(
            "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
      }
    }
    switch (mLayoutManagerType) {
      case LINEAR_LAYOUT:
        lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        break;
      case GRID_LAYOUT:
        lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        break;
      case STAGGERED_GRID_LAYOUT:
        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
        // The position array is sized from the span count on first use and reused afterwards.
        if (lastPositions == null) {
          lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
        }
        staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
        lastVisibleItemPosition = findMax(lastPositions);
        break;
    }
  }

  /**
   * Staggered grids report one last position per span, and the largest is taken as the list's last
   * visible item; for example, {11, 13, 12} gives 13.
   */
  private int findMax(int[] lastPositions) {
    int max = lastPositions[0];
    for (int value : lastPositions) {
      if (value > max) {
        max = value;
      }
    }
    return max;
  }
}
