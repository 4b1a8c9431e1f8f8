/*
 * Builds the editor's bottom navigation bar: a TabLayout of four text-and-icon tabs, each tagged
 * with a NavType. Construction inflates the layout, sizes and backgrounds this view, and adds the
 * tabs with the first one selected and checked. initLayoutListener then keeps each tab's
 * CheckedTextView in step with selection and reports newly selected tabs to an OnNavClickListener.
 * The label array, the drawable array and the NavType constants are matched by index.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.utils.DensityUtil;

import java.util.Objects;

public class NavBarContainerView extends FrameLayout {
    private TabLayout mTlNavBar;

    /**
     * Tab labels by index, in the same order as DEFAULT_DRAWABLES and NavType.
     */
    private final int[] arr_nav_bar = {
            R.string.arr_nav_bar_text,
            R.string.arr_nav_bar_sticker,
            R.string.arr_nav_bar_music,
            R.string.arr_nav_bar_recording
    };

    /**
     * initTabList loops over this array's length, so its four entries fix the tab count; the label
     * array and NavType need at least as many.
     */
    private final static int[] DEFAULT_DRAWABLES = {
            R.drawable.selector_editor_nav_text,
            R.drawable.selector_editor_nav_sticker,
            R.drawable.selector_editor_nav_music,
            R.drawable.selector_editor_nav_voice,
    };

    private OnNavClickListener mNavLitener;

    public NavBarContainerView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public NavBarContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NavBarContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookup searches the attached layout.
        View navBarView =  LayoutInflater.from(context).inflate(R.layout.item_tab_layout, this);
        mTlNavBar = navBarView.findViewById(R.id.tl_nav_bar);
        initLayoutParams(context);
        initTabList(context);
    }

    private void initTabList(Context context) {
        if (null == mTlNavBar) {
            return;
        }
        // Tab i is tagged NavType.values()[i], e.g. index 2 gets MUSIC with the music label and
        // icon. Only the first tab is added as selected, and since no listener exists yet that
        // selection is never reported.
        int length = DEFAULT_DRAWABLES.length;
        for (int i = 0; i < length; i++) {
            TabLayout.Tab newTab = mTlNavBar.newTab();
            newTab.setTag(NavType.values()[i]);
            newTab.setCustomView(getCustomView(context, i));
            mTlNavBar.addTab(newTab, i == 0);
        }
    }

    private View getCustomView(Context context, int position) {
        CheckedTextView tabView = new CheckedTextView(context);
        tabView.setSingleLine(true);
        tabView.setGravity(Gravity.CENTER);
        tabView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabView.setTextColor(context.getResources().getColor(R.color.color42));
        tabView.setTextSize(10.6f);
        tabView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        tabView.setText(context.getResources().getString(arr_nav_bar[position]));
        Drawable drawable = ContextCompat.getDrawable(context, DEFAULT_DRAWABLES[position]);
        // Both sides of the bounds use the intrinsic height, so the icon is drawn square at that
        // size, and the top slot places it above the label.
        drawable.setBounds(0, 0, drawable.getIntrinsicHeight(), drawable.getIntrinsicHeight());
        tabView.setCompoundDrawables(null, drawable, null, null);
        // Matches the tab that initTabList adds as selected, since no listener exists yet to check
        // it.
        tabView.setChecked(position == 0);
        return tabView;
    }

    private void initLayoutParams(Context context) {
        // Height example: if 46dp is 138 px and the base scale is 0.8, the cast gives (int) 110.4
        // = 110 px; the width follows the parent.
        int dp46 = DensityUtil.dip2px(46);
        float baseScale = App.getBaseScale();
        int height = (int) (dp46 * baseScale);
        // RecyclerView.LayoutParams is the params type a RecyclerView uses for its children.
        ViewGroup.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                height);
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.icon_editor_bg_img);
    }

    /**
     * Until this runs, selecting a tab changes no checked state. A missing TabLayout returns
     * before the listener is stored. Each call adds one more tab listener, and each reads the
     * mNavLitener field, so all of them report to the newest listener.
     */
    public void initLayoutListener(OnNavClickListener listener) {
        if (null == mTlNavBar) {
            return;
        }
        mNavLitener = listener;
        mTlNavBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The checked state is updated before the listener hears of the tab's NavType tag.
                resetSelect(tab, true);
                if (null != mNavLitener) {
                    mNavLitener.onNavClick(mTlNavBar, (NavType) tab.getTag());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                resetSelect(tab, false);
            }

            // Reselecting the current tab does nothing, so tapping the active tab never reaches
            // the listener.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void resetSelect(@NonNull TabLayout.Tab tab, boolean isSelect) {
        View customView = tab.getCustomView();
        if (customView != null) {
            if (customView instanceof CheckedTextView) {
                CheckedTextView tabView = (CheckedTextView) customView;
                tabView.setChecked(isSelect);
            }
        }
    }

    /**
     * Checks only the tab whose tag name equals clickType's and unchecks the others; untagged tabs
     * are left as they are. Any exception, such as a null clickType, is printed and stops the loop
     * where it happened.
     */
    @Deprecated
    private void resetSelect(NavType clickType) {
        try {
            int count = mTlNavBar.getTabCount();
            for (int i = 0; i < count; i++) {
                TabLayout.Tab tab = mTlNavBar.getTabAt(i);
                if (tab != null && tab.getCustomView() instanceof CheckedTextView) {
                    CheckedTextView tabView = (CheckedTextView) tab.getCustomView();
                    NavType currType = (NavType) tab.getTag();
                    if (currType != null) {
                        tabView.setChecked(Objects.equals(clickType.name(), currType.name()));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Declaration order is the tab order: the constant with ordinal i tags tab i.
     */
    public enum NavType {
        TEXT, STICKER, MUSIC, VOICE
    }

    /**
     * The view passed is the TabLayout itself, not the tapped tab.
     */
    public interface OnNavClickListener {
        void onNavClick(View view, NavType navType);
    }
}
