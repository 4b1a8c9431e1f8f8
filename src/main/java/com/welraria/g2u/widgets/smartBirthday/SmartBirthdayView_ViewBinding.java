/*
 * Connects SmartBirthdayView's annotated fields and click methods to its inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id, casts it to the field's type
 * and assigns it. The two clickable views also get listeners that forward to the target's click
 * methods, and they are kept so unbind can detach them. unbind clears the fields, the listeners
 * and finally the target, so a second unbind throws.
 */
package com.welraria.g2u.widgets.smartBirthday;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class SmartBirthdayView_ViewBinding<T extends SmartBirthdayView> implements Unbinder {
  protected T target;

  private View remindMeLaterTvView;

  private View smartBirthdayBtnIvView;

  @UiThread
  public SmartBirthdayView_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup throws with a message naming the field if the id is missing or the view
    // has another type, instead of leaving the field null.
    target.tip_title_tv = Utils.findRequiredViewAsType(source, R.id.tip_title_tv, "field 'tip_title_tv'", TextView.class);
    target.cover_iv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'cover_iv'", ImageView.class);
    target.smart_birthday_title_tv = Utils.findRequiredViewAsType(source, R.id.smart_birthday_title_tv, "field 'smart_birthday_title_tv'", TextView.class);
    target.smart_birthday_content_tv = Utils.findRequiredViewAsType(source, R.id.smart_birthday_content_tv, "field 'smart_birthday_content_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.remind_me_later_tv, "field 'remind_me_later_tv' and method 'remind_me_later_tv_click'");
    target.remind_me_later_tv = Utils.castView(view, R.id.remind_me_later_tv, "field 'remind_me_later_tv'", TextView.class);
    remindMeLaterTvView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap reaches
    // remind_me_later_tv_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.remind_me_later_tv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_birthday_btn_iv, "field 'smart_birthday_btn_iv' and method 'smart_birthday_btn_iv_click'");
    target.smart_birthday_btn_iv = Utils.castView(view, R.id.smart_birthday_btn_iv, "field 'smart_birthday_btn_iv'", ImageView.class);
    smartBirthdayBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smart_birthday_btn_iv_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tip_title_tv = null;
    target.cover_iv = null;
    target.smart_birthday_title_tv = null;
    target.smart_birthday_content_tv = null;
    target.remind_me_later_tv = null;
    target.smart_birthday_btn_iv = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // callbacks into the target.
    remindMeLaterTvView.setOnClickListener(null);
    remindMeLaterTvView = null;
    smartBirthdayBtnIvView.setOnClickListener(null);
    smartBirthdayBtnIvView = null;

    this.target = null;
  }
}
