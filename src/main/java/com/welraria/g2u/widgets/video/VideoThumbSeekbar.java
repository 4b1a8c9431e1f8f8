/*
 * A deprecated RelativeLayout that overlays a cut-rectangle timeline on a horizontal RecyclerView
 * of thumbnails and reports the selected span in milliseconds to an OnSeekListener. setDataSource
 * reads the duration through MediaMetadataRetrieverCompat and allots one frame per second, which
 * fixes the milliseconds-per-pixel scale. thumb() then decodes frames on an io thread and passes
 * them to the adapter when it implements FrameAdapterHelper. The private OnThumbScrollListener
 * tracks the scroll position by summing dx values rather than asking the RecyclerView, and turns
 * that sum plus the timeline rect width into start and end times. setAdapter and setDataSource
 * must precede thumb().
 */
package com.welraria.g2u.widgets.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Deprecated
public class VideoThumbSeekbar extends RelativeLayout implements VideoThumbTimelineView.OnCutRectWidthChangedListener {
    //视频总时长毫秒数
    protected long                  mDurationTimeMillis;
    private RecyclerView         mThumbRecyclerView;
    protected int                mFrameCount;
    protected VideoThumbTimelineView mThumbTimelineView;
    /**
     * Milliseconds per pixel of thumb content; it stays 0 until setFrameCount runs, which
     * setCutRectMillis checks for.
     */
    protected float              mPxMillis;
    private OnThumbScrollListener mOnThumbScrollListener;
    protected OnSeekListener mOnSeekListener;
    /**
     * Shared by setDataSource on the caller's thread and the decode loop on the io thread.
     */
    private MediaMetadataRetrieverCompat mmr               = new MediaMetadataRetrieverCompat();
    private Subscription mThumbSubscription;

    public VideoThumbSeekbar(Context context) {
        this(context, null);
    }

    public VideoThumbSeekbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoThumbSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    /** 初始化 */
    protected void initView(Context context) {
        mThumbTimelineView = new VideoThumbTimelineView(context);
        int bg_thumb = getResources().getColor(R.color.bg_video_thumb);
        setBackgroundColor(Color.TRANSPARENT);
        mThumbTimelineView.setTimelineColor(bg_thumb);
        mThumbTimelineView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        mThumbRecyclerView = new RecyclerView(context);
        mThumbRecyclerView.setClipChildren(false);
        mThumbRecyclerView.setClipToPadding(false);
        mThumbRecyclerView.setBackgroundColor(bg_thumb);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Equal margins inset the thumbnails by the timeline's vertical padding so they sit inside
        // its frame.
        layoutParams.topMargin = mThumbTimelineView.getTimelineVerticalPadding();
        layoutParams.bottomMargin = mThumbTimelineView.getTimelineVerticalPadding();
        mThumbRecyclerView.setLayoutParams(layoutParams);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mThumbRecyclerView.setLayoutManager(layoutManager);

        // The RecyclerView is added first so the timeline is drawn over the thumbnails.
        addView(mThumbRecyclerView);
        addView(mThumbTimelineView);

        mThumbTimelineView.setOnCutRectWidthChangedListener(this);

        mOnThumbScrollListener = new OnThumbScrollListener(this);
        mThumbRecyclerView.addOnScrollListener(mOnThumbScrollListener);
    }

