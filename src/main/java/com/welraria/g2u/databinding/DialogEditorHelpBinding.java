/*
 * Holds the indicator, the close TextView and the ViewPager of the dialog_editor_help layout.
 * inflate creates a new tree from that layout and bind wraps an existing one. Either way
 * ViewDataBinding hands back a subclass instance whose constructor sets these three final fields.
 * The short overloads fill in DataBindingUtil.getDefaultComponent() and delegate. The fields
 * appear in alphabetical order, which is also the constructor's parameter order.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class DialogEditorHelpBinding extends ViewDataBinding {
  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicatorHelp;

  @NonNull
  public final android.widget.TextView tvAlertNegative;

  @NonNull
  public final android.support.v4.view.ViewPager vpHelp;

  /**
   * The three views come in alphabetical order, not in the order they appear in the layout;
   * DialogEditorHelpBindingImpl casts each slot to match.
   */
  protected DialogEditorHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
      , net.lucode.hackware.magicindicator.MagicIndicator indicatorHelp
      , android.widget.TextView tvAlertNegative
      , android.support.v4.view.ViewPager vpHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorHelp = indicatorHelp;
    this.tvAlertNegative = tvAlertNegative;
    this.vpHelp = vpHelp;
  }

  @NonNull
  public static DialogEditorHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When root is null, attachToRoot is ignored by LayoutInflater and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditorHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditorHelpBinding>inflateInternal(inflater, R.layout.dialog_editor_help, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditorHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogEditorHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<DialogEditorHelpBinding>inflateInternal(inflater, R.layout.dialog_editor_help, null, false, component);
  }

  public static DialogEditorHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditorHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a dialog_editor_help tree.
    return (DialogEditorHelpBinding)bind(component, view, R.layout.dialog_editor_help);
  }
}
