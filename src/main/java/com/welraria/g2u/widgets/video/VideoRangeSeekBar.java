/*
 * A RelativeLayout that pairs a horizontally scrolling strip of video thumbnails with a
 * range-selection timeline, and turns pixel positions into start and end milliseconds for an
 * OnRangeChangeListener. A VideoThumbHelper supplies the duration, item size and decoded frames.
 * setDataSource derives the frame count and the milliseconds-per-pixel scale, and buildThumbAsync
 * then decodes frames on an io thread and hands each one to the thumb adapter on the main thread.
 * Strip scrolls and timeline drags both recompute mStartMillis and mEndMillis from mScrollX and
 * the timeline's range width. bind and setAdapter must run before setDataSource and
 * buildThumbAsync, because those dereference mHelper and mThumbAdapter.
 */
package com.welraria.g2u.widgets.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.AppCompatHorizontalScrollView;
import com.alnorio.view.rangetimelineview.RangeTimelineView;

import java.io.IOException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VideoRangeSeekBar extends RelativeLayout implements RangeTimelineView.OnRangeChangeListener, RangeTimelineView.OnRangeChangeStateListener, AppCompatHorizontalScrollView.OnScrollChangedListener {

    private long            mDurationMillis;
    private long            mStartMillis;
    private long            mEndMillis;
    private int             mFrameCount;
    //每像素代表毫秒时间
    private float          mPxMillis;
    /**
     * Last horizontal offset of the thumb strip; it is taken as the start pixel of the selected
     * range.
     */
    private int             mScrollX;

    /**
     * Set when a scroll-driven change has been reported, so that the following IDLE state reports
     * completion exactly once.
     */
    private boolean mScrollSeek;
    private AppCompatHorizontalScrollView.ScrollState mScrollState;
    private OnRangeChangeListener mOnRangeChangeListener;
    private VideoThumbHelper mHelper;
    private VideoThumbAdapter mThumbAdapter;
    private long mMaxRangeMillis;

    HorizontalScrollThumbView rangeThumbView;
    RangeTimelineView         rangeTimelineView;
    /**
     * The first onRangeChange has no previous left padding to diff against, so it resets the
     * scroll to 0 instead of shifting it.
     */
    private boolean first = true;
    private int mOldPaddingLeft;
    private int mOldPaddingRight;
    private Subscription mThumbSubscription;
    /**
     * Set when a running decode is cancelled by detaching, so that onAttachedToWindow restarts it.
     */
    private boolean mThumbsPending;

    public VideoRangeSeekBar(Context context) {
        this(context, null);
    }

    public VideoRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    protected void initView(Context context) {
        inflate(getContext(), R.layout.layout_video_range, this);

        rangeThumbView = (HorizontalScrollThumbView) findViewById(R.id.rv_range_thumb);
        rangeThumbView.setOnScrollChangedListener(this);

        rangeTimelineView = (RangeTimelineView) findViewById(R.id.rtl_range_timeline);
        rangeTimelineView.setOnRangeChangeListener(this);
        rangeTimelineView.setOnRangeChangeStateListener(this);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width always follows the timeline's measured width; height uses the parent's size under
        // EXACTLY or AT_MOST, and the timeline's own height otherwise.
        measureChild(rangeTimelineView, widthMeasureSpec, heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(rangeTimelineView.getMeasuredWidth(), heightSize);
        } else {
            setMeasuredDimension(rangeTimelineView.getMeasuredWidth(), rangeTimelineView.getMeasuredHeight());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mThumbSubscription != null && !mThumbSubscription.isUnsubscribed()) {
            mThumbSubscription.unsubscribe();
            // A pending rebuild is marked only if the decode was still running; finished
            // thumbnails are not decoded again on reattach.
            mThumbsPending = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mThumbsPending) {
            buildThumbAsync();
        }
    }

    public void bind(VideoThumbHelper helper) {
        this.mHelper = helper;
    }

    public void setAdapter(int thumbCount) {
        rangeThumbView.setAdapter(thumbCount);
        mThumbAdapter = rangeThumbView;
    }

    public void setDataSource(String fileName) throws IOException {
        setDataSource(fileName, 0, 0);
    }

    public void setDataSource(String fileName, long durationMillis, long maxRangeMillis) throws IOException {
        this.mDurationMillis = mHelper.setDataSource(fileName, durationMillis);
        // A maxRangeMillis of 0 or less makes buildFrameCount fill the container instead of sizing
        // the frames from a maximum range.
        this.mMaxRangeMillis = maxRangeMillis;
        buildFrameCount();
    }

    public void setRangeMillis(long startMillis, long endMillis) {
        // Example: at 50 ms per px, 1000 to 6000 ms maps to handles at 20 and 120 px.
        float pxMillis = mPxMillis;
        int startPx = (int) (startMillis / pxMillis);
        int endPx = (int) (endMillis / pxMillis);
        rangeTimelineView.scrollRange(startPx, endPx);
    }

    public void setMinRangeMillis(long minRangeMillis) {
        rangeTimelineView.setMinRangeWidth(millis2Px(minRangeMillis));
    }

    private void setMaxRangeMillis(long maxRangeMillis) {
        // Caps the range at the time that the on-screen range width can show; e.g. a 1000 px range
        // at 15 ms/px limits it to 15000 ms.
        mMaxRangeMillis = Math.min(px2Millis(getRangeWidth()), maxRangeMillis);
        rangeTimelineView.setMaxRangeWidth(millis2Px(mMaxRangeMillis));
    }

    public long getMaxRangeMillis() {
        return mMaxRangeMillis;
    }

    public void setDragEnabled(boolean dragEnabled) {
        rangeTimelineView.setDragEnabled(dragEnabled);
    }

    public void buildThumbAsync() {
        if (mDurationMillis <= 0) {
            return;
        }
        final long itemTimeMillis = mDurationMillis / mFrameCount;
        // Cancelling the previous decode keeps two loops from writing into the same thumbnail
        // slots.
        if (mThumbSubscription != null) {
            mThumbSubscription.unsubscribe();
        }
        mThumbsPending = false;
        mThumbSubscription = Observable.create((Observable.OnSubscribe<VideoRangeSeekBar.ThumbBitmap>) subscriber -> {
            for (int i = 0; i < mFrameCount && !subscriber.isUnsubscribed(); i++) {
                // Frames are evenly spaced and capped at the duration; e.g. 10000 ms over 20
                // frames puts frame 5 at 2500 ms. Frame 0 passes -1 to the helper.
                long time = i == 0 ? -1 : (Math.min(i * itemTimeMillis, mDurationMillis));

                Bitmap frame = mHelper.getThumbBitmap(time, getItemWidth(), getItemHeight());
                subscriber.onNext(new VideoRangeSeekBar.ThumbBitmap(i, frame));
            }
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bitmap -> {
                    // Runs on the main thread because of observeOn, so the adapter can touch
                    // views.
                    mThumbAdapter.setThumb(bitmap.index, bitmap.bitmap);
                }).subscribe(bitmap -> { }, throwable -> Log.e("VideoRangeSeekBar", "thumb decode failed", throwable));
    }

    /**
     * 最小帧数，保证铺满容器宽度
     */
    public int getMinThumbCount() {
        // Before layout the width is 0, so the screen width is used; e.g. 1080 px with 120 px
        // items needs ceil(9.0) = 9 thumbs.
        int containerWidth = getWidth() <= 0 ? getResources().getDisplayMetrics().widthPixels : getWidth();
        return (int) Math.ceil(containerWidth / (double) mHelper.getItemWidth(this));

    }

    public int getMaxRangeCount() {
        return (int) Math.floor(getRangeWidth() / (double) mHelper.getItemWidth(this));
    }

    private int getRangeWidth() {
        int placeholderPadding = getResources().getDimensionPixelSize(R.dimen.placeholder_padding);
        // Screen width minus the placeholder padding on both sides; this is the width the timeline
        // can span.
        return getResources().getDisplayMetrics().widthPixels - placeholderPadding * 2;
    }

    public int getItemWidth() {
        return mHelper.getItemWidth(this);
    }

    public int getItemHeight() {
        return mHelper.getItemHeight(this);
    }

    public int getVideoRotation() {
        return mHelper instanceof SimpleVideoThumbHelper ? ((SimpleVideoThumbHelper) mHelper).getRotation()
                : 0;
    }

    protected void buildFrameCount() {
        // Example: max range 15000 ms over a 1000 px range gives 15 ms/px, so each 100 px thumb
        // spans 1500 ms, and a 60000 ms video gets 40 frames. mPxMillis is then recomputed from
        // the floored content width, so it can differ slightly from that rate.
        if(mMaxRangeMillis > 0){
            //用户可控制的范围宽度
            int rangeWidth = getRangeWidth();
            //控制范围宽度代表毫秒数
            float rate = mMaxRangeMillis / (float) rangeWidth;
            mFrameCount = (int) Math.floor(mDurationMillis / (double) (rate * getItemWidth()));
        }else {
            mFrameCount = getMinThumbCount();
        }

        mPxMillis = mDurationMillis / (float) getThumbContentWidth();
        if(mMaxRangeMillis > 0){
            setMaxRangeMillis(mMaxRangeMillis);
        }
        Log.d("--------->", mDurationMillis + "毫秒--->最大范围" + mMaxRangeMillis + "毫秒--->" + mFrameCount + "帧--->每像素" + mPxMillis + "毫秒");
    }

    public int getFrameCount() {
        return mFrameCount;
    }

    public int getThumbContentWidth() {
        return getItemWidth() * mFrameCount;
    }

    public long getRangeStartMillis() {
        return mStartMillis;
    }

    public long getRangeEndMillis() {
        return mEndMillis;
    }

    public long getRangeMillis() {
        return mEndMillis - mStartMillis;
    }

    public long getDurationMillis() {
        return mDurationMillis;
    }

    private int millis2Px(long millis) {
        // Rounds to the nearest pixel, while px2Millis truncates toward zero.
        return Math.round(millis / mPxMillis);
    }

    private long px2Millis(int px) {
        return (long) (px * mPxMillis);
    }

    @Override
    public void onRangeChange(int width, int startPx, int endPx) {
        int placeholderPadding = getResources().getDimensionPixelSize(R.dimen.placeholder_padding);
        int startPadding = placeholderPadding + startPx;
        int endPadding = getResources().getDisplayMetrics().widthPixels - endPx - placeholderPadding;
        rangeThumbView.setPlaceholderPadding(startPadding, endPadding);
        if (first) {
            rangeThumbView.scrollTo(0, 0);
            first = false;
        } else {
            int dx = startPadding - mOldPaddingLeft;
            rangeThumbView.scrollTo(rangeThumbView.getScrollX() + dx, 0);
        }
        mOldPaddingLeft = startPadding;
        mOldPaddingRight = endPadding;
        if (mOnRangeChangeListener != null) {
            onChangedMillis();
            //刻度改变
            mOnRangeChangeListener.onRangeChange(mEndMillis - mStartMillis,
                    mStartMillis,
                    mEndMillis);
        }
    }

    @Override
    public void onRangeChangeState(int state) {
        // Only state value 1 triggers the completion callback; other states are ignored.
        if (mOnRangeChangeListener != null && state == 1) {
            onChangedMillis();
            //刻度改变动作完成
            mOnRangeChangeListener.onRangeChangeComplete(mStartMillis, mEndMillis);
        }
    }

    public void setOnRangeChangeListener(OnRangeChangeListener onRangeChangeListener) {
        mOnRangeChangeListener = onRangeChangeListener;
    }

    /**
     * Example: scroll 200 px and a 300 px range at 20 ms/px give 4000 to 10000 ms; the end is
     * clamped to the duration.
     */
    private void onChangedMillis() {
        int startPx = mScrollX;
        int endPx = startPx + rangeTimelineView.getRangeWidth();
        mStartMillis = (long) Math.max(0, (startPx * mPxMillis));
        mEndMillis = (long) Math.min(endPx * mPxMillis, mDurationMillis);
    }

    @Override
    public void onScrollChanged(HorizontalScrollView who, int l, int t, int oldl, int oldt) {

        // Millis are refreshed on every scroll but reported only when the offset actually moved
        // and the strip is not idle, so idle and repeated offsets stay silent.
        if (mOnRangeChangeListener != null) {
            int startPx = l;
            int endPx = startPx + rangeTimelineView.getRangeWidth();
            mStartMillis = (long) Math.max(0, (startPx * mPxMillis));
            mEndMillis = (long) Math.min(endPx * mPxMillis, mDurationMillis);
            if (mScrollX != l && mScrollState != AppCompatHorizontalScrollView.ScrollState.IDLE) {
                mScrollSeek = true;
                //刻度改变
                mOnRangeChangeListener.onRangeChange(mEndMillis - mStartMillis,
                        mStartMillis,
                        mEndMillis);
            }
        }
        // Updated after the comparison so that the check above sees the previous offset.
        mScrollX = l;
    }

    @Override
    public void onScrollState(HorizontalScrollView who, AppCompatHorizontalScrollView.ScrollState scrollState) {
        mScrollState = scrollState;
        // Completion fires once per scroll gesture, on the first IDLE after a reported scroll
        // change.
        if (mOnRangeChangeListener != null && mScrollState == AppCompatHorizontalScrollView.ScrollState.IDLE && mScrollSeek) {
            mScrollSeek = false;
            //刻度改变动作完成
            mOnRangeChangeListener.onRangeChangeComplete(mStartMillis, mEndMillis);
        }
    }

    public interface OnRangeChangeListener {
        void onRangeChange(long rangeMillis, long startMillis, long endMillis);

        void onRangeChangeComplete(long startMillis, long endMillis);
    }

    /**
     * Supplies the duration, the frames and the thumbnail item size that the seek bar's layout
     * math is built on.
     */
    public interface VideoThumbHelper {
        long setDataSource(String fileName, long durationMillis) throws IOException;

        Bitmap getThumbBitmap(long millis, int width, int height);

        int getItemWidth(VideoRangeSeekBar videoRangeSeekBar);

        int getItemHeight(VideoRangeSeekBar videoRangeSeekBar);
    }

    public interface VideoThumbAdapter {
        void setThumb(int position, Bitmap bitmap);
    }

    /**
     * Pairs a decoded frame with its slot index, because frames arrive one at a time.
     */
    public static class ThumbBitmap {
        int    index;
        Bitmap bitmap;

        public ThumbBitmap(int index, Bitmap bitmap) {
            this.index = index;
            this.bitmap = bitmap;
        }
    }

}
