/*
 * A LinearLayout that scales its own padding and its children's sizes and margins through
 * ScaleLayoutHelper. The XML constructor scales the padding, generateLayoutParams gives children
 * params holding their standard values, and onMeasure rescales the children before the normal
 * measure.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ScalePercentLinearLayout extends LinearLayout {
    private final ScaleLayoutHelper mHelper = new ScaleLayoutHelper(this);

    public ScalePercentLinearLayout(Context context) {
        // A view built in code has no attributes, so its padding is not adjusted.
        super(context);
    }

    public ScalePercentLinearLayout(Context context, AttributeSet attrs) {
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
        // Runs before super so that measuring sees the scaled params.
        mHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams
            implements ScaleLayoutHelper.ScaleLayoutParams {
        private ScaleLayoutHelper.ScaleLayoutInfo mScaleLayoutInfo;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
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
            // Params built in code get a default info with every standard value zero, so
            // adjustChildren leaves them unchanged.
            if (mScaleLayoutInfo == null) {
                mScaleLayoutInfo = new ScaleLayoutHelper.ScaleLayoutInfo();
            }
            return mScaleLayoutInfo;
        }
    }
}
