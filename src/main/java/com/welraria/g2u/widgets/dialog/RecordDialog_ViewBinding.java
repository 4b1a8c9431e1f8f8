/*
 * Connects RecordDialog's annotated view fields and click methods to the inflated dialog layout.
 * The constructor finds each required view by id and stores it in the target's field. For
 * clickable views, it also keeps the view and attaches a listener that calls the target's method.
 * unbind() clears those fields and listeners and may succeed only once.
 */
package com.welraria.g2u.widgets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

/**
 * Keeps the bound dialog and the five clickable views, so that unbind can later detach their
 * listeners.
 */
public class RecordDialog_ViewBinding<T extends RecordDialog> implements Unbinder {
  protected T target;

  private View recordRetryLlView;

  private View recordIvView;

  private View recordConfirmLlView;

  private View closeBtnIvView;

  private View dialogLayoutRlView;

  @UiThread
  public RecordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.voice_frequency_iv = Utils.findRequiredViewAsType(source, R.id.voice_frequency_iv, "field 'voice_frequency_iv'", ImageView.class);
    target.record_state_tv = Utils.findRequiredViewAsType(source, R.id.record_state_tv, "field 'record_state_tv'", TextView.class);
    target.record_btn_container_ll = Utils.findRequiredViewAsType(source, R.id.record_btn_container_ll, "field 'record_btn_container_ll'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.record_retry_ll, "field 'record_retry_ll' and method 'record_retry_ll_click'");
    target.record_retry_ll = Utils.castView(view, R.id.record_retry_ll, "field 'record_retry_ll'", LinearLayout.class);
    recordRetryLlView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeated clicks
    // before calling the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_retry_ll_click();
      }
    });
    target.record_retry_iv = Utils.findRequiredViewAsType(source, R.id.record_retry_iv, "field 'record_retry_iv'", ImageView.class);
    target.record_retry_tv = Utils.findRequiredViewAsType(source, R.id.record_retry_tv, "field 'record_retry_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.record_iv, "field 'record_iv' and method 'record_iv_click'");
    target.record_iv = Utils.castView(view, R.id.record_iv, "field 'record_iv'", ImageView.class);
    recordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_iv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_confirm_ll, "field 'record_confirm_ll' and method 'record_confirm_ll_click'");
    target.record_confirm_ll = Utils.castView(view, R.id.record_confirm_ll, "field 'record_confirm_ll'", LinearLayout.class);
    recordConfirmLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_confirm_ll_click();
      }
    });
    target.record_confirm_iv = Utils.findRequiredViewAsType(source, R.id.record_confirm_iv, "field 'record_confirm_iv'", ImageView.class);
    target.record_confirm_tv = Utils.findRequiredViewAsType(source, R.id.record_confirm_tv, "field 'record_confirm_tv'", TextView.class);
    // The close icon and the background layout both call dialog_layout_rl_click. dialog_layout_rl
    // gets only a listener and no field, because RecordDialog declares none for it.
    view = Utils.findRequiredView(source, R.id.close_btn_iv, "field 'close_btn_iv' and method 'dialog_layout_rl_click'");
    target.close_btn_iv = Utils.castView(view, R.id.close_btn_iv, "field 'close_btn_iv'", ImageView.class);
    closeBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialog_layout_rl_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_layout_rl, "method 'dialog_layout_rl_click'");
    dialogLayoutRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dialog_layout_rl_click();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voice_frequency_iv = null;
    target.record_state_tv = null;
    target.record_btn_container_ll = null;
    target.record_retry_ll = null;
    target.record_retry_iv = null;
    target.record_retry_tv = null;
    target.record_iv = null;
    target.record_confirm_ll = null;
    target.record_confirm_iv = null;
    target.record_confirm_tv = null;
    target.close_btn_iv = null;

    // Removing the listeners means the views no longer hold anonymous classes that reference the
    // target.
    recordRetryLlView.setOnClickListener(null);
    recordRetryLlView = null;
    recordIvView.setOnClickListener(null);
    recordIvView = null;
    recordConfirmLlView.setOnClickListener(null);
    recordConfirmLlView = null;
    closeBtnIvView.setOnClickListener(null);
    closeBtnIvView = null;
    dialogLayoutRlView.setOnClickListener(null);
    dialogLayoutRlView = null;

    this.target = null;
  }
}
