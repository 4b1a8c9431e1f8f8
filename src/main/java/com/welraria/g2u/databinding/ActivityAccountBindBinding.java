/*
 * Declares typed view references for the activity_account_bind layout, plus the static entry
 * points that create them. Each inflate or bind overload without a component argument fetches the
 * default binding component and forwards to its deprecated counterpart. That counterpart calls
 * into ViewDataBinding with R.layout.activity_account_bind. A concrete subclass fills the fields
 * through the protected constructor.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

/**
 * Abstract: ActivityAccountBindBindingImpl supplies the looked-up views through the protected
 * constructor.
 */
public abstract class ActivityAccountBindBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView cbBindStateQq;
  @NonNull
  public final CheckedTextView cbBindStateRenren;
  @NonNull
  public final CheckedTextView cbBindStateWechat;
  @NonNull
  public final CheckedTextView cbBindStateWeibo;
  @NonNull
  public final LinearLayout layoutBindPhone;
  @NonNull
  public final RelativeLayout layoutBindQq;
  @NonNull
  public final RelativeLayout layoutBindRenren;
  @NonNull
  public final RelativeLayout layoutBindWechat;
  @NonNull
  public final RelativeLayout layoutBindWeibo;
  @NonNull
  public final TextView tvBindPhone;
  @NonNull
  public final ImageView tvBindPhoneArrow;
  /**
   * Views arrive by parameter position, so a subclass must pass each view in the slot that matches
   * its field. The fields are final and stay fixed for the binding's lifetime.
   */
  protected ActivityAccountBindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView cbBindStateQq, CheckedTextView cbBindStateRenren,
      CheckedTextView cbBindStateWechat, CheckedTextView cbBindStateWeibo,
      LinearLayout layoutBindPhone, RelativeLayout layoutBindQq, RelativeLayout layoutBindRenren,
      RelativeLayout layoutBindWechat, RelativeLayout layoutBindWeibo, TextView tvBindPhone,
      ImageView tvBindPhoneArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbBindStateQq = cbBindStateQq;
    this.cbBindStateRenren = cbBindStateRenren;
    this.cbBindStateWechat = cbBindStateWechat;
    this.cbBindStateWeibo = cbBindStateWeibo;
    this.layoutBindPhone = layoutBindPhone;
    this.layoutBindQq = layoutBindQq;
    this.layoutBindRenren = layoutBindRenren;
    this.layoutBindWechat = layoutBindWechat;
    this.layoutBindWeibo = layoutBindWeibo;
    this.tvBindPhone = tvBindPhone;
    this.tvBindPhoneArrow = tvBindPhoneArrow;
  }

  /**
   * attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
   * root.
   */
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBindBinding>inflateInternal(inflater, R.layout.activity_account_bind, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent's layout params are applied to the
   * root.
   */
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountBindBinding>inflateInternal(inflater, R.layout.activity_account_bind, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the view must come from activity_account_bind, since
   * the deprecated overload binds it against that layout id and casts the result.
   */
  public static ActivityAccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBindBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBindBinding)bind(component, view, R.layout.activity_account_bind);
  }
}
