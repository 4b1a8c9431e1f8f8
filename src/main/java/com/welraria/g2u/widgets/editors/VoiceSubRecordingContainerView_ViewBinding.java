/*
 * Binds the record view's child fields and click handlers for ButterKnife.bind. The constructor
 * looks each child up by id in source and casts it into the target's field. For the three
 * clickable children it also installs a debouncing listener that forwards to the matching target
 * method. unbind reverses this by nulling the fields and clearing those listeners, and it may run
 * only once.
 */
package com.welraria.g2u.widgets.editors;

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

public class VoiceSubRecordingContainerView_ViewBinding<T extends VoiceSubRecordingContainerView> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners after the target's fields
   * are cleared.
   */
  private View voiceBtnIvView;

  private View voiceDeleteLlView;

  private View voicePlayLlView;

  @UiThread
  public VoiceSubRecordingContainerView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source and puts the description string in
    // the message, so a layout lacking any of these children fails at bind time.
    view = Utils.findRequiredView(source, R.id.voice_btn_iv, "field 'voice_btn_iv' and method 'voice_btn_iv_click'");
    target.voice_btn_iv = Utils.castView(view, R.id.voice_btn_iv, "field 'voice_btn_iv'", ImageView.class);
    voiceBtnIvView = view;
    // DebouncingOnClickListener ignores a click that arrives while the previous one is still being
    // debounced, so a quick double tap calls voice_btn_iv_click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_btn_iv_click();
      }
    });
    target.voice_btn_status_tv = Utils.findRequiredViewAsType(source, R.id.voice_btn_status_tv, "field 'voice_btn_status_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_delete_ll, "field 'voice_delete_ll' and method 'voice_delete_ll_click'");
    target.voice_delete_ll = Utils.castView(view, R.id.voice_delete_ll, "field 'voice_delete_ll'", LinearLayout.class);
    voiceDeleteLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_delete_ll_click();
      }
    });
    target.voice_delete_iv = Utils.findRequiredViewAsType(source, R.id.voice_delete_iv, "field 'voice_delete_iv'", ImageView.class);
    target.voice_delete_tv = Utils.findRequiredViewAsType(source, R.id.voice_delete_tv, "field 'voice_delete_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.voice_play_ll, "field 'voice_play_ll' and method 'voice_play_ll_click'");
    target.voice_play_ll = Utils.castView(view, R.id.voice_play_ll, "field 'voice_play_ll'", LinearLayout.class);
    voicePlayLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voice_play_ll_click();
      }
    });
    target.voice_play_iv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'voice_play_iv'", ImageView.class);
    target.voice_play_tv = Utils.findRequiredViewAsType(source, R.id.voice_play_tv, "field 'voice_play_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.voice_btn_iv = null;
    target.voice_btn_status_tv = null;
    target.voice_delete_ll = null;
    target.voice_delete_iv = null;
    target.voice_delete_tv = null;
    target.voice_play_ll = null;
    target.voice_play_iv = null;
    target.voice_play_tv = null;

    // Listeners are detached so the views no longer call into the target.
    voiceBtnIvView.setOnClickListener(null);
    voiceBtnIvView = null;
    voiceDeleteLlView.setOnClickListener(null);
    voiceDeleteLlView = null;
    voicePlayLlView.setOnClickListener(null);
    voicePlayLlView = null;

    this.target = null;
  }
}
