/*
 * Draws a trimming frame: a cut rectangle of width mCutRectWidth centred in the view, dimmed
 * backgrounds filling the space on either side, vertical handles at its edges and bars along its
 * top and bottom. onDraw derives mTimelineRectWidth from the view width and the cut width.
 * dispatchTouchEvent then reuses that last drawn value to test whether a touch is near a handle.
 * Drags and callers both go through setCutRectWidth(int), which rejects widths outside the limits,
 * redraws and reports each accepted width to the listener; setCutRectWidth(int, boolean) adds
 * optional animation and a completion callback.
 */
package com.welraria.g2u.widgets.video;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.welraria.g2u.R;

/**
 * 视频缩略时间轴
 * 1.timeline layout(时间轴区域), 剪切区域左右两侧的时间轴背景
 * 2.CutRect(剪切区域), 居中绘制
 * 3.HorizontalIndicator(剪切区域左右两侧的指示器), 可拖动修改剪切区域宽度
 * 4.VerticalIndicator(剪切区域上下两条指示线)
 */
@Deprecated
public class VideoThumbTimelineView extends View {

    private int mTimelineColor = 0x99000000;
    private int mIndicatorColor = 0xff9b4de1;

    //move enabled
    private boolean mMoveEnabled = false;

    /**
     * Recomputed on every draw as (view width - cut width) / 2, so a value from
     * setTimelineRectWidth lasts only until the next onDraw; touch hit-testing reads whatever the
     * last draw left here.
     */
    private int mTimelineRectWidth;         //区域1:剪切区域距离View左右边缘的宽度

    private int mHorizontalIndicatorWidth;     //区域3:左右两个指示器的宽度

    private int mVerticalIndicatorHeight;      //区域4:上下两条指示线的高度

    //timeline layout
    private int mTimelineVerticalPadding;       //时间轴背景距离View上下边缘的距离

    //切割区域
    private int mCutRectWidth;              //区域2:视图剪切宽度

    /**
     * A limit of 0 or less is disabled; otherwise setCutRectWidth(int) ignores widths outside the
     * range instead of clamping them.
     */
    private int mMinCutRectWidth;           //区域2:最小区域限制

    private int mMaxCutRectWidth;           //区域2:最大区域限制

    private Paint mPaint;

    private OnCutRectWidthChangedListener mOnCutRectWidthChangedListener;

    public VideoThumbTimelineView(Context context) {
        this(context, null);
    }

