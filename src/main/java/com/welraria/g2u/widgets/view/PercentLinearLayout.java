/*
 * Lets children of a LinearLayoutCompat give their size and margins as percentages, using the
 * support library's PercentLayoutHelper. Before each measure, the helper turns each child's
 * percent values into pixel params. After layout, it puts back the params the child declared, so
 * the next pass starts again from them. generateLayoutParams makes every inflated child carry the
 * nested LayoutParams, which holds the percent info read from XML.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.percent.PercentLayoutHelper;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * A LinearLayoutCompat which lets developers aligning the children with percentage support via
 * {@link PercentLayoutHelper.PercentLayoutParams}.
 * This class is a simple subclass of {@link android.support.v7.widget.LinearLayoutCompat}, it overrides
 * the onMeasure and onLayout method in order to support percentage dimensions and margins.
 *
 * @see PercentLayoutHelper.PercentLayoutInfo
 */
public class PercentLinearLayout extends LinearLayoutCompat {

    private PercentLayoutHelper mPercentLayoutHelper = new PercentLayoutHelper(this);

    public PercentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Must run before super.onMeasure, because the helper writes pixel widths, heights and
        // margins into the children's params from the parent's specs.
        mPercentLayoutHelper.adjustChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // True when the helper changed a child's params after that child reported a too-small
        // measured state. The layout is then measured a second time with the changed params.
        if (mPercentLayoutHelper.handleMeasuredStateTooSmall()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Restoring after layout stops the next measure from treating the computed pixels as
        // declared values.
        mPercentLayoutHelper.restoreOriginalParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Without this, inflated children would get plain LinearLayoutCompat params and carry no
        // percent info.
        return new LayoutParams(getContext(), attrs);
    }


    /**
     * @see android.support.percent.PercentFrameLayout.LayoutParams
     */
    public static class LayoutParams extends LinearLayoutCompat.LayoutParams
            implements PercentLayoutHelper.PercentLayoutParams {
        private PercentLayoutHelper.PercentLayoutInfo mPercentLayoutInfo;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Only this constructor reads percent attributes. Params built by the other
            // constructors return null from getPercentLayoutInfo, which the helper takes as having
            // no percent values.
            mPercentLayoutInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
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

        /**
         * {@inheritDoc}
         */
        @Override
        public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
            return mPercentLayoutInfo;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {
            // The helper reads width and height with a fallback, so a child may leave out
            // layout_width or layout_height when a percentage replaces it.
            PercentLayoutHelper.fetchWidthAndHeight(this, a, widthAttr, heightAttr);
        }
    }
}
