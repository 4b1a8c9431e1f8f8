/*
 * Holds resource ids for styling a navigator: indicator line height, corner radius and color, plus
 * normal text size and normal and selected text colors. The values are resource ids marked
 * @DimenRes or @ColorRes, not pixel sizes or ARGB colors, so readers must resolve them through
 * Resources. A field that was never set stays 0, which is not a valid resource id.
 */
package com.welraria.g2u.helper;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * 导航适配器配置辅助类
 */

public class NavigatorAdapterHelper {

    /**
     * Dimension resource for the indicator line thickness.
     */
    @DimenRes
    private int mLineHeight;
    /**
     * Dimension resource for the indicator's corner radius.
     */
    @DimenRes
    private int mRoundRadius;

    @ColorRes
    private int mIndicatorColor;

    @DimenRes
    private int mNormalTextSize;

    /**
     * Color resource for unselected tab text; mSelectedTextColor is its counterpart for the
     * selected tab.
     */
    @ColorRes
    private int mNormalTextColor;

    @ColorRes
    private int mSelectedTextColor;

    public int getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(@DimenRes int mLineHeight) {
        this.mLineHeight = mLineHeight;
    }

    public int getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(@DimenRes int mRoundRadius) {
        this.mRoundRadius = mRoundRadius;
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    public void setIndicatorColor(@ColorRes int mIndicatorColor) {
        this.mIndicatorColor = mIndicatorColor;
    }

    public int getNormalTextSize() {
        return mNormalTextSize;
    }

    public void setNormalTextSize(@DimenRes int mNormalTextSize) {
        this.mNormalTextSize = mNormalTextSize;
    }

    public int getNormalTextColor() {
        return mNormalTextColor;
    }

    public void setNormalTextColor(@ColorRes int mNormalTextColor) {
        this.mNormalTextColor = mNormalTextColor;
    }

    public int getSelectedTextColor() {
        return mSelectedTextColor;
    }

    public void setSelectedTextColor(@ColorRes int mSelectedTextColor) {
        this.mSelectedTextColor = mSelectedTextColor;
    }
}