    public int getTimelineVerticalPadding() {
        return mThumbTimelineView.getTimelineVerticalPadding();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //控件显示完成后，初始化一遍
        onCutRectWidth(0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribing stops the decode loop before its next frame; nothing restarts it on
        // reattach.
        if (mThumbSubscription != null && !mThumbSubscription.isUnsubscribed()) {
            mThumbSubscription.unsubscribe();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mThumbRecyclerView.setAdapter(adapter);
    }

    public void setCutRectMillis(long cutRectMillis) {
        setCutRectMillis(cutRectMillis,true);
    }

    public void setCutRectMillis(long cutRectMillis, boolean animate) {
        if (mPxMillis <= 0) return;
        // Example: at 10 ms/px, 5000 ms gives 500 px, minus a 20 px indicator leaves a 480 px cut
        // rect.
        int cutRectWidth = (int) (cutRectMillis / mPxMillis);
        cutRectWidth = cutRectWidth - mThumbTimelineView.getHorizontalIndicatorWidth();
        mThumbTimelineView.setCutRectWidth(cutRectWidth, animate);
    }

    public float getPxMillis() {
        return mPxMillis;
    }
    /** 选择范围改变会回调 */
    @Override
    public void onCutRectWidth(int cutRectWidth) {
        // Pads both sides by the timeline rect width so the first and last thumbnails can scroll
        // up to the cut rect edges. The one-time scrollBy runs only while no left padding has been
        // applied yet.
        int timelineRectWidth = mThumbTimelineView.getTimelineRectWidth();
        int paddingLeft = mThumbRecyclerView.getPaddingLeft();
        mThumbRecyclerView.setPadding(timelineRectWidth, 0, timelineRectWidth, 0);
        if (paddingLeft <= 0) {
            mThumbRecyclerView.scrollBy(-timelineRectWidth, 0);
        }
    }

    @Override
    public void onCutRectWidthComplete(int cutRectWidth) {
        // reset clamps the tracked offset and reports a completed seek.
        mOnThumbScrollListener.reset();
    }

    protected int getThumbContentWidth() {
        return getItemWidth() * mFrameCount;
    }

    public int getItemWidth() {
        return getResources().getDimensionPixelSize(R.dimen.thumb_item_width);
    }

    public int getItemHeight() {
        return getResources().getDimensionPixelSize(R.dimen.thumb_item_height);
    }

    public int getCutRectWidth() {
        return mThumbTimelineView.getCutRectWidth();
    }

    public int getTimelineRectWidth() {
        return mThumbTimelineView.getTimelineRectWidth();
    }

    public void setTimelineRectWidth(int width) {
        mThumbTimelineView.setTimelineRectWidth(width);
    }

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        mOnSeekListener = onSeekListener;
    }

    public void setDataSource(String fileName) {
        setDataSource(fileName, 0);
    }

    public void setDataSource(String fileName, long durationTimeMillis) {
        try {
            // If the retriever rejects the file and no duration was given, the method returns and
            // leaves the previous state untouched; a given duration lets it continue.
            mmr.setDataSource(fileName);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            if (durationTimeMillis <= 0) return;
        }
        // If the duration metadata is missing, Long.parseLong throws NumberFormatException.
        mDurationTimeMillis = durationTimeMillis <= 0 ? Long.parseLong(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) : durationTimeMillis;
        setFrameCount();
    }

    public void thumb() {
        if (mDurationTimeMillis <= 0) {
            return;
        }
        // Example: 10000 ms over 10 frames spaces frames 1000 ms apart.
        final long itemTimeMillis = mDurationTimeMillis / mFrameCount;
        mThumbSubscription = Observable.<ThumbBitmap>create(subscriber -> {
            for (int i = 0; i < mFrameCount; i++) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                final String degress = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                int rotation = TextUtils.isEmpty(degress) ? 0 : Integer.parseInt(degress);
                // Times are in microseconds, hence the factor 1000; e.g. frame 3 of the example
                // above is requested at 3000000 µs. Frame 0 passes -1.
                long time = i == 0 ? -1 : (Math.min(i * itemTimeMillis * 1000, mDurationTimeMillis * 1000));
                Bitmap frame = mmr.getScaledFrameAtTime(time,
                        MediaMetadataRetriever.OPTION_CLOSEST,
                        getItemWidth(),
                        getItemHeight(),
                        rotation
                );
                subscriber.onNext(new ThumbBitmap(i, frame));
            }
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bitmap -> {
                    RecyclerView.Adapter adapter = mThumbRecyclerView.getAdapter();
                    // Frames are dropped when the adapter does not implement FrameAdapterHelper.
                    if (adapter instanceof FrameAdapterHelper) {
                        ((FrameAdapterHelper) adapter).setFrame(bitmap.getIndex(), bitmap.getBitmap());
                    }
                }).subscribe(bitmap -> {
                }, Throwable::printStackTrace);
    }

    public int getMinFrameCount() {
        int containerWidth = getWidth() <= 0 ? getResources().getDisplayMetrics().widthPixels : getWidth();
        //最少是需要保证屏幕铺满的
        return (int) Math.ceil(containerWidth / (double) getItemWidth());
    }

    /**
     * Example: 12500 ms gives ceil(12.5) = 13 frames; with 100 px items the content is 1300 px and
     * mPxMillis is about 9.6. The maximum cut then covers the whole duration.
     */
    protected void setFrameCount() {
        //每秒一帧
        mFrameCount =  (int) Math.ceil(mDurationTimeMillis / 1000.0);

        mPxMillis =  mDurationTimeMillis  / (float) getThumbContentWidth();
        setMaxCutMillis(mDurationTimeMillis);
        Log.d("--------->", mDurationTimeMillis + "毫秒--->最少" + mFrameCount + "帧--->" + mFrameCount + "帧--->每像素" + mPxMillis + "毫秒");
    }

    public int getFrameCount() {
        return mFrameCount;
    }

    public int findFirstVisibleItemPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mThumbRecyclerView.getLayoutManager();
        return layoutManager.findFirstVisibleItemPosition();
    }

