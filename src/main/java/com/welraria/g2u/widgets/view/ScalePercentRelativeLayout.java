/*
 * A PercentRelativeLayout that also scales its padding and its children's standard sizes and
 * margins through ScaleLayoutHelper. The XML constructor scales the padding, and
 * generateLayoutParams gives children params that carry both percent and scale info. onMeasure
 * rescales the children first, and the percent handling in super.onMeasure then runs on the scaled
 * params.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A {@link android.support.percent.PercentRelativeLayout} whose padding and
 * children's dimensions and margins are resized automatically if set standard dimensions.
 *
 * @see ScaleLayoutHelper
 */
public class ScalePercentRelativeLayout extends PercentRelativeLayout {
    private final ScaleLayoutHelper mHelper = new ScaleLayoutHelper(this);

    public ScalePercentRelativeLayout(Context context) {
        // With no attributes, the padding is left unscaled.
        super(context);
    }

    public ScalePercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHelper.adjustLayout(context, attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the parent in both directions.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Scaling comes first, so a dimension also given as a percentage ends up with the percent
        // value, which the superclass applies during its measure.
        mHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends PercentRelativeLayout.LayoutParams
            implements ScaleLayoutHelper.ScaleLayoutParams {
        private ScaleLayoutHelper.ScaleLayoutInfo mScaleLayoutInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // The superclass constructor reads the percent attributes, and this call adds the
            // standard-size info from the same attributes.
            mScaleLayoutInfo = ScaleLayoutHelper.getScaleLayoutInfo(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        @Override
        public ScaleLayoutHelper.ScaleLayoutInfo getScaleLayoutInfo() {
            // Created lazily for params built in code. Its all-zero values make adjustChildren
            // skip the child.
            if (mScaleLayoutInfo == null) {
                mScaleLayoutInfo = new ScaleLayoutHelper.ScaleLayoutInfo();
            }
            return mScaleLayoutInfo;
        }
    }
}
