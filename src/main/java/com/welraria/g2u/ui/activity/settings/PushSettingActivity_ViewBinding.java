/*
 * Connects PushSettingActivity's annotated fields and click handlers to the views under a given
 * root. The constructor looks up each required id under source, casts the view to the field's type
 * and stores it on target. For the five category rows and for layout_setting_toggle it also sets a
 * DebouncingOnClickListener that forwards to the activity method, and keeps the view so unbind can
 * detach the listener. unbind clears the fields and listeners, then marks itself used up, so a
 * second call throws.
 */
package com.welraria.g2u.ui.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class PushSettingActivity_ViewBinding<T extends PushSettingActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each kept view is the one a listener was set on. unbind clears the listeners through these
   * references after it has nulled the target's fields.
   */
  private View favoriteStateView;

  private View commentStateView;

  private View followStateView;

  private View activityStateView;

  private View birthStateView;

  private View layoutSettingToggleView;

  @UiThread
  public PushSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.cbSettingToggle = Utils.findRequiredViewAsType(source, R.id.tv_setting_toggle, "field 'cbSettingToggle'", CheckedTextView.class);
    target.layoutCheckedContainer = Utils.findRequiredViewAsType(source, R.id.layout_checked_container, "field 'layoutCheckedContainer'", ViewGroup.class);
    // A single lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_push_favorite_state, "field 'tvPushFavoriteState' and method 'clickPushFavoriteState'");
    target.tvPushFavoriteState = Utils.castView(view, R.id.tv_push_favorite_state, "field 'tvPushFavoriteState'", CheckedTextView.class);
    favoriteStateView = view;
    // Debounced so that rapid repeated taps do not each reach the handler. The clicked view p0 is
    // passed on, and the handler checks it for Checkable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushFavoriteState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_comment_state, "field 'tvPushCommentState' and method 'clickPushCommentState'");
    target.tvPushCommentState = Utils.castView(view, R.id.tv_push_comment_state, "field 'tvPushCommentState'", CheckedTextView.class);
    commentStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushCommentState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_follow_state, "field 'tvPushFollowState' and method 'clickPushFollowState'");
    target.tvPushFollowState = Utils.castView(view, R.id.tv_push_follow_state, "field 'tvPushFollowState'", CheckedTextView.class);
    followStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushFollowState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_activity_state, "field 'tvPushActivityState' and method 'clickPushActivityState'");
    target.tvPushActivityState = Utils.castView(view, R.id.tv_push_activity_state, "field 'tvPushActivityState'", CheckedTextView.class);
    activityStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushActivityState(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_birth_state, "field 'tvPushBirthState' and method 'clickPushBirthState'");
    target.tvPushBirthState = Utils.castView(view, R.id.tv_push_birth_state, "field 'tvPushBirthState'", CheckedTextView.class);
    birthStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPushBirthState(p0);
      }
    });
    // The field is a plain View, so no cast is applied.
    target.tvPushSettingWarning = Utils.findRequiredView(source, R.id.tv_push_setting_warning, "field 'tvPushSettingWarning'");
    // Only a click method binds to this id, so nothing is assigned on the target and the view is
    // kept here alone.
    view = Utils.findRequiredView(source, R.id.layout_setting_toggle, "method 'clickLayoutSettingToggle'");
    layoutSettingToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLayoutSettingToggle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here with a clear message instead of failing later on the null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to the views of the layout bound in the constructor.
    target.cbSettingToggle = null;
    target.layoutCheckedContainer = null;
    target.tvPushFavoriteState = null;
    target.tvPushCommentState = null;
    target.tvPushFollowState = null;
    target.tvPushActivityState = null;
    target.tvPushBirthState = null;
    target.tvPushSettingWarning = null;

    // Each listener holds target, so removing it keeps the views from referring back to the
    // activity.
    favoriteStateView.setOnClickListener(null);
    favoriteStateView = null;
    commentStateView.setOnClickListener(null);
    commentStateView = null;
    followStateView.setOnClickListener(null);
    followStateView = null;
    activityStateView.setOnClickListener(null);
    activityStateView = null;
    birthStateView.setOnClickListener(null);
    birthStateView = null;
    layoutSettingToggleView.setOnClickListener(null);
    layoutSettingToggleView = null;

    // Cleared last; the null value is what makes a later unbind call throw.
    this.target = null;
  }
}
