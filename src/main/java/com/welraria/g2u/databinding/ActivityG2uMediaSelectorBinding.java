/*
 * Exposes fourteen views of R.layout.activity_g2u_media_selector. They include two lists
 * (rvMediaList, a G2URefreshRecyclerView, and rvCheckedMedia, a support RecyclerView), a
 * GifImageView, several LinearLayouts and RelativeLayouts, an ImageView, text views and a plain
 * View. Nothing is bound here: the class only stores the views handed to its constructor and
 * offers the inflate and bind factories. All of those factories go through ViewDataBinding with
 * the same layout id.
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

public abstract class ActivityG2uMediaSelectorBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final android.view.View divider;

  /**
   * GifImageView comes from the pl.droidsonroids.gif library, not from the platform.
   */
  @NonNull
  public final pl.droidsonroids.gif.GifImageView gifLoadingGiv;

  @NonNull
  public final android.widget.ImageView gifProgressIv;

  @NonNull
  public final android.widget.LinearLayout layoutAllMedia;

  @NonNull
  public final android.widget.LinearLayout layoutAllVideo;

  @NonNull
  public final android.widget.LinearLayout layoutCheckedContainer;

  @NonNull
  public final android.widget.RelativeLayout layoutMediaList;

  @NonNull
  public final android.widget.TextView loadingMessageTv;

  @NonNull
  public final android.widget.RelativeLayout metarialStateRl;

  @NonNull
  public final android.support.v7.widget.RecyclerView rvCheckedMedia;

  /**
   * Typed as the app's own G2URefreshRecyclerView, while rvCheckedMedia is a plain support
   * RecyclerView.
   */
  @NonNull
  public final com.welraria.g2u.widgets.view.G2URefreshRecyclerView rvMediaList;

  @NonNull
  public final android.widget.TextView tvCheckedMediaCount;

  @NonNull
  public final android.widget.TextView tvMediaEmpty;

  @NonNull
  public final android.widget.TextView tvMediaNext;

  /**
   * The parameters are in alphabetical order of field name, not in layout order; the subclass maps
   * each bindings slot to its matching parameter.
   */
  protected ActivityG2uMediaSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.view.View divider
      , pl.droidsonroids.gif.GifImageView gifLoadingGiv
      , android.widget.ImageView gifProgressIv
      , android.widget.LinearLayout layoutAllMedia
      , android.widget.LinearLayout layoutAllVideo
      , android.widget.LinearLayout layoutCheckedContainer
      , android.widget.RelativeLayout layoutMediaList
      , android.widget.TextView loadingMessageTv
      , android.widget.RelativeLayout metarialStateRl
      , android.support.v7.widget.RecyclerView rvCheckedMedia
      , com.welraria.g2u.widgets.view.G2URefreshRecyclerView rvMediaList
      , android.widget.TextView tvCheckedMediaCount
      , android.widget.TextView tvMediaEmpty
      , android.widget.TextView tvMediaNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.gifLoadingGiv = gifLoadingGiv;
    this.gifProgressIv = gifProgressIv;
    this.layoutAllMedia = layoutAllMedia;
    this.layoutAllVideo = layoutAllVideo;
    this.layoutCheckedContainer = layoutCheckedContainer;
    this.layoutMediaList = layoutMediaList;
    this.loadingMessageTv = loadingMessageTv;
    this.metarialStateRl = metarialStateRl;
    this.rvCheckedMedia = rvCheckedMedia;
    this.rvMediaList = rvMediaList;
    this.tvCheckedMediaCount = tvCheckedMediaCount;
    this.tvMediaEmpty = tvMediaEmpty;
    this.tvMediaNext = tvMediaNext;
  }

  @NonNull
  public static ActivityG2uMediaSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityG2uMediaSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return ViewDataBinding.<ActivityG2uMediaSelectorBinding>inflateInternal(inflater, R.layout.activity_g2u_media_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityG2uMediaSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityG2uMediaSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to its own container.
    return ViewDataBinding.<ActivityG2uMediaSelectorBinding>inflateInternal(inflater, R.layout.activity_g2u_media_selector, null, false, component);
  }

  public static ActivityG2uMediaSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityG2uMediaSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the concrete class for an existing view tree.
    return (ActivityG2uMediaSelectorBinding)bind(component, view, R.layout.activity_g2u_media_selector);
  }
}