    public VideoThumbTimelineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoThumbTimelineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Replaces the default indicator colour with the theme colour, so setIndicatorColor must
        // come after construction to override it.
        mIndicatorColor = context.getResources().getColor(R.color.colorTheme);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mHorizontalIndicatorWidth = getResources().getDimensionPixelSize(R.dimen.thumb_horizontal_indicator);
        mVerticalIndicatorHeight = getResources().getDimensionPixelSize(R.dimen.thumb_vertical_indicator);
        mTimelineVerticalPadding = getResources().getDimensionPixelSize(R.dimen.thumb_horizontal_indicator_offset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setColor(mTimelineColor);

        int width = getWidth();
        int height = getHeight();

        //画时间轴左右背景
        mTimelineRectWidth = (width - mCutRectWidth) / 2;       //区域1(随CutRectWidth变化)

        float leftX1 = 0;
        canvas.drawRect(leftX1 , mTimelineVerticalPadding + 0,
                mTimelineRectWidth, height - mTimelineVerticalPadding, mPaint);
        float rightX1 = width - mTimelineRectWidth;
        canvas.drawRect(rightX1, mTimelineVerticalPadding + 0,
                width, height - mTimelineVerticalPadding, mPaint);

        //画指示器
        mPaint.setColor(mIndicatorColor);
        int indicatorLeftX1 = mTimelineRectWidth;
        int indicatorRightX1 = indicatorLeftX1 + mCutRectWidth;

        // The left handle lies inside the cut (x 300..310 for a 10px handle in the example above),
        // while the right handle starts at the cut's right edge and extends outward (700..710).
        int indicatorLeftX2 = mTimelineRectWidth + mHorizontalIndicatorWidth;
        //左右两个指示器
        canvas.drawRect(indicatorLeftX1, 0, indicatorLeftX2, height, mPaint);
        canvas.drawRect(indicatorRightX1, 0, indicatorRightX1 + mHorizontalIndicatorWidth, height, mPaint);

        //上下两条指示线
        canvas.drawRect(indicatorLeftX1, 0, indicatorRightX1, mVerticalIndicatorHeight, mPaint);
        canvas.drawRect(indicatorLeftX1, height - mVerticalIndicatorHeight, indicatorRightX1, height, mPaint);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(!mMoveEnabled){
            return super.dispatchTouchEvent(ev);
        }
        if(ev.getAction() == MotionEvent.ACTION_MOVE || ev.getAction() == MotionEvent.ACTION_DOWN){
            float x = ev.getX();
            int leftX = mTimelineRectWidth;        //剪切区域左侧边缘距离
            int leftAreaRight = mTimelineRectWidth + mHorizontalIndicatorWidth;
            int rightX = mTimelineRectWidth + mCutRectWidth;        //右侧触摸区域的基准位置
            int rightAreaRight = rightX + mHorizontalIndicatorWidth;
                // Each hit zone is the handle widened by three handle widths on both sides. With
                // timeline width 300, cut 400 and handle 10 the left zone is x 270..340, and a
                // touch at x=290 gives 400 - (290 - 310) = 420. The left zone is tested first, so
                // it wins where the zones overlap on a narrow cut.
                if (x >= leftX - mHorizontalIndicatorWidth * 3 && x <= leftAreaRight + mHorizontalIndicatorWidth * 3) {
                    // Passing false makes every DOWN and MOVE event also fire
                    // onCutRectWidthComplete.
                    setCutRectWidth((int) (mCutRectWidth - (x - leftAreaRight)), false);
                    return true;
                } else if (x >= rightX - mHorizontalIndicatorWidth * 3 && x <= rightAreaRight + mHorizontalIndicatorWidth * 3) {
                    setCutRectWidth((int) (mCutRectWidth + (x - rightX)), false);
                    return true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setMoveEnabled(boolean moveEnabled) {
        mMoveEnabled = moveEnabled;
    }

    /**
     * 设置时间轴颜色
     */
    public void setTimelineColor(int timelineColor) {
        // Neither colour setter invalidates; the new colour appears on the next redraw.
        mTimelineColor = timelineColor;
    }

    /**
     * 设置指示器颜色
     */
    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
    }


    /**
     * 获取 时间轴矩形宽度，即剪切区域左右边缘距离View边缘的宽度(会根据CutRectWidth变化而变化)
     */
    public int getTimelineRectWidth(){
        return mTimelineRectWidth;
    }

    /**
     * 设置时间轴宽度(绘制时会根据CutRectWidth重新计算)
     */
    public void setTimelineRectWidth(int timelineRectWidth) {
        mTimelineRectWidth = timelineRectWidth;
    }

    /**
     * 获取指示器宽度
     */
    public int getHorizontalIndicatorWidth(){
        return mHorizontalIndicatorWidth;
    }

    /**
     * 设置时间轴纵向内边距
     */
    public void setTimelineVerticalPadding(int timelineVerticalPadding) {
        mTimelineVerticalPadding = timelineVerticalPadding;
    }

    public int getTimelineVerticalPadding() {
        return mTimelineVerticalPadding;
    }

    public void setCutRectWidth(int cutRectWidth) {
        //限制小于最小值
        if(mMinCutRectWidth > 0 && cutRectWidth < mMinCutRectWidth){
            return;
        }
        //限制大于最大值
        if(mMaxCutRectWidth > 0 && cutRectWidth > mMaxCutRectWidth){
            return;
        }
        mCutRectWidth = cutRectWidth;
        invalidate();
        if (mOnCutRectWidthChangedListener != null) {
            mOnCutRectWidthChangedListener.onCutRectWidth(mCutRectWidth);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMinCutRectWidth(int minCutRectWidth) {
        mMinCutRectWidth = minCutRectWidth;
    }

    public void setMaxCutRectWidth(int maxCutRectWidth) {
        mMaxCutRectWidth = maxCutRectWidth;
    }

    /**
     * 修改裁剪框宽度，可选择以动画形式修改
     */
    public void setCutRectWidth(int cutRectWidth, boolean animationEnabled) {
        if(animationEnabled){
            // ObjectAnimator applies "cutRectWidth" through setCutRectWidth(int) each frame, so
            // every intermediate width is checked against the limits and reported through
            // onCutRectWidth. Frames outside the limits are dropped.
            ObjectAnimator objectAnimator = ObjectAnimator.ofInt(this,"cutRectWidth", mCutRectWidth,cutRectWidth).setDuration(500);
            objectAnimator.setInterpolator(new DecelerateInterpolator());
            objectAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (mOnCutRectWidthChangedListener != null) {
                        mOnCutRectWidthChangedListener.onCutRectWidthComplete(mCutRectWidth);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            objectAnimator.start();
        }else {
            // The completion callback below fires even when the width was rejected, reporting the
            // unchanged width.
            setCutRectWidth(cutRectWidth);
            if (mOnCutRectWidthChangedListener != null) {
                mOnCutRectWidthChangedListener.onCutRectWidthComplete(mCutRectWidth);
            }
        }
    }

    public int getCutRectWidth(){
        return mCutRectWidth;
    }

    public void setOnCutRectWidthChangedListener(OnCutRectWidthChangedListener cutRectWidthChangedListener) {
        mOnCutRectWidthChangedListener = cutRectWidthChangedListener;
    }

    /**
     * onCutRectWidth fires for each accepted width, including animation frames;
     * onCutRectWidthComplete fires once per non-animated call or when an animation ends.
     */
    public interface OnCutRectWidthChangedListener {
        void onCutRectWidth(int cutRectWidth);
        void onCutRectWidthComplete(int cutRectWidth);
    }
}
