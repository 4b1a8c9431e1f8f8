/*
 * Reacts to vertical nested scrolls in a CoordinatorLayout by shrinking or restoring a search bar:
 * scrolling content up lowers the child view's padding and the corner radius of the search
 * layout's RoundRectDrawable background, and scrolling down raises them back toward maximums read
 * from dimension resources. layoutDependsOn lazily finds the search views by id and measures
 * widths, so it must run before setSearchLinkage, which reads layoutSearchContent.
 * onStartNestedScroll accepts only vertical scrolls, and onNestedScroll acts only on scrolls fully
 * consumed by the target.
 */
package com.welraria.g2u.widgets.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.dradable.RoundRectDrawable;

public class SearchScrollingBehavior extends CoordinatorLayout.Behavior<View> {

    private View layoutSearchContent;
    private View edSearchContent;
    private View ivSearchIcon;

    private final int maxSearchPadding; //最大padding值
    private final float maxSearchRadius; //最大圆角值
    private final int maxSearchIconPadding;//最大ICON间距

    private int minSearchEditWidth;//最小edittext宽值
    private int maxSearchEditWidth;//最大edittext宽值

    /**
     * This two-argument constructor is the one used when the behavior is declared in XML; the
     * three maximums are read once here.
     */
    public SearchScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxSearchPadding = context.getResources().getDimensionPixelSize(R.dimen.layout_search_padding);
        maxSearchIconPadding = context.getResources().getDimensionPixelSize(R.dimen.layout_search_icon_padding);
        maxSearchRadius = context.getResources().getDimensionPixelSize(R.dimen.bg_search_radius);

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Each lookup repeats on every layout pass until the view is found.
        if (layoutSearchContent == null) {
            layoutSearchContent = parent.findViewById(R.id.layout_search_content);
        }
        if (edSearchContent == null) {
            edSearchContent = parent.findViewById(R.id.ed_search_content);
        }
        if (ivSearchIcon == null) {
            ivSearchIcon = parent.findViewById(R.id.iv_search_icon);
        }
        if (minSearchEditWidth <= 0 && edSearchContent != null) { //最低值
            minSearchEditWidth = ViewUtil.getViewWidth(edSearchContent);
        }
        // Measured only while still zero or below, so a view not yet laid out is measured again
        // later; e.g. layout 300px, icon 40px, icon padding 10px gives 300 - 40 - 20 = 240.
        if (maxSearchEditWidth <= 0) { //边际拉伸值
            maxSearchEditWidth = ViewUtil.getViewWidth(layoutSearchContent)
                    - ViewUtil.getViewWidth(ivSearchIcon)
                    - maxSearchIconPadding * 2;
        }
        // No dependency is declared; the method serves only as a layout-time hook for the lookups
        // above.
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes) {
        // Compares the whole axes mask, so a scroll reporting both axes is rejected.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL; //设置只支持上下滑动处理
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // A scroll that was partly consumed and partly not matches none of these four cases and
        // changes nothing.
        if (dyConsumed > 0 && dyUnconsumed == 0) {
            //向上滑动
            setSearchLinkage(true, dyConsumed, child);
            LogUtil.d("上滑中。。。" + dyConsumed);
        }

        if (dyConsumed == 0 && dyUnconsumed > 0) {
            //到达边界了，还在上滑。。。也就是说，中间没有消费
            LogUtil.d("到边界了还在上滑。。。" + dyConsumed);
        }

        if (dyConsumed < 0 && dyUnconsumed == 0) {
            //向下滑动
            setSearchLinkage(false, dyConsumed, child);
            LogUtil.d("下滑中。。。" + dyConsumed);
        }

        if (dyConsumed == 0 && dyUnconsumed < 0) {
            LogUtil.d("到边界了，还在下滑。。。" + dyConsumed);
        }
    }

    /**
     * 设置联动
     */
    public void setSearchLinkage(boolean isUp, int dyConsumed, View iconView) {
        // The background must be a RoundRectDrawable or the cast throws; the top-right radius
        // stands for the current radius of every corner.
        final RoundRectDrawable drawable = (RoundRectDrawable) layoutSearchContent.getBackground();
        final float radius = drawable.getTopRightRadius();
        final int paddingSize;
        final float newRadius;
        if (isUp) {
            // Padding shrinks by the scrolled distance, floored at 0: padding 20 and dy 8 gives
            // 12, dy 25 gives 0.
            paddingSize = Math.max(iconView.getPaddingLeft() - dyConsumed, 0);
            newRadius = Math.max(radius - dyConsumed, 0);
            Math.min(ViewUtil.getViewWidth(layoutSearchContent) + dyConsumed, minSearchEditWidth);
        } else {
            // dyConsumed is negative here, so its magnitude is added: padding 12 and dy -8 gives
            // 20, capped at maxSearchPadding.
            paddingSize = Math.min(iconView.getPaddingLeft() + Math.abs(dyConsumed), maxSearchPadding);
            newRadius = Math.min(radius + Math.abs(dyConsumed), maxSearchRadius);
            Math.max(ViewUtil.getViewWidth(layoutSearchContent) - dyConsumed, minSearchEditWidth);
        }

        Log.d("padding-------->", paddingSize + "-->" + dyConsumed + " " + iconView);

        // The same padding goes on all four sides of the child view passed in.
        iconView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        drawable.setRadius(newRadius);
    }


}
