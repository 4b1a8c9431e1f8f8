/*
 * Shows an audio cut selector in which a tiled waveform image scrolls horizontally under a
 * fixed-width cut rectangle drawn by the timeline view. setFrameCount turns the clip duration and
 * content width into milliseconds per pixel and sizes the waveform image to match. Scroll
 * callbacks turn the scroll offset plus the cut-rect width into a start and end time in
 * milliseconds, refresh the mm:ss labels, and report onSeek while scrolling and onSeekComplete
 * once scrolling goes idle. initView binds every view, so it has to run before the other methods,
 * and onCutRectWidth re-pads the views whenever the cut-rect width changes.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.video.VideoThumbSeekbar;
import com.welraria.g2u.widgets.video.VideoThumbTimelineView;
import com.welraria.g2u.widgets.view.AppCompatHorizontalScrollView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class AudioCutSeekbar extends VideoThumbSeekbar {

    /**
     * Ten seconds, used as the starting cut length and as the shortest window setPositionText will
     * display.
     */
    public static final long DEFAULT_CUTREC_TMILLIS = 10 * 1000;

    /**
     * setPositionText sets the time zone to UTC before formatting, so a millisecond count prints
     * as elapsed minutes and seconds from 00:00 with no local offset.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("mm:ss");

    private TextView mStartTextView;
    private TextView mEndTextView;

    private AppCompatHorizontalScrollView mImageScrollView;
    private ImageView mRepeatImageView;

    private View mAudioCutPositionLayout;

    /**
     * setCutMillis only ever replaces this with a positive value.
     */
    private long cutMillis = DEFAULT_CUTREC_TMILLIS;

    /**
     * Cached by getItemWidth, where zero or less means the drawable width has not been read yet.
     */
    private int mItemWidth;

    public AudioCutSeekbar(Context context) {
        super(context);
    }

    public AudioCutSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioCutSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Zero or negative values are ignored, so the previous length stays in place.
     */
    public void setCutMillis(long cutMillis) {
        if(cutMillis > 0)
            this.cutMillis = cutMillis;
    }

    public long getCutMillis() {
        return cutMillis;
    }

    @Override
    protected void initView(Context context) {
        // The findViewById lookups below all search the hierarchy inflated here.
        inflate(context, R.layout.layout_audio_seek, this);
        mThumbTimelineView = (VideoThumbTimelineView) findViewById(R.id.vtt_audio_cut);
        mThumbTimelineView.setTimelineColor(getResources().getColor(R.color.audio_cut_bg_tran));
        mAudioCutPositionLayout = findViewById(R.id.layout_audio_cut_position);
        mStartTextView = (TextView) findViewById(R.id.tv_audio_cut_start);
        mEndTextView = (TextView) findViewById(R.id.tv_audio_cut_end);
        mImageScrollView = (AppCompatHorizontalScrollView) findViewById(R.id.sv_audio_bg);
        mRepeatImageView = (ImageView) findViewById(R.id.iv_audio_bg);
        //设置绘制的顶部地点和底部地点
        ViewGroup.MarginLayoutParams params = (MarginLayoutParams) mImageScrollView.getLayoutParams();
        // Using the timeline's vertical padding as the margins keeps the waveform inside the band
        // the timeline draws.
        params.topMargin = mThumbTimelineView.getTimelineVerticalPadding();
        params.bottomMargin = mThumbTimelineView.getTimelineVerticalPadding();
        mImageScrollView.setLayoutParams(params);
        // Registered so that onCutRectWidth runs and re-pads the scroll view and labels whenever
        // the cut-rect width changes.
        mThumbTimelineView.setOnCutRectWidthChangedListener(this);

        // The listener keeps state across callbacks: the last scroll state, the last x offset, the
        // last computed window, and whether onSeek has fired since the last idle.
        mImageScrollView.setOnScrollChangedListener(new AppCompatHorizontalScrollView.OnScrollChangedListener() {

            private AppCompatHorizontalScrollView.ScrollState state;

            private int scrollX;

            private long start;

            private long end;

            private boolean seek;

            @Override
            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                LogUtil.d("state------>"+state+","+x+","+y+","+oldx+","+oldy);
                if(mOnSeekListener != null) {
                    // The window spans from the scroll offset to that offset plus the cut-rect
                    // width; at 50 ms/px with x=200 and width 300 px, start is 10,000 ms and end
                    // is min(25,000, duration).
                    int right = x + mThumbTimelineView.getCutRectWidth();
                    start = (long) Math.max(0, x * mPxMillis);
                    end = (long) Math.min(right * mPxMillis, mDurationTimeMillis);
                    // A report is sent only when x has actually moved and the scroll is not idle;
                    // a null state, before any onScrollState call, counts as not idle.
                    if(scrollX != x && state != AppCompatHorizontalScrollView.ScrollState.IDLE) {
                        seek = true;
                        setPositionText(start,end);
                        mOnSeekListener.onSeek(start,end);
                    }
                }
                // Updated even without a listener, so the next comparison is always against the
                // last offset seen.
                scrollX = x;
            }

            @Override
            public void onScrollState(HorizontalScrollView scrollView, AppCompatHorizontalScrollView.ScrollState scrollState) {
                state = scrollState;
                if(mOnSeekListener != null) {
                    // onSeekComplete fires once per scroll, on the switch to IDLE after at least
                    // one onSeek, and reports the last window computed; clearing the flag keeps
                    // repeated IDLE states from firing again.
                    if(state == AppCompatHorizontalScrollView.ScrollState.IDLE && seek) {
                        seek = false;
                        mOnSeekListener.onSeekComplete(start,end);
                    }
                }
                LogUtil.d("onScrollState------>"+scrollState);
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        //不使用此方法
    }

    public void setPositionText(long start, long end) {
        // The end is raised to at least start plus cutMillis, so with start 95,000, end 100,000
        // and cutMillis 10,000 the labels read 01:35 and 01:45, which can pass the clip end.
        end = Math.max(cutMillis + start, end);
        mDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        mStartTextView.setText(mDateFormat.format(start));
        mEndTextView.setText(mDateFormat.format(end));
    }

    public void seekStartMillis(long positionMillis) {
        // Reverses the scroll mapping using mPxMillis from setFrameCount: 10,000 ms at 50 ms/px
        // scrolls to 200 px.
        mImageScrollView.setScrollX((int) (positionMillis / mPxMillis));
    }

    @Override
    public int getItemWidth() {
        // Read lazily from the repeat background drawable; a width of zero or less is queried
        // again on the next call.
        if(mItemWidth <= 0)
            mItemWidth = getResources().getDrawable(R.drawable.repeat_audio_bg).getIntrinsicWidth();
        return mItemWidth;
    }

    @Override
    public int getItemHeight() {
        return getHeight();
    }

    @Override
    protected void setFrameCount() {
        // count feeds only the log line below.
        int count = getMinFrameCount();
        //3秒一帧
        mFrameCount = (int) (Math.ceil(mDurationTimeMillis / 3000L));
        int contentWidth = getThumbContentWidth();
        //每个像素对应的毫秒数
        mPxMillis = (float) mDurationTimeMillis / contentWidth;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_waveform);
        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
        //水平，垂直方向铺满
        drawable.setTileModeXY(Shader.TileMode.REPEAT , Shader.TileMode.REPEAT );
        drawable.setDither(true); // 防抖动

        // Sizing the image to the full content width makes the scroll range cover the whole
        // duration, and the height follows the decoded waveform bitmap.
        mRepeatImageView.getLayoutParams().width = contentWidth;
        mRepeatImageView.getLayoutParams().height = bitmap.getHeight();

        mRepeatImageView.setBackground(drawable);

        Log.d("--------->",mDurationTimeMillis + "毫秒--->最少"+count+"帧--->"+mFrameCount+"帧--->每像素"+mPxMillis+"毫秒");
    }

    @Override
    public void onCutRectWidth(int cutRecWidth) {
        // Both sides of the scroll view are padded by the timeline rect width, and the label row
        // gets the same padding less the offset dimension.
        int horizontalPadding = mThumbTimelineView.getTimelineRectWidth();
        mImageScrollView.setPadding(horizontalPadding,0,horizontalPadding,0);
        int offset = getResources().getDimensionPixelSize(R.dimen.audio_padding_offset_x);
        mAudioCutPositionLayout.setPadding(horizontalPadding - offset,mAudioCutPositionLayout.getPaddingTop(),horizontalPadding - offset,mAudioCutPositionLayout.getPaddingBottom());
    }

    @Override
    public void onCutRectWidthComplete(int cutRecWidth) {

    }
}
