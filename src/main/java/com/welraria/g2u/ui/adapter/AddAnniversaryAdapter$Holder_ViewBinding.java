/*
 * Fills the four view fields of an AddAnniversaryAdapter row holder from its item view, and clears
 * them again on unbind. The holder's constructor starts this binding through ButterKnife.bind, so
 * the fields are set before any onBindViewHolder runs.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class AddAnniversaryAdapter$Holder_ViewBinding<T extends AddAnniversaryAdapter.Holder> implements Unbinder {
  protected T target;

  @UiThread
  public AddAnniversaryAdapter$Holder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the row layout lacks the id or the view has another type,
    // construction fails instead of leaving a null field.
    target.ivAnniversaryAvatar = Utils.findRequiredViewAsType(source, R.id.iv_anniversary_avatar, "field 'ivAnniversaryAvatar'", ImageView.class);
    target.tvAnniversaryName = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_name, "field 'tvAnniversaryName'", TextView.class);
    target.tvAnniversaryDate = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tvAnniversaryDate'", TextView.class);
    target.btnAnniversaryAction = Utils.findRequiredViewAsType(source, R.id.btn_anniversary_action, "field 'btnAnniversaryAction'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, a second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAnniversaryAvatar = null;
    target.tvAnniversaryName = null;
    target.tvAnniversaryDate = null;
    target.btnAnniversaryAction = null;

    this.target = null;
  }
}
