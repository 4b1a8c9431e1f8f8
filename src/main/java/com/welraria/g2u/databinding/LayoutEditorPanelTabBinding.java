package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed access to the MagicIndicator of layout_editor_panel_tab. The field is set at construction
 * and is never null.
 */
public abstract class LayoutEditorPanelTabBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator indicatorPanelTab;

  /**
   * indicatorPanelTab arrives already cast from the bindings array.
   */
  protected LayoutEditorPanelTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator indicatorPanelTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorPanelTab = indicatorPanelTab;
  }

  @NonNull
  public static LayoutEditorPanelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the view takes layout params
    // from root but is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_editor_panel_tab, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEditorPanelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot then has nothing to attach to.
    return ViewDataBinding.<LayoutEditorPanelTabBinding>inflateInternal(inflater, R.layout.layout_editor_panel_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditorPanelTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root element's layout_ attributes get no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_editor_panel_tab, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutEditorPanelTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditorPanelTabBinding>inflateInternal(inflater, R.layout.layout_editor_panel_tab, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated layout_editor_panel_tab.
   */
  public static LayoutEditorPanelTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutEditorPanelTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so the cast holds only for views of that layout.
    return (LayoutEditorPanelTabBinding)bind(component, view, R.layout.layout_editor_panel_tab);
  }
}
