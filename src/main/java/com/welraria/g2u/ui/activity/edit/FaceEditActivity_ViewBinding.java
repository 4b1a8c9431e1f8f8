/*
 * Binds the views of a FaceEditActivity layout to fields of the activity and wires nine click
 * handlers to its methods, then undoes all of it in unbind. The constructor looks up each view by
 * id under source and writes it straight into a field of target, so those fields must be reachable
 * from this package. A missing view or a view of the wrong type fails at once with an exception
 * that carries the description string. Each clickable view is also kept in a private field here,
 * because unbind must later detach those listeners, which capture target. unbind may run only
 * once, and it clears the activity's fields before the listeners.
 */
package com.welraria.g2u.ui.activity.edit;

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
import com.welraria.g2u.widgets.editors.CardContainerView;
import com.welraria.g2u.widgets.editors.CardGestureView;
import com.welraria.g2u.widgets.editors.MusicChildEditPanelView;
import com.welraria.g2u.widgets.editors.NavBarContainerView;
import com.welraria.g2u.widgets.editors.NavContainerView;
import com.welraria.g2u.widgets.editors.NavSubMusicContainerView;
import com.welraria.g2u.widgets.editors.NavSubStickerContainerView;
import com.welraria.g2u.widgets.editors.NavSubTextContainerView;
import com.welraria.g2u.widgets.editors.NavSubVoiceContainerView;
import com.welraria.g2u.widgets.editors.TextStyleContainerView;

import pl.droidsonroids.gif.GifImageView;

