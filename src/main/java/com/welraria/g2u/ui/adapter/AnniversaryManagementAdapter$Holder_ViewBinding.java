/*
 * Binds the three extra row views of the anniversary management holder onto its fields, after the
 * parent binding has bound the fields it handles, and sets them back to null on unbind.
 */
package com.welraria.g2u.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.welraria.g2u.R;

public class AnniversaryManagementAdapter$Holder_ViewBinding<T extends AnniversaryManagementAdapter.Holder> extends AddAnniversaryAdapter$Holder_ViewBinding<T> {
  @UiThread public AnniversaryManagementAdapter$Holder_ViewBinding(T target, View source) {
    super(target, source);

    // Each lookup throws if source has no view with that id or the view is of another type, and
    // the error names the quoted field.
    target.tv_anniversary_date = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_date, "field 'tv_anniversary_date'", TextView.class);
    target.sl_anniversary = Utils.findRequiredViewAsType(source, R.id.sl_anniversary, "field 'sl_anniversary'", SwipeLayout.class);
    target.tv_anniversary_bg_delete = Utils.findRequiredViewAsType(source, R.id.tv_anniversary_bg_delete, "field 'tv_anniversary_bg_delete'", TextView.class);
  }

  @Override public void unbind() {
    // The target is read before super.unbind() so the three fields can still be cleared after the
    // parent's unbind has run.
    T target = this.target;

    super.unbind();

    target.tv_anniversary_date = null;
    target.sl_anniversary = null;
    target.tv_anniversary_bg_delete = null;
  }
}
