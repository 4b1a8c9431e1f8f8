/*
 * Provides a RelativeLayout whose children can be sized by percent, where the percent base may be
 * a fraction of the screen size instead of the layout's own measured size. Layout XML attributes
 * are read into the helper at construction. On each measure pass the helper writes resolved sizes
 * into each child's params before RelativeLayout measures them, and layout restores the params
 * afterwards so the next pass starts from the declared values. The nested LayoutParams carries
 * each child's percent info, and the nested helper decides which base each percent is taken from.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.percent.PercentLayoutHelper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.ViewUtil;

public class BaselinePercentRelativeLayout extends RelativeLayout {

    /**
     * Holds the baseline settings read in the constructor; onMeasure and onLayout both go through
     * it, so the resolve and restore steps stay paired.
     */
    private final BaselinePercentLayoutHelper mHelper = new BaselinePercentLayoutHelper(this);

    public BaselinePercentRelativeLayout(Context context) {
        this(context, null);
    }

    public BaselinePercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray taa = context.obtainStyledAttributes(attrs, R.styleable.BaselinePercentRelativeLayout);
        // A fraction of -1 means unset, because the helper only uses fractions above 0.
        mHelper.baselineWidthFraction = taa.getFloat(R.styleable.BaselinePercentRelativeLayout_bpBaselineWidth, -1);
        mHelper.baselineHeightFraction = taa.getFloat(R.styleable.BaselinePercentRelativeLayout_bpBaselineHeight, -1);
        // The two ignore flags only matter when a height fraction is set, since they only adjust
        // the screen height used for it.
        mHelper.ignoreStatusBar = taa.getBoolean(R.styleable.BaselinePercentRelativeLayout_bpIgnoreStatusBar, false);
        mHelper.ignoreActionBar = taa.getBoolean(R.styleable.BaselinePercentRelativeLayout_bpIgnoreActionBar, false);
        taa.recycle();
    }

    @Override
    protected BaselinePercentRelativeLayout.LayoutParams generateDefaultLayoutParams() {
        return new BaselinePercentRelativeLayout.LayoutParams(
                BaselinePercentRelativeLayout.LayoutParams.MATCH_PARENT,
                BaselinePercentRelativeLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    public BaselinePercentRelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Inflation calls this for each child, so XML children get params that carry their parsed
        // percent attributes.
        return new BaselinePercentRelativeLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run before super.onMeasure so that RelativeLayout measures the percent-derived
        // widths and heights rather than the declared ones.
        mHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measure again if percent-sized children ended up too small.
        if (mHelper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Puts back each child's declared width, height and margins, so the next measure resolves
        // percents from scratch instead of from sizes already resolved.
        mHelper.restoreOriginalParams();
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {

        private PercentLayoutHelper.PercentLayoutInfo mPercentLayoutInfo;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            mPercentLayoutInfo = PercentLayoutHelper.getPercentLayoutInfo(context, attrs);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            // Params built in code skip attribute parsing, so they get an empty info object rather
            // than null.
            if (mPercentLayoutInfo == null) {
                mPercentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();
            }
            return mPercentLayoutInfo;
        }

        @Override
        protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
            // Replaces the base behavior so a child may leave out layout_width or layout_height
            // when percent attributes size it.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }

    /**
     * Percent helper that can take the percent base from a fraction of the screen size
     * instead of the host's measured size.
     */
    public static class BaselinePercentLayoutHelper extends PercentLayoutHelper {

        private final ViewGroup mHost;
        float baselineWidthFraction;
        float baselineHeightFraction;
        boolean ignoreStatusBar;
        boolean ignoreActionBar;

        /**
         * Constructs a new helper object for the given host.
         *
         * @param host the layout that is using this helper.
         */
        public BaselinePercentLayoutHelper(@NonNull ViewGroup host) {
            super(host);
            this.mHost = host;
        }

        @Override
        public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
            // The default percent base is the host's measure spec size minus its padding. For
            // example, a 1000 px width with 20 px padding on each side gives 960.
            int widthHint = MeasureSpec.getSize(widthMeasureSpec) - mHost.getPaddingLeft()
                    - mHost.getPaddingRight();
            int heightHint = MeasureSpec.getSize(heightMeasureSpec) - mHost.getPaddingTop()
                    - mHost.getPaddingBottom();
            final int N = mHost.getChildCount();
            for (int i = 0; i < N; i++) {
                View view = mHost.getChildAt(i);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Only children holding this class's LayoutParams switch to a screen-based hint.
                if (params instanceof LayoutParams) {
                    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
                    if (baselineWidthFraction > 0f) {
                        // Screen width times the fraction. For example, 1080 px at 0.5 gives a 540
                        // px base, so a child at 50% width becomes 270 px.
                        widthHint = (int) (metrics.widthPixels * baselineWidthFraction);
                    }
                    if (baselineHeightFraction > 0f) {
                        int realHeight = metrics.heightPixels;
                        if (ignoreStatusBar) {
                            realHeight -= ViewUtil.getStatusBarHeight(view.getContext());
                        }
                        if (ignoreActionBar) {
                            realHeight -= view.getResources().getDimensionPixelSize(R.dimen.height_nav);
                        }
                        // The height base is the screen height, optionally minus the status bar
                        // and the height_nav dimension, times the fraction. For example, 1920
                        // minus 60 minus 120 at 0.5 gives 870.
                        heightHint = (int) (realHeight * baselineHeightFraction);
                    }
                }
                if (params instanceof PercentLayoutParams) {
                    PercentLayoutInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
                    if (info != null) {
                        // Margin params also get their percent margins resolved, besides width and
                        // height.
                        if (params instanceof MarginLayoutParams) {
                            info.fillMarginLayoutParams(view, (MarginLayoutParams) params, widthHint, heightHint);
                        } else {
                            info.fillLayoutParams(params, widthHint, heightHint);
                        }
                    }
                }
            }
        }
    }

}
