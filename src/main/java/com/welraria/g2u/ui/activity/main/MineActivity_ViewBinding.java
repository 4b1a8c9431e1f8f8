/*
 * Connects MineActivity to its inflated layout. The constructor looks up each required view in
 * source, casts it, stores it in the activity's field, and wires click listeners that forward to
 * the activity's handler methods. Each listener is a DebouncingOnClickListener, which lets one
 * click through and drops rapid repeats. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach them later. unbind clears every bound field and
 * listener and may be called only once.
 */
package com.welraria.g2u.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.anniversary.AnniversaryDayView;
import com.welraria.g2u.widgets.anniversary.MemoryHorizontalView;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener; the calendar row, close and settings views have
   * no activity field, so these references are their only handles.
   */
  private View ivMineIconView;

  private View tvMineEditView;

  private View rlGoCalendarView;

  private View closeBtnIvView;

  private View settingsBtnIvView;

  @UiThread
  public MineActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or the view has the wrong
    // type, naming the field in the message, so a mismatched layout fails at bind time.
    target.nav_bg_iv = Utils.findRequiredViewAsType(source, R.id.nav_bg_iv, "field 'nav_bg_iv'", ImageView.class);
    View view;
    // The same view fills a field and takes a listener, hence the separate find and cast steps
    // instead of findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_mine_icon, "field 'ivMineIcon' and method 'onViewClicked'");
    target.ivMineIcon = Utils.castView(view, R.id.iv_mine_icon, "field 'ivMineIcon'", ImageView.class);
    ivMineIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_edit, "field 'tvMineEdit' and method 'onViewClicked'");
    target.tvMineEdit = Utils.castView(view, R.id.tv_mine_edit, "field 'tvMineEdit'", TextView.class);
    tvMineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    target.tvMineBirth = Utils.findRequiredViewAsType(source, R.id.tv_mine_birth, "field 'tvMineBirth'", TextView.class);
    target.ivMineSex = Utils.findRequiredViewAsType(source, R.id.iv_mine_sex, "field 'ivMineSex'", ImageView.class);
    target.tvCalendarDay = Utils.findRequiredViewAsType(source, R.id.tv_calendar_day, "field 'tvCalendarDay'", TextView.class);
    target.tvCalendarMon = Utils.findRequiredViewAsType(source, R.id.tv_calendar_mon, "field 'tvCalendarMon'", TextView.class);
    target.mhvMemoryList = Utils.findRequiredViewAsType(source, R.id.mhv_memory_list, "field 'mhvMemoryList'", MemoryHorizontalView.class);
    target.advList = Utils.findRequiredViewAsType(source, R.id.adv_list, "field 'advList'", AnniversaryDayView.class);
    target.nsvList = Utils.findRequiredViewAsType(source, R.id.nsv_list, "field 'nsvList'", NestedScrollView.class);
    // Only a listener is bound here, because rl_go_calendar has no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.rl_go_calendar, "method 'onViewClicked'");
    rlGoCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Close and settings forward to no-argument handlers, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.close_btn_iv, "method 'close_btn_iv_click'");
    closeBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close_btn_iv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_btn_iv, "method 'settings_btn_iv_click'");
    settingsBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.settings_btn_iv_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nav_bg_iv = null;
    target.ivMineIcon = null;
    target.tvMineEdit = null;
    target.tvMineName = null;
    target.tvMineBirth = null;
    target.ivMineSex = null;
    target.tvCalendarDay = null;
    target.tvCalendarMon = null;
    target.mhvMemoryList = null;
    target.advList = null;
    target.nsvList = null;

    // Listeners are removed before the references are dropped so these views no longer call into
    // the activity.
    ivMineIconView.setOnClickListener(null);
    ivMineIconView = null;
    tvMineEditView.setOnClickListener(null);
    tvMineEditView = null;
    rlGoCalendarView.setOnClickListener(null);
    rlGoCalendarView = null;
    closeBtnIvView.setOnClickListener(null);
    closeBtnIvView = null;
    settingsBtnIvView.setOnClickListener(null);
    settingsBtnIvView = null;

    this.target = null;
  }
}
