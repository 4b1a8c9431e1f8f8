/*
 * Connects MemoryVideoFragment's fields to views in its inflated layout and routes clicks on
 * close, share and delete to onViewClicked. The constructor looks each id up with
 * Utils.findRequiredView, which throws with the quoted description when a view is missing. unbind
 * must run once, after which the fields and listeners are cleared.
 */
package com.welraria.g2u.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.videoview.CardVideoView;

import pl.droidsonroids.gif.GifImageView;

public class MemoryVideoFragment_ViewBinding<T extends MemoryVideoFragment> implements Unbinder {
  protected T target;

  private View memoryVideoCloseRlView;

  private View memoryVideoShareRlView;

  private View memoryVideoDeleteRlView;

  @UiThread
  public MemoryVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view while its listener is being attached.
    View view;
    target.ivMemoryVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_memory_video_bg, "field 'ivMemoryVideoBg'", ImageView.class);
    target.layout_video_play = Utils.findRequiredViewAsType(source, R.id.layout_video_play, "field 'layout_video_play'", RelativeLayout.class);
    target.cvv_memory_player = Utils.findRequiredViewAsType(source, R.id.cvv_memory_player, "field 'cvv_memory_player'", CardVideoView.class);
    target.ivVideoThumbPreview = Utils.findRequiredViewAsType(source, R.id.iv_video_thumb_preview, "field 'ivVideoThumbPreview'", ImageView.class);
    target.tv_video_memory_time = Utils.findRequiredViewAsType(source, R.id.tv_video_memory_time, "field 'tv_video_memory_time'", TextView.class);
    target.metarial_state_rl = Utils.findRequiredViewAsType(source, R.id.metarial_state_rl, "field 'metarial_state_rl'", RelativeLayout.class);
    target.gif_loading_giv = Utils.findRequiredViewAsType(source, R.id.gif_loading_giv, "field 'gif_loading_giv'", GifImageView.class);
    target.gif_progress_iv = Utils.findRequiredViewAsType(source, R.id.gif_progress_iv, "field 'gif_progress_iv'", ImageView.class);
    target.loading_message_tv = Utils.findRequiredViewAsType(source, R.id.loading_message_tv, "field 'loading_message_tv'", TextView.class);
    target.loading_message_rl = Utils.findRequiredView(source, R.id.loading_message_rl, "field 'loading_message_rl'");
    // Close is both a field on the fragment and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.memory_video_close_rl, "field 'memory_video_close_rl' and method 'onViewClicked'");
    target.memory_video_close_rl = view;
    memoryVideoCloseRlView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // has run, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Share and delete have no fragment field; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.memory_video_share_rl, "method 'onViewClicked'");
    memoryVideoShareRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.memory_video_delete_rl, "method 'onViewClicked'");
    memoryVideoDeleteRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMemoryVideoBg = null;
    target.layout_video_play = null;
    target.cvv_memory_player = null;
    target.ivVideoThumbPreview = null;
    target.tv_video_memory_time = null;
    target.metarial_state_rl = null;
    target.gif_loading_giv = null;
    target.gif_progress_iv = null;
    target.loading_message_tv = null;
    target.loading_message_rl = null;
    target.memory_video_close_rl = null;

    // Detaching the listeners drops the views' references to the fragment through the click
    // handlers.
    memoryVideoCloseRlView.setOnClickListener(null);
    memoryVideoCloseRlView = null;
    memoryVideoShareRlView.setOnClickListener(null);
    memoryVideoShareRlView = null;
    memoryVideoDeleteRlView.setOnClickListener(null);
    memoryVideoDeleteRlView = null;

    // A null target marks the bindings as cleared for the check in unbind.
    this.target = null;
  }
}
