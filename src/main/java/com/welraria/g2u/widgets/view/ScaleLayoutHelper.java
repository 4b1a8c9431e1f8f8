/*
 * Scales sizes given in "standard" units by the application's base scale. A host layout calls
 * adjustLayout once from its constructor to rewrite its own padding. When the host builds child
 * params from XML, getScaleLayoutInfo reads them into a ScaleLayoutInfo. Before each measure,
 * adjustChildren overwrites each child's width, height and margins with the scaled values. Hosts
 * find that info through the ScaleLayoutParams interface. An attribute that is absent or zero
 * counts as not set, and the value already in place is kept.
 */
package com.welraria.g2u.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.App;
import com.welraria.g2u.R;

/**
 * This handler is used by the {@link ScalePercentRelativeLayout} and
 * {@link ScalePercentLinearLayout}
 * to resize the original dimension of layout
 */
public class ScaleLayoutHelper {
    /**
     * The host view group.
     */
    private final ViewGroup mHost;

    /**
     * Checks at run time, since the annotation alone does not stop a null argument.
     */
    public ScaleLayoutHelper(@NonNull ViewGroup host) {
        if (host == null) {
            throw new IllegalArgumentException("host must be non-null");
        }
        // The scale is read once here and used only for the host's padding. Children use the scale
        // stored in their own ScaleLayoutInfo.
        mScale = App.getBaseScale();
        mHost = host;
    }

    private float mScale;

    public void adjustLayout(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
        // Dimensions come back already converted to pixels, with 0 when the attribute is absent.
        int standardPaddingLeft = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingLeft, 0);
        int standardPaddingTop = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingTop, 0);
        int standardPaddingRight = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingRight, 0);
        int standardPaddingBottom = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingBottom, 0);
        a.recycle();
        // Example: slPaddingLeft of 15px at scale 1.5 gives 22, because the cast drops the
        // fraction. A zero value keeps the padding the view already had.
        mHost.setPadding(
                standardPaddingLeft != 0 ? (int) (standardPaddingLeft * mScale) : mHost.getPaddingLeft(),
                standardPaddingTop != 0 ? (int) (standardPaddingTop * mScale) : mHost.getPaddingTop(),
                standardPaddingRight != 0 ? (int) (standardPaddingRight * mScale) : mHost.getPaddingRight(),
                standardPaddingBottom != 0 ? (int) (standardPaddingBottom * mScale) : mHost.getPaddingBottom()
        );
    }

    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Each pass computes from the standard values rather than the current params, so repeated
        // measures do not compound the scaling.
        for (int i = 0; i < mHost.getChildCount(); i++) {
            View view = mHost.getChildAt(i);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Children whose params do not implement ScaleLayoutParams are left untouched.
            if (lp instanceof ScaleLayoutParams) {
                ScaleLayoutInfo scaleLayoutInfo = ((ScaleLayoutParams) lp).getScaleLayoutInfo();
                // Uses the scale captured when this child's info was created, not mScale.
                float baseScale = scaleLayoutInfo.scale;
                if (scaleLayoutInfo.standardWidth != 0) {
                    // Example: standardWidth 100 at scale 0.75 gives a width of 75. This replaces
                    // any width from XML, including match_parent.
                    lp.width = (int) (scaleLayoutInfo.standardWidth * baseScale);
                }
                if (scaleLayoutInfo.standardHeight != 0) {
                    lp.height = (int) (scaleLayoutInfo.standardHeight * baseScale);
                }
                // Margins are scaled only when the params support margins.
                if (lp instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = ((ViewGroup.MarginLayoutParams) lp);
                    if (scaleLayoutInfo.standardLeftMargin != 0) {
                        marginLayoutParams.leftMargin = (int) (scaleLayoutInfo.standardLeftMargin * baseScale);
                    }
                    if (scaleLayoutInfo.standardTopMargin != 0) {
                        marginLayoutParams.topMargin = (int) (scaleLayoutInfo.standardTopMargin * baseScale);
                    }
                    if (scaleLayoutInfo.standardRightMargin != 0) {
                        marginLayoutParams.rightMargin = (int) (scaleLayoutInfo.standardRightMargin * baseScale);
                    }
                    if (scaleLayoutInfo.standardBottomMargin != 0) {
                        marginLayoutParams.bottomMargin = (int) (scaleLayoutInfo.standardBottomMargin * baseScale);
                    }
                }
            }
        }
    }

    /**
     * Reads every standard attribute, with 0 for any that is absent. adjustChildren applies only
     * width, height and the four margins.
     */
    public static ScaleLayoutInfo getScaleLayoutInfo(Context context, AttributeSet attrs) {
        ScaleLayoutInfo info = new ScaleLayoutInfo();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
        info.standardWidth = a.getDimensionPixelSize(R.styleable.ScaleLayout_slStdWidth, 0);
        info.standardHeight = a.getDimensionPixelSize(R.styleable.ScaleLayout_slStdHeight, 0);
        info.standardLeftMargin = a.getDimensionPixelSize(R.styleable.ScaleLayout_slStdLeftMargin, 0);
        info.standardTopMargin = a.getDimensionPixelSize(R.styleable.ScaleLayout_slStdTopMargin, 0);
        info.standardRightMargin = a.getDimensionPixelSize(R.styleable.ScaleLayout_slStdRightMargin, 0);
        info.standardBottomMargin = a.getDimensionPixelSize(R.styleable.ScaleLayout_slStdBottomMargin, 0);
        info.standardPaddingLeft = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingLeft, 0);
        info.standardPaddingTop = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingTop, 0);
        info.standardPaddingRight = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingRight, 0);
        info.standardPaddingBottom = a.getDimensionPixelSize(R.styleable.ScaleLayout_slPaddingBottom, 0);
        info.textSize = a.getDimensionPixelSize(R.styleable.ScaleLayout_slTextSize, 0);
        a.recycle();
        return info;
    }

    /**
     * Implemented by the hosts' LayoutParams so adjustChildren can reach each child's info.
     */
    public interface ScaleLayoutParams {
        ScaleLayoutInfo getScaleLayoutInfo();
    }


    /**
     * scale takes the base scale at creation. Zero in any dimension field means it was not set.
     */
    public static class ScaleLayoutInfo {
        float scale = App.getBaseScale();
        int standardWidth;
        int standardHeight;
        int standardPaddingLeft;
        int standardPaddingTop;
        int standardPaddingRight;
        int standardPaddingBottom;
        int standardLeftMargin;
        int standardTopMargin;
        int standardRightMargin;
        int standardBottomMargin;
        int textSize;
    }
}
