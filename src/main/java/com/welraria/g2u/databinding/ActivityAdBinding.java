/*
 * Declares typed view references for the activity_ad layout, including a CardVideoView and a
 * GifImageView, plus static factories that inflate or bind that layout. Overloads without a
 * component argument use the default binding component and forward to the deprecated overloads.
 * Those overloads call into ViewDataBinding with R.layout.activity_ad. A concrete subclass fills
 * the fields through the protected constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.videoview.CardVideoView;

import pl.droidsonroids.gif.GifImageView;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final CardVideoView cvvVideo;
  @NonNull
  public final ImageView ivBg;
  @NonNull
  public final ImageView ivBtn;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final GifImageView ivImage;
  @NonNull
  public final RelativeLayout rlBottomBtn;
  @NonNull
  public final RelativeLayout rlVideoContainer;
  @NonNull
  public final TextView tvPass;
  /**
   * A concrete subclass passes the eight views in this parameter order; each field is final and
   * stays fixed for the binding's lifetime.
   */
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardVideoView cvvVideo, ImageView ivBg, ImageView ivBtn, ImageView ivCover,
      GifImageView ivImage, RelativeLayout rlBottomBtn, RelativeLayout rlVideoContainer,
      TextView tvPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvvVideo = cvvVideo;
    this.ivBg = ivBg;
    this.ivBtn = ivBtn;
    this.ivCover = ivCover;
    this.ivImage = ivImage;
    this.rlBottomBtn = rlBottomBtn;
    this.rlVideoContainer = rlVideoContainer;
    this.tvPass = tvPass;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root, following LayoutInflater rules.
   */
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the layout's root is created detached.
   */
  @Deprecated
  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  public static ActivityAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from activity_ad, since the result is bound against that layout id and cast
   * to ActivityAdBinding.
   */
  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
