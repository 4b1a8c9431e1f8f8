/*
 * Picks one video player inside a RecyclerView list and starts it when scrolling stops. onScrolled
 * records the visible position range from a LinearLayoutManager. onScrollStateChanged calls
 * autoPlayVideo once the list goes idle, so it uses the range from the most recent scroll.
 * autoPlayVideo starts the first child whose player is fully visible vertically; otherwise it
 * starts the child showing the largest share of screen height. startPlay remembers that player for
 * getLastPlayer.
 */
package com.welraria.g2u.support.listener;

import android.graphics.Rect;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welraria.g2u.utils.LogUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OnAutoVideoPlayScrollListener extends RecyclerView.OnScrollListener{

    private GSYBaseVideoPlayer mLastPlayer;
    /**
     * Set by onScrolled; visibleCount is last minus first plus one, so positions 3 to 5 give 3,
     * and it bounds the child loop in autoPlayVideo.
     */
    private int firstVisibleItem,lastVisibleItem,visibleCount;
    /**
     * True while dragging or settling and false once idle; it is only written in this class.
     */
    private boolean mScrollState;
    /**
     * View id looked up in each item view to find that item's player.
     */
    private @IdRes int mItemVideoId;

    public OnAutoVideoPlayScrollListener(@IdRes int videoId) {
        mItemVideoId = videoId;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                mScrollState = false;
                autoPlayVideo(recyclerView);
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                mScrollState = true;
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                mScrollState = true;
                break;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // The cast is unchecked, so the list must use a LinearLayoutManager or a subclass of it.
        LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
        firstVisibleItem = lm.findFirstVisibleItemPosition();
        lastVisibleItem = lm.findLastVisibleItemPosition();
        visibleCount = lastVisibleItem - firstVisibleItem + 1;
    }

    public void autoPlayVideo(RecyclerView recyclerView) {
        GSYBaseVideoPlayer player;
        float maxVisiblePercent = 0;
        int maxVisiblePercentIndex = -1;
        // Index i is a child index of the RecyclerView, from 0 up to visibleCount - 1, not an
        // adapter position.
        for (int i = 0 ; i < visibleCount ; i++ ) {
            View child = recyclerView.getChildAt(i);
            player = getChildVideoPlayer(child);
            if (player != null) {
                Rect rect = new Rect();
                player.getLocalVisibleRect(rect);
                int height = player.getHeight();
                // A local visible rect running from 0 to the player's full height means no part is
                // clipped vertically; the first such player is started and the method returns.
                if (rect.top == 0 && rect.bottom == height) { // 完全显示在垂直方向
                    LogUtil.d("完全展示了-------------->" + rect.bottom + " " + rect.top + " " + height +" " + i);
                    startPlay(player);
                    return ;
                } else {
                    int screenHeight = recyclerView.getResources().getDisplayMetrics().heightPixels;
                    // 获取当前item滑动时在屏幕上相对显示的百分比
                    float percent = (float) (rect.bottom - rect.top) / screenHeight;
                    LogUtil.d("没有完全展示-------------->" + rect.bottom + " " + rect.top + " " + height +" " + percent +" " + i);

                    // Only players whose visible bottom edge lies inside the screen compete.
                    // Because the comparison is strict, a tie keeps the earlier child.
                    if (rect.bottom > 0 && rect.bottom < screenHeight) {
                        // 记录屏幕上出现过的视频控件中百分比最高的一个，之后播放
                        if (percent > maxVisiblePercent) {
                            maxVisiblePercent = percent;
                            maxVisiblePercentIndex = i;
                        }
                    }
                }
            }
        }
        LogUtil.d("maxVisiblePercentIndex-------------->" + maxVisiblePercentIndex);
        // A value of -1 means no partly visible candidate was found, so nothing starts.
        if (maxVisiblePercentIndex >= 0){
            player = getChildVideoPlayer(recyclerView.getChildAt(maxVisiblePercentIndex));
            startPlay(player);
        }
    }

    /**
     * 获取每一项中的VideoPlayer
     * 如果你不按照我写的头布局来，修改这里就好了
     *
     * @param view itemView
     * @return VideoPlayer
     */
    private GSYBaseVideoPlayer getChildVideoPlayer(View view) {
        GSYBaseVideoPlayer player = null;
        if (view != null) {
            View childView = view.findViewById(mItemVideoId);
            if (childView != null && childView instanceof GSYBaseVideoPlayer)
                player = (GSYBaseVideoPlayer) childView;
        }
        return player;
    }

    private void startPlay(GSYBaseVideoPlayer player) {
        if(player == null){
            return ;
        }
        // Recorded before the state check, so a player that is not restarted still becomes the
        // last player.
        mLastPlayer = player;
        // Only the normal, error and paused states lead to startPlayLogic; a player in any other
        // state is left as it is.
        if (player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL
                || player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_ERROR) {
            player.startPlayLogic();
        } else if (player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PAUSE) {
            player.startPlayLogic();
        }
    }

    public GSYBaseVideoPlayer getLastPlayer() {
        return mLastPlayer;
    }
}
