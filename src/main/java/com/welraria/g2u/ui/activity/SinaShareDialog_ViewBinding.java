/*
 * Wires SinaShareDialog to its layout: each annotated field is set from the view with the matching
 * id, and the send and back views get click listeners that call clickSend and clickBack. unbind
 * undoes this by clearing the fields and listeners and dropping the target.
 */
package com.welraria.g2u.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class SinaShareDialog_ViewBinding<T extends SinaShareDialog> implements Unbinder {
  protected T target;

  private View view2131297580;

  private View view2131296967;

  @UiThread
  public SinaShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the quoted text names the field or
    // method in that error.
    target.tvShareSinaName = Utils.findRequiredViewAsType(source, R.id.tv_share_sina_name, "field 'tvShareSinaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_sina_send, "field 'tvShareSinaSend' and method 'clickSend'");
    target.tvShareSinaSend = Utils.castView(view, R.id.tv_share_sina_send, "field 'tvShareSinaSend'", TextView.class);
    view2131297580 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its reset, so a
    // quick double tap sends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSend(p0);
      }
    });
    target.edShareSinaText = Utils.findRequiredViewAsType(source, R.id.ed_share_sina_text, "field 'edShareSinaText'", EditText.class);
    target.ivShareSinaImage = Utils.findRequiredViewAsType(source, R.id.iv_share_sina_image, "field 'ivShareSinaImage'", ImageView.class);
    target.tvShareSinaTag = Utils.findRequiredViewAsType(source, R.id.tv_share_sina_tag, "field 'tvShareSinaTag'", TextView.class);
    // The back view has no field on the dialog; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.main_item_toolbar_left_iv, "method 'clickBack'");
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvShareSinaName = null;
    target.tvShareSinaSend = null;
    target.edShareSinaText = null;
    target.ivShareSinaImage = null;
    target.tvShareSinaTag = null;

    view2131297580.setOnClickListener(null);
    view2131297580 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;

    this.target = null;
  }
}
