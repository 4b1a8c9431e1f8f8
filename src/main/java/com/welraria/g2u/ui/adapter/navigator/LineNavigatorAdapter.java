/*
 * Builds navigator tabs from strings, fading each title's text between a normal and a selected
 * colour. A line indicator sits under the selected title. Styling is set through setters before
 * the navigator asks for views, and is read each time a title or indicator is built. Zero or
 * negative settings fall back to the view's own padding and size or to the app's colour resources.
 * Subclasses can swap the title view type through newPagerTitleView while keeping all this
 * styling.
 */
package com.welraria.g2u.ui.adapter.navigator;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.util.TypedValue;

import com.welraria.g2u.R;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LineNavigatorAdapter extends BaseCommonNavigatorAdapter<String> {

    public static final int NO_LINE = -1;

    /**
     * Text size in raw pixels; it is applied with COMPLEX_UNIT_PX, so no sp scaling happens.
     */
    private int mTextSizePx;
    private int mVerticalPadding;
    private int mHorizontalPadding;
    private int mLineHeight;
    private int mLineWidth;

    @ColorRes
    private int mNormalColor;

    @ColorRes
    private int mSelectedColor;

    @ColorRes
    private int mIndicatorColor;

    public LineNavigatorAdapter(String[] str) {
        // Arrays.asList wraps the array without copying it, so the adapter sees the array's
        // current elements.
        this(Arrays.asList(str));
    }

    public LineNavigatorAdapter(List<String> data) {
        super(data);
    }

    public void setPadding(int verticalPadding, int horizontalPadding) {
        mVerticalPadding = verticalPadding;
        mHorizontalPadding = horizontalPadding;
    }

    public void setTextSizePx(int sizePx) {
        mTextSizePx = sizePx;
    }

    public void setLineHeight(int lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(int lineWidth) {
        mLineWidth = lineWidth;
    }

    @Override
    public IPagerTitleView createTitleView(Context context, int index) {
        SimplePagerTitleView titleView = newPagerTitleView(context);
        // Each axis is overridden only if its value is positive, and the other axis keeps the
        // view's own padding. For example, setPadding(0, 24) sets left and right to 24 but leaves
        // top and bottom as the view had them.
        if (mVerticalPadding > 0 || mHorizontalPadding > 0) {
            final int leftPadding = mHorizontalPadding > 0 ? mHorizontalPadding : titleView.getPaddingLeft();
            final int rightPadding = mHorizontalPadding > 0 ? mHorizontalPadding : titleView.getPaddingRight();
            final int topPadding = mVerticalPadding > 0 ? mVerticalPadding : titleView.getPaddingTop();
            final int bottomPadding = mVerticalPadding > 0 ? mVerticalPadding : titleView.getPaddingBottom();
            titleView.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
        }

        if (mTextSizePx > 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSizePx);
        }

        titleView.setText(getItem(index));
        // The colour fields hold resource ids, and 0 means unset. Unset normal text falls back to
        // colorAssistBlack and unset selected text to colorTheme.
        int normalColorRes = mNormalColor > 0 ? mNormalColor : R.color.colorAssistBlack;
        titleView.setNormalColor(context.getResources().getColor(normalColorRes));
        int selectedColorRes = mSelectedColor > 0 ? mSelectedColor : R.color.colorTheme;
        titleView.setSelectedColor(context.getResources().getColor(selectedColorRes));
        return titleView;
    }

    @NonNull
    protected SimplePagerTitleView newPagerTitleView(Context context) {
        return new ColorTransitionPagerTitleView(context);
    }

    public void setNormalColor(@ColorRes int res) {
        mNormalColor = res;
    }

    public void setSelectedColor(@ColorRes int res) {
        mSelectedColor = res;
    }

    public void setIndicatorColor(int res) {
        mIndicatorColor = res;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {

        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // A positive value sets the line thickness in pixels.
        if (mLineHeight > 0) {
            indicator.setLineHeight(mLineHeight);
        } else if (mLineHeight < NO_LINE) {
            indicator.setLineHeight(0.0f);
        }

        // A positive width fixes the line to that many pixels in MODE_EXACTLY. Otherwise
        // MODE_WRAP_CONTENT sizes the line from the title's content.
        if (mLineWidth > 0) {
            indicator.setLineWidth(mLineWidth);
            indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        } else {
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        }

        // As with the text colours, an unset or non-positive id falls back to colorTheme.
        final int indicatorColor = mIndicatorColor <= 0 ? R.color.colorTheme : mIndicatorColor;

        indicator.setColors(context.getResources().getColor(indicatorColor));
        return indicator;
    }
}