    public void setMoveEnabled(boolean enabled) {
        mThumbTimelineView.setMoveEnabled(enabled);
    }

    public void setMinCutMillis(float minCutMillis) {
        // Truncates; e.g. 3000 ms at 9.6 ms/px gives 312 px. Needs setDataSource first so that
        // mPxMillis is set.
        int minCutRectWidth = (int) (minCutMillis / mPxMillis);
        mThumbTimelineView.setMinCutRectWidth(minCutRectWidth);
    }

    public void setMaxCutMillis(float maxCutMillis) {
        int maxCutRectWidth = (int) (maxCutMillis / mPxMillis);
        mThumbTimelineView.setMaxCutRectWidth(maxCutRectWidth);
    }

    public void scrollToCenter() {
    }


    public static class ThumbBitmap {

        private int    index;
        private Bitmap bitmap;

        public ThumbBitmap(int index, Bitmap bitmap) {
            this.index = index;
            this.bitmap = bitmap;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public interface FrameAdapterHelper {

        void setFrame(int position, Bitmap bitmap);

    }


    /**
     * Only onSeek must be overridden; onSeekComplete defaults to doing nothing.
     */
    public static abstract class OnSeekListener {

        public abstract void onSeek(long startMillis, long endMillis);

        public void onSeekComplete(long startMillis, long endMillis) {
        }
    }

    /**
     * totalDx sums every dx the RecyclerView reports, so it stands for the content offset; the
     * listener reads the seek bar's fields directly through its stored reference.
     */
    private static class OnThumbScrollListener extends RecyclerView.OnScrollListener {

        private long startMillis;
        private long endMillis;

        private int          scrollState;
        private int          totalDx     = 0;
        private VideoThumbSeekbar seekbar;

        public OnThumbScrollListener(VideoThumbSeekbar seekbar) {
            this.seekbar = seekbar;
        }

        /**
         * Clamps only the recorded offset, not the real scroll. A left overscroll is pinned at
         * -timelineRectWidth so the start pixel is at least 0. On the right, e.g. content 1300,
         * cut 400, timeline 50 and totalDx 900: 1300 - 900 = 400 < 450, so totalDx becomes 850,
         * giving start 900 and end 1300 px.
         */
        public void reset() {
            final int timelineRectWidth = seekbar.mThumbTimelineView.getTimelineRectWidth();
            final int thumbContentWidth = seekbar.getThumbContentWidth();
            final int cutRectWidth = seekbar.getCutRectWidth();
            if (totalDx < 0) {
                if (timelineRectWidth <= Math.abs(totalDx)) {
                    totalDx = -timelineRectWidth;
                }
            } else {
                if (thumbContentWidth - Math.abs(totalDx) < cutRectWidth + timelineRectWidth) {
                    totalDx = thumbContentWidth - cutRectWidth - timelineRectWidth;
                }
            }
            onSeek();

            if (seekbar.mOnSeekListener != null) {
                //刻度改变动作完成
                seekbar.mOnSeekListener.onSeekComplete(startMillis, endMillis);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dx is summed in every state, but onSeek fires only while dragging or settling;
            // programmatic scrolls shift the offset silently.
            totalDx += dx;
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                Log.d("---------->", "newState--->" + scrollState + "--->totalDx-->" + totalDx + " timelineRectWidth--->" + seekbar.mThumbTimelineView.getTimelineRectWidth());
                onSeek();
            }
        }

        private void onSeek() {
            // Example: totalDx 0, timeline 50 and cut 400 at 10 ms/px give 500 to 4500 ms, with
            // the end clamped to the duration.
            int startPx = totalDx + seekbar.mThumbTimelineView.getTimelineRectWidth();
            int endPx = startPx + seekbar.mThumbTimelineView.getCutRectWidth();
            startMillis = (long) Math.max(0, (startPx * seekbar.mPxMillis));
            endMillis = (long) Math.min(endPx * seekbar.mPxMillis, seekbar.mDurationTimeMillis);
            Log.d("onSeek---------->", "newState--->" + scrollState + "--->totalDx-->" + totalDx + " startPosition--->" + startPx + "--->endPosition--->" + endPx);
            if (seekbar.mOnSeekListener != null) {
                seekbar.mOnSeekListener.onSeek(startMillis, endMillis);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            this.scrollState = newState;
            // On IDLE, the values last computed by onSeek are reported as complete.
            if (this.scrollState == RecyclerView.SCROLL_STATE_IDLE) {

                if (seekbar.mOnSeekListener != null) {
                    //刻度改变动作完成
                    seekbar.mOnSeekListener.onSeekComplete(startMillis, endMillis);
                }
            }
        }
    }

}
