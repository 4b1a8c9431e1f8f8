/*
 * PercentRelativeLayout that moves chosen children to a position derived from another view's
 * on-screen bounds. bindTargetView pairs a child id with a target view. After each normal layout
 * pass, while mChanged holds, requestGuideLayout clears the child's bottom alignment and margins.
 * It then sets the child's x and y from the target's global visible rect, shifted by the child's
 * offsetPercentX and offsetPercentY. Children whose params are not this class's LayoutParams, or
 * whose id has no bound target, stay where RelativeLayout put them.
 */
package com.welraria.g2u.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.support.percent.PercentRelativeLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.ViewUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class PercentGuideRelativeLayout extends PercentRelativeLayout {

    /**
     * Maps a child view id to its target view; put replaces any earlier target for the same id.
     */
    private Map<Integer, View> mMapping;

    /**
     * Starts true, so each layout repositions guided children until one computed x or y equals the
     * child's current one.
     */
    private boolean mChanged;

    private float mX;
    private float mY;

    public PercentGuideRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMapping = new LinkedHashMap<>();
        mChanged = true;
    }

    public PercentGuideRelativeLayout(Context context) {
        this(context, null);
    }

    public PercentGuideRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default params use this class's type, so children added without params can still be guided.
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    /**
     * Takes effect at the next layout while mChanged is still true, or when requestGuideLayout is
     * called directly.
     */
    public void bindTargetView(int id, View target) {
        mMapping.put(id, target);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mChanged) {
            requestGuideLayout();
        }
    }

    public void requestGuideLayout() {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();
            if (childLayoutParams instanceof LayoutParams) {
                LayoutParams layoutParams = (LayoutParams) childLayoutParams;

                View target = mMapping.get(child.getId());
                if (target == null) {
                    continue;
                }

                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = 0;

                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                // setLayoutParams requests a new layout, which brings onLayout back here again
                // until mChanged turns false.
                child.setLayoutParams(layoutParams);

                Rect rect = new Rect();
                target.getGlobalVisibleRect(rect);

                // A negative offset, the -1 default when the attribute is absent, skips this axis.
                if (layoutParams.offsetPercentX >= 0f) {

                    int width = ViewUtil.getViewWidth(child);

                    final float centerX = width * layoutParams.offsetPercentX;

                    // Puts the child's right edge on the target's right edge, then moves it right
                    // by the offset fraction of its width. For example, width 100, offset 0.5 and
                    // rect.right 300 give x = 300 - 100 + 50 = 250.
                    float x = rect.right - width + centerX;

                    if (child.getX() == x) {
                        mChanged = false;
                    }

                    mX = x;

                    child.setX(x);
                }


                if (layoutParams.offsetPercentY >= 0f) {
                    float centerY = ViewUtil.getViewHeight(child) * layoutParams.offsetPercentY;

                    // Moves the child up from the target's top by the offset fraction of its
                    // height. For example, height 40, offset 0.5 and rect.top 200 give y = 200 -
                    // 20 = 180.
                    float y = rect.top - centerY;

                    if (child.getY() == y) {
                        mChanged = false;
                    }

                    mY = y;

                    child.setY(y);
                }

            }
        }
    }

    public static class LayoutParams extends PercentRelativeLayout.LayoutParams {

        /**
         * Read as fractions with base 1, so 50% becomes 0.5, and set to -1 when absent. The
         * width/height and copy constructors leave both at 0, so those children are moved on both
         * axes.
         */
        float offsetPercentY;
        float offsetPercentX;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.PercentGuideRelativeLayout);
            offsetPercentY = a.getFraction(R.styleable.PercentGuideRelativeLayout_layout_offsetPercentY, 1, 1, -1);
            offsetPercentX = a.getFraction(R.styleable.PercentGuideRelativeLayout_layout_offsetPercentX, 1, 1, -1);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }
    }
}
