/*
 * Looks up the six annotated views of AddStarListActivity by id, assigns them to its fields and
 * attaches debouncing click listeners for the cancel, search-hint and tag-more views. Those three
 * views are kept in fields so unbind can detach their listeners and clear every reference.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AddStarListActivity_ViewBinding<T extends AddStarListActivity> implements Unbinder {
  protected T target;

  private View view2131297569;

  private View view2131297586;

  private View view2131296627;

  @UiThread
  public AddStarListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not of the given type.
    target.vp_anniversary_list = Utils.findRequiredViewAsType(source, R.id.vp_anniversary_list, "field 'vp_anniversary_list'", ViewPager.class);
    target.layout_anniversary_star = Utils.findRequiredViewAsType(source, R.id.layout_anniversary_star, "field 'layout_anniversary_star'", AppBarLayout.class);
    target.ed_anniversary_search = Utils.findRequiredViewAsType(source, R.id.ed_star_search, "field 'ed_anniversary_search'", TextView.class);
    target.tl_anniversary_tag = Utils.findRequiredViewAsType(source, R.id.tl_anniversary_tag, "field 'tl_anniversary_tag'", TabLayout.class);
    // The cancel view is both a field and a click target, so one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_search_star_cancel, "field 'tv_search_star_cancel' and method 'clickSearchStarCancel'");
    target.tv_search_star_cancel = view;
    view2131297569 = view;
    // The debouncing listener ignores rapid repeat taps before it calls into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearchStarCancel();
      }
    });
    // Bound as a plain View because the activity only toggles its visibility.
    target.layout_search_content = Utils.findRequiredView(source, R.id.layout_search_content, "field 'layout_search_content'");
    view = Utils.findRequiredView(source, R.id.tv_star_search_hint, "method 'clickSearchStar'");
    view2131297586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSearchStar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_anniversary_tag_more, "method 'clickTagMore'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickTagMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Bindings can be cleared once only; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbinding.
    target.vp_anniversary_list = null;
    target.layout_anniversary_star = null;
    target.ed_anniversary_search = null;
    target.tl_anniversary_tag = null;
    target.tv_search_star_cancel = null;
    target.layout_search_content = null;

    // Listeners are removed so that the views no longer reference the target.
    view2131297569.setOnClickListener(null);
    view2131297569 = null;
    view2131297586.setOnClickListener(null);
    view2131297586 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;

    this.target = null;
  }
}
