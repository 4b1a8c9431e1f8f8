/*
 * Connects a SettingsActivity instance to its inflated layout. The constructor looks up each
 * required view by resource id and stores seven of them in the activity's fields. It also attaches
 * a debounced click listener to fifteen views, and each listener forwards the click to a matching
 * activity method. The views that carry listeners are kept in private fields so unbind can later
 * detach every listener and drop every reference. Construction runs on the UI thread after the
 * layout exists, and unbind may be called only once, since a second call throws.
 */
package com.welraria.g2u.ui.activity.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welraria.g2u.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and then treats that null as the sign that the
   * bindings are already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; each View field below
   * follows the same pattern.
   */
  private View logoutView;

  private View allowSaveStateView;

  private View avatarLayoutView;

  private View nameLayoutView;

  private View guideLayoutView;

  private View commentLayoutView;

  private View clearLayoutView;

  private View feedbackLayoutView;

  private View profileLayoutView;

  private View bindLayoutView;

  private View watermarkLayoutView;

  private View pushLayoutView;

  private View agreementLayoutView;

  private View helpLayoutView;

  private View versionLayoutView;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These five views are only displayed, so they are type-checked and assigned with no listener.
    target.ivSettingAvatar = Utils.findRequiredViewAsType(source, R.id.iv_setting_avatar, "field 'ivSettingAvatar'", ImageView.class);
    target.tvSettingNickname = Utils.findRequiredViewAsType(source, R.id.tv_setting_nickname, "field 'tvSettingNickname'", TextView.class);
    target.tvSettingVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_version, "field 'tvSettingVersion'", TextView.class);
    target.tvSettingPushState = Utils.findRequiredViewAsType(source, R.id.tv_setting_push_state, "field 'tvSettingPushState'", TextView.class);
    target.tvSettingCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_setting_cache_size, "field 'tvSettingCacheSize'", TextView.class);
    // The logout button is both an activity field and a click target, so it is fetched as a plain
    // View first, cast for the field, kept for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_setting_logout, "field 'btnSettingLogout' and method 'clickLogout'");
    target.btnSettingLogout = Utils.castView(view, R.id.btn_setting_logout, "field 'btnSettingLogout'", TextView.class);
    logoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // clickLogout once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_allow_save_state, "field 'tvSettingAllowSaveState' and method 'clickAllowSaveState'");
    // The view must be a CheckedTextView or a subclass of it, or castView throws and binding stops
    // here.
    target.tvSettingAllowSaveState = Utils.castView(view, R.id.tv_setting_allow_save_state, "field 'tvSettingAllowSaveState'", CheckedTextView.class);
    allowSaveStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAllowSaveState(p0);
      }
    });
    // The layout rows from here on have no field in the activity. Only their listener is bound,
    // and the view is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.layout_setting_avatar, "method 'clickAvatar'");
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatar(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_name, "method 'clickNick'");
    nameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_guide, "method 'clickGuide'");
    guideLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGuide(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_comment, "method 'clickComment'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_clear, "method 'clickClear'");
    clearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_feedback, "method 'clickFeedback'");
    feedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFeedback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_profile, "method 'clickProfile'");
    profileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_bind, "method 'clickBind'");
    bindLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_watermark, "method 'clickWatermark'");
    watermarkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWatermark(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_push, "method 'clickPush'");
    pushLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike every other handler, clickPush takes no argument, so the clicked view is not
        // passed on.
        target.clickPush();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_agreement, "method 'clickAgreement'");
    agreementLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_help, "method 'clickHelp'");
    helpLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHelp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_setting_version, "method 'clickVersion'");
    versionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVersion(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields, then detaches each listener and drops each view. Afterwards
   * the binding holds no reference to the activity or to any of its views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, because every view field is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSettingAvatar = null;
    target.tvSettingNickname = null;
    target.tvSettingVersion = null;
    target.tvSettingPushState = null;
    target.tvSettingCacheSize = null;
    target.btnSettingLogout = null;
    target.tvSettingAllowSaveState = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    logoutView.setOnClickListener(null);
    logoutView = null;
    allowSaveStateView.setOnClickListener(null);
    allowSaveStateView = null;
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nameLayoutView.setOnClickListener(null);
    nameLayoutView = null;
    guideLayoutView.setOnClickListener(null);
    guideLayoutView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    clearLayoutView.setOnClickListener(null);
    clearLayoutView = null;
    feedbackLayoutView.setOnClickListener(null);
    feedbackLayoutView = null;
    profileLayoutView.setOnClickListener(null);
    profileLayoutView = null;
    bindLayoutView.setOnClickListener(null);
    bindLayoutView = null;
    watermarkLayoutView.setOnClickListener(null);
    watermarkLayoutView = null;
    pushLayoutView.setOnClickListener(null);
    pushLayoutView = null;
    agreementLayoutView.setOnClickListener(null);
    agreementLayoutView = null;
    helpLayoutView.setOnClickListener(null);
    helpLayoutView = null;
    versionLayoutView.setOnClickListener(null);
    versionLayoutView = null;

    // Cleared last, so a repeated call fails at the check above instead of partway through.
    this.target = null;
  }
}
