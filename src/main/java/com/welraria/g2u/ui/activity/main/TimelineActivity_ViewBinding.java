/*
 * Copies ten views from an inflated layout into fields of a TimelineActivity, and later clears
 * those fields again. The constructor looks up each id in the source view and casts it to the
 * field's type. The unbind method sets every field to null and then drops the target, so it can
 * run only once per binding.
 */
package com.welraria.g2u.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.CheckedTagGroup;

public class TimelineActivity_ViewBinding<T extends TimelineActivity> implements Unbinder {
    /**
     * Held only so that unbind can reach the fields. A null value means the bindings have already
     * been cleared.
     */
    protected T target;

    /**
     * Each lookup is a required lookup. The description string is what the error message shows if
     * an id is missing from the layout or has the wrong view type, and any such failure stops the
     * binding.
     */
    @UiThread
    public TimelineActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.main_item_toolbar_left_iv = Utils.findRequiredViewAsType(source, R.id.main_item_toolbar_left_iv, "field 'main_item_toolbar_left_iv'", TextView.class);
        target.main_item_title_tv = Utils.findRequiredViewAsType(source, R.id.main_item_title_tv, "field 'main_item_title_tv'", TextView.class);
        target.main_item_toolbar = Utils.findRequiredViewAsType(source, R.id.main_item_toolbar, "field 'main_item_toolbar'", RelativeLayout.class);
        // These two fields are bound as plain View with no cast, so any view type in the layout
        // satisfies them.
        target.nav_container_rl = Utils.findRequiredView(source, R.id.nav_container_rl, "field 'nav_container_rl'");
        target.tag_indicator_mi = Utils.findRequiredViewAsType(source, R.id.tag_indicator_mi, "field 'tag_indicator_mi'", TabLayout.class);
        target.tag_container = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tag_container'", LinearLayout.class);
        target.tab_shadow_view = Utils.findRequiredView(source, R.id.tab_shadow_view, "field 'tab_shadow_view'");
        target.timeline_viewpager_vp = Utils.findRequiredViewAsType(source, R.id.timeline_viewpager_vp, "field 'timeline_viewpager_vp'", ViewPager.class);
        target.avatar_back_iv = Utils.findRequiredViewAsType(source, R.id.avatar_back_iv, "field 'avatar_back_iv'", ImageView.class);
        target.ctg_checked_group = Utils.findRequiredViewAsType(source, R.id.ctg_checked_group, "field 'ctg_checked_group'", CheckedTagGroup.class);
    }

    /**
     * A second call finds target already null and throws. Setting target to null at the end is
     * what makes that check work.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.main_item_toolbar_left_iv = null;
        target.main_item_title_tv = null;
        target.main_item_toolbar = null;
        target.nav_container_rl = null;
        target.tag_indicator_mi = null;
        target.tag_container = null;
        target.tab_shadow_view = null;
        target.timeline_viewpager_vp = null;
        target.avatar_back_iv = null;
        target.ctg_checked_group = null;

        this.target = null;
    }
}
