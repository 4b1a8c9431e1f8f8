/*
 * Tab title for a pager indicator that blends the text color and pixel size between normal and
 * selected values as the user swipes, and turns fake bold on while entering and off while leaving.
 * onSelected and onDeselected are left empty, so within this class styling is applied only from
 * the fractional onEnter and onLeave callbacks. Both sizes are reread from dimension resources on
 * every call.
 */
package com.welraria.g2u.widgets;

import android.animation.IntEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import com.welraria.g2u.R;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class QiPaPagerTitleView extends ColorTransitionPagerTitleView {

    /**
     * Shared interpolator for the integer text sizes; IntEvaluator keeps no state between calls.
     */
    private IntEvaluator mEvaluator = new IntEvaluator();

    public QiPaPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        Resources resources = getResources();
        int normalSize = resources.getDimensionPixelSize(R.dimen.text_size_home_tab_n);
        int selectedSize = resources.getDimensionPixelSize(R.dimen.text_size_home_tab_p);
        // Fades from the selected color toward the normal color as leavePercent grows from 0 to 1.
        int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        // leavePercent 0 keeps the selected size and 1 gives the normal size. For example,
        // selectedSize 40 px, normalSize 30 px and 0.5 give 35 px.
        int size = mEvaluator.evaluate(leavePercent, selectedSize, normalSize);

        setTextColor(color);
        // COMPLEX_UNIT_PX applies the interpolated value as raw pixels, matching the pixel sizes
        // read from the dimension resources with no further scaling.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        getPaint().setFakeBoldText(false);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        Resources resources = getResources();
        int normalSize = resources.getDimensionPixelSize(R.dimen.text_size_home_tab_n);
        int selectedSize = resources.getDimensionPixelSize(R.dimen.text_size_home_tab_p);
        int color = resources.getColor(R.color.colorAssistTheme);
        color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        // Mirror of onLeave: enterPercent 0 gives normalSize and 1 gives selectedSize. With 30 px
        // and 40 px, 0.25 gives 32.5, which the evaluator truncates to 32 px.
        int size = mEvaluator.evaluate(enterPercent, normalSize, selectedSize);

        setTextColor(color);
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

        int shadowDx = resources.getDimensionPixelSize(R.dimen.shadow_dx_home_tab);

        // Bold is on for the entering title and onLeave turns it off, so after a full swipe only
        // the arriving tab is bold.
        getPaint().setFakeBoldText(true);
    }
}