public class FaceEditActivity_ViewBinding<T extends FaceEditActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  protected T target;

  /**
   * View of the preview button, kept only so unbind can remove its listener. The eight fields
   * below hold the other clickable views for the same reason.
   */
  private View view2131297542;

  private View view2131297464;

  private View view2131296418;

  private View view2131296584;

  private View view2131297243;

  private View view2131296421;

  private View view2131296422;

  private View view2131296735;

  private View view2131297195;

  /**
   * Must run on the UI thread, with source as a root that contains every id below. Every lookup is
   * required, so a layout lacking any one of these views makes construction throw, leaving target
   * filled only up to that point.
   */
  @UiThread
  public FaceEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.nav_container_ncv = Utils.findRequiredViewAsType(source, R.id.nav_container_ncv, "field 'nav_container_ncv'", NavContainerView.class);
    target.nav_bar_container_ncv = Utils.findRequiredViewAsType(source, R.id.nav_bar_container_ncv, "field 'nav_bar_container_ncv'", NavBarContainerView.class);
    target.metarial_state_rl = Utils.findRequiredViewAsType(source, R.id.metarial_state_rl, "field 'metarial_state_rl'", RelativeLayout.class);
    target.gif_loading_giv = Utils.findRequiredViewAsType(source, R.id.gif_loading_giv, "field 'gif_loading_giv'", GifImageView.class);
    target.gif_progress_iv = Utils.findRequiredViewAsType(source, R.id.gif_progress_iv, "field 'gif_progress_iv'", ImageView.class);
    target.loading_message_tv = Utils.findRequiredViewAsType(source, R.id.loading_message_tv, "field 'loading_message_tv'", TextView.class);
    target.gif_edit_container_rl = Utils.findRequiredViewAsType(source, R.id.gif_edit_container_rl, "field 'gif_edit_container_rl'", RelativeLayout.class);
    target.gif_edit_giv = Utils.findRequiredViewAsType(source, R.id.gif_edit_giv, "field 'gif_edit_giv'", GifImageView.class);
    target.card_contain_ccv = Utils.findRequiredViewAsType(source, R.id.card_contain_ccv, "field 'card_contain_ccv'", CardContainerView.class);
    target.card_gesture_cgv = Utils.findRequiredViewAsType(source, R.id.card_gesture_cgv, "field 'card_gesture_cgv'", CardGestureView.class);
    // shadow_placeholder is kept as a plain View, so no type check is made on it.
    target.shadow_placeholder = Utils.findRequiredView(source, R.id.shadow_placeholder, "field 'shadow_placeholder'");
    target.add_text_atcv = Utils.findRequiredViewAsType(source, R.id.add_text_atcv, "field 'add_text_atcv'", TextStyleContainerView.class);
    target.nav_sub_text_nstcv = Utils.findRequiredViewAsType(source, R.id.nav_sub_text_nstcv, "field 'nav_sub_text_nstcv'", NavSubTextContainerView.class);
    target.nav_sub_sticker_nsscv = Utils.findRequiredViewAsType(source, R.id.nav_sub_sticker_nsscv, "field 'nav_sub_sticker_nsscv'", NavSubStickerContainerView.class);
    target.nav_sub_music_nsmcv = Utils.findRequiredViewAsType(source, R.id.nav_sub_music_nsmcv, "field 'nav_sub_music_nsmcv'", NavSubMusicContainerView.class);
    target.nav_sub_voice_nsvcv = Utils.findRequiredViewAsType(source, R.id.nav_sub_voice_nsvcv, "field 'nav_sub_voice_nsvcv'", NavSubVoiceContainerView.class);
    target.music_child_panel = Utils.findRequiredViewAsType(source, R.id.music_child_panel, "field 'music_child_panel'", MusicChildEditPanelView.class);
    target.video_preview_btn_iv = Utils.findRequiredViewAsType(source, R.id.video_preview_btn_iv, "field 'video_preview_btn_iv'", ImageView.class);
    target.help_btn_iv = Utils.findRequiredViewAsType(source, R.id.help_btn_iv, "field 'help_btn_iv'", ImageView.class);
    // A view that is both a field and a click target is found once untyped, cast into the field,
    // stored here, and only then given its listener. The field and the listener therefore refer to
    // the same view instance.
    view = Utils.findRequiredView(source, R.id.tv_preview_btn, "field 'tvPreviewAction' and method 'clickPreviewAction'");
    target.tvPreviewAction = Utils.castView(view, R.id.tv_preview_btn, "field 'tvPreviewAction'", TextView.class);
    view2131297542 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap calls clickPreviewAction once. The flag
    // is shared by every such listener, so a tap on another bound button inside that window is
    // dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreviewAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draft_box_btn, "field 'tvDraftAction' and method 'clickDraftBox'");
    target.tvDraftAction = Utils.castView(view, R.id.tv_draft_box_btn, "field 'tvDraftAction'", TextView.class);
    view2131297464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDraftBox();
      }
    });
    // click_empty_view is stored as a plain View and gets a handler. recording_click_empty_view,
    // bound further down, gets no listener at all.
    view = Utils.findRequiredView(source, R.id.click_empty_view, "field 'click_empty_view' and method 'click_empty_view_click'");
    target.click_empty_view = view;
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click_empty_view_click();
      }
    });
    target.recording_click_empty_view = Utils.findRequiredView(source, R.id.recording_click_empty_view, "field 'recording_click_empty_view'");
    target.preview_video_rl = Utils.findRequiredViewAsType(source, R.id.preview_video_rl, "field 'preview_video_rl'", RelativeLayout.class);
    target.pre_video_rl = Utils.findRequiredViewAsType(source, R.id.pre_video_rl, "field 'pre_video_rl'", RelativeLayout.class);
    target.preview_blur_iv = Utils.findRequiredViewAsType(source, R.id.preview_blur_iv, "field 'preview_blur_iv'", ImageView.class);
    target.card_preview_contain_ccv = Utils.findRequiredViewAsType(source, R.id.card_preview_contain_ccv, "field 'card_preview_contain_ccv'", CardContainerView.class);
    view = Utils.findRequiredView(source, R.id.hide_preview_tv, "field 'hide_preview_tv' and method 'hide_preview_tv_click'");
    target.hide_preview_tv = Utils.castView(view, R.id.hide_preview_tv, "field 'hide_preview_tv'", TextView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide_preview_tv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.share_btn_iv, "field 'share_btn_iv' and method 'share_btn_iv_click'");
    target.share_btn_iv = Utils.castView(view, R.id.share_btn_iv, "field 'share_btn_iv'", ImageView.class);
    view2131297243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler passes the clicked view on to the activity. All the other handlers
        // call methods that take no argument.
        target.share_btn_iv_click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn_iv, "field 'close_btn_iv' and method 'close_btn_iv_click'");
    target.close_btn_iv = Utils.castView(view, R.id.close_btn_iv, "field 'close_btn_iv'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_btn_iv_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_top_btn_iv, "field 'close_top_btn_iv' and method 'close_top_btn_iv_click'");
    target.close_top_btn_iv = Utils.castView(view, R.id.close_top_btn_iv, "field 'close_top_btn_iv'", ImageView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close_top_btn_iv_click();
      }
    });
    target.voice_status_container_rl = Utils.findRequiredViewAsType(source, R.id.voice_status_container_rl, "field 'voice_status_container_rl'", RelativeLayout.class);
    target.voice_status_rl = Utils.findRequiredViewAsType(source, R.id.voice_status_rl, "field 'voice_status_rl'", RelativeLayout.class);
    target.voice_status_tv = Utils.findRequiredViewAsType(source, R.id.voice_status_tv, "field 'voice_status_tv'", TextView.class);
    target.voice_show_time_tv = Utils.findRequiredViewAsType(source, R.id.voice_show_time_tv, "field 'voice_show_time_tv'", TextView.class);
    target.voice_show_s_tv = Utils.findRequiredViewAsType(source, R.id.voice_show_s_tv, "field 'voice_show_s_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_bg, "field 'iv_share_bg' and method 'iv_share_bg_click'");
    target.iv_share_bg = Utils.castView(view, R.id.iv_share_bg, "field 'iv_share_bg'", ImageView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_share_bg_click();
      }
    });
    // save_btn has no field on the activity, only a handler, so view2131297195 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.save_btn, "method 'save_btn_click'");
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn_click();
      }
    });
  }

  /**
   * Clears target first, so a repeated call throws IllegalStateException instead of touching the
   * views twice. It then nulls every view field on the activity so the activity no longer holds
   * the view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav_container_ncv = null;
    target.nav_bar_container_ncv = null;
    target.metarial_state_rl = null;
    target.gif_loading_giv = null;
    target.gif_progress_iv = null;
    target.loading_message_tv = null;
    target.gif_edit_container_rl = null;
    target.gif_edit_giv = null;
    target.card_contain_ccv = null;
    target.card_gesture_cgv = null;
    target.shadow_placeholder = null;
    target.add_text_atcv = null;
    target.nav_sub_text_nstcv = null;
    target.nav_sub_sticker_nsscv = null;
    target.nav_sub_music_nsmcv = null;
    target.nav_sub_voice_nsvcv = null;
    target.music_child_panel = null;
    target.video_preview_btn_iv = null;
    target.help_btn_iv = null;
    target.tvPreviewAction = null;
    target.tvDraftAction = null;
    target.click_empty_view = null;
    target.recording_click_empty_view = null;
    target.preview_video_rl = null;
    target.pre_video_rl = null;
    target.preview_blur_iv = null;
    target.card_preview_contain_ccv = null;
    target.hide_preview_tv = null;
    target.share_btn_iv = null;
    target.close_btn_iv = null;
    target.close_top_btn_iv = null;
    target.voice_status_container_rl = null;
    target.voice_status_rl = null;
    target.voice_status_tv = null;
    target.voice_show_time_tv = null;
    target.voice_show_s_tv = null;
    target.iv_share_bg = null;

    // Each stored view has its listener removed before the reference is dropped. The anonymous
    // listeners capture target, so leaving them attached would keep the activity reachable from
    // any view that outlives it.
    view2131297542.setOnClickListener(null);
    view2131297542 = null;
    view2131297464.setOnClickListener(null);
    view2131297464 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131297243.setOnClickListener(null);
    view2131297243 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
  }
}
