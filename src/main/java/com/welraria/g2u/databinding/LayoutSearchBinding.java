/*
 * Abstract binding for the search layout. It holds a SearchView, two TagFlowLayouts for history
 * and recommendations, several LinearLayout containers and two TextView labels, plus one bindable
 * Presenter variable. The subclass supplies the views through the constructor and implements
 * setPresenter, which is where presenter changes turn into view updates; getPresenter only reads
 * the stored field. The static inflate and bind factories go through ViewDataBinding with the
 * layout_search id, and the short overloads fill in DataBindingUtil's default component.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class LayoutSearchBinding extends ViewDataBinding {
  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flowLayoutHistory;

  @NonNull
  public final com.zhy.view.flowlayout.TagFlowLayout flowLayoutRecommend;

  @NonNull
  public final android.widget.LinearLayout layoutHotSearch;

  @NonNull
  public final android.widget.LinearLayout layoutWordContainer;

  @NonNull
  public final android.widget.LinearLayout llMysearchContainer;

  @NonNull
  public final android.support.v7.widget.SearchView svSearch;

  @NonNull
  public final android.widget.TextView tvEverySearch;

  @NonNull
  public final android.widget.TextView tvMySearch;

  @Bindable
  protected com.welraria.g2u.widgets.SearchLayout.Presenter mPresenter;

  protected LayoutSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.zhy.view.flowlayout.TagFlowLayout flowLayoutHistory
      , com.zhy.view.flowlayout.TagFlowLayout flowLayoutRecommend
      , android.widget.LinearLayout layoutHotSearch
      , android.widget.LinearLayout layoutWordContainer
      , android.widget.LinearLayout llMysearchContainer
      , android.support.v7.widget.SearchView svSearch
      , android.widget.TextView tvEverySearch
      , android.widget.TextView tvMySearch) {
    // _localFieldCount is the number of observable fields this binding watches; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Parameter order follows the alphabetical order of the field names, so a subclass must pass
    // the views in that order whatever their index in the layout.
    this.flowLayoutHistory = flowLayoutHistory;
    this.flowLayoutRecommend = flowLayoutRecommend;
    this.layoutHotSearch = layoutHotSearch;
    this.layoutWordContainer = layoutWordContainer;
    this.llMysearchContainer = llMysearchContainer;
    this.svSearch = svSearch;
    this.tvEverySearch = tvEverySearch;
    this.tvMySearch = tvMySearch;
  }

  /**
   * Implementations store the value in mPresenter and schedule a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable com.welraria.g2u.widgets.SearchLayout.Presenter Presenter);

  @Nullable
  public com.welraria.g2u.widgets.SearchLayout.Presenter getPresenter() {
    // Returns the last value given to setPresenter, or null before the first call.
    return mPresenter;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument goes to the runtime unchanged; the non-deprecated overload passes the
    // default component here.
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply and the root stays
    // detached.
    return ViewDataBinding.<LayoutSearchBinding>inflateInternal(inflater, R.layout.layout_search, null, false, component);
  }

  public static LayoutSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the views of an already inflated layout_search view instead of inflating new ones.
    return (LayoutSearchBinding)bind(component, view, R.layout.layout_search);
  }
}
