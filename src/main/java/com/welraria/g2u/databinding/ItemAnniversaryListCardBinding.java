/*
 * Typed view holder for the card variant of the anniversary row, exposing nine view references
 * plus an included date binding. It carries three variables: whether the item is an anniversary,
 * the action text and the anniversary name. These are set through abstract setters and read back
 * from protected @Bindable fields. The date section is a nested ItemAnniversaryListDateBinding
 * tied to this binding when it is constructed. Static factories inflate item_anniversary_list_card
 * or bind a view already inflated from it, filling in DataBindingUtil's default component when
 * none is passed.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.anniversary.AnniversaryBackgroundView;

public abstract class ItemAnniversaryListCardBinding extends ViewDataBinding {
  @NonNull
  public final AnniversaryBackgroundView bgAnniversary;

  @NonNull
  public final CardView borderAnniversaryBackground;

  @NonNull
  public final CardView cardAnniversaryImage;

  @NonNull
  public final ImageView ivAnniversaryCircleImage;

  @NonNull
  public final ImageView ivAnniversaryImage;

  @NonNull
  public final RelativeLayout layoutAnniversaryImageBackground;

  /**
   * Included date layout binding; its views are reached through it rather than through fields
   * here.
   */
  @NonNull
  public final ItemAnniversaryListDateBinding layoutAnniversaryListDate;

  @NonNull
  public final TextView tvAnniversaryAction;

  @NonNull
  public final TextView tvAnniversaryHeader;

  @NonNull
  public final TextView tvAnniversaryName;

  /**
   * A primitive, so it reads false until it is set, while the two string fields read null.
   */
  @Bindable
  protected boolean mIsAnniversary;

  @Bindable
  protected String mActionName;

  @Bindable
  protected String mAnniversaryName;

  protected ItemAnniversaryListCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AnniversaryBackgroundView bgAnniversary,
      CardView borderAnniversaryBackground, CardView cardAnniversaryImage,
      ImageView ivAnniversaryCircleImage, ImageView ivAnniversaryImage,
      RelativeLayout layoutAnniversaryImageBackground,
      ItemAnniversaryListDateBinding layoutAnniversaryListDate, TextView tvAnniversaryAction,
      TextView tvAnniversaryHeader, TextView tvAnniversaryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnniversary = bgAnniversary;
    this.borderAnniversaryBackground = borderAnniversaryBackground;
    this.cardAnniversaryImage = cardAnniversaryImage;
    this.ivAnniversaryCircleImage = ivAnniversaryCircleImage;
    this.ivAnniversaryImage = ivAnniversaryImage;
    this.layoutAnniversaryImageBackground = layoutAnniversaryImageBackground;
    this.layoutAnniversaryListDate = layoutAnniversaryListDate;
    // Must follow the assignment, or null would be registered; the included binding becomes
    // contained, so its rebind requests go through this binding.
    setContainedBinding(this.layoutAnniversaryListDate);
    this.tvAnniversaryAction = tvAnniversaryAction;
    this.tvAnniversaryHeader = tvAnniversaryHeader;
    this.tvAnniversaryName = tvAnniversaryName;
  }

  /**
   * Abstract, so only a concrete subclass can store the flag; the getter below returns whatever
   * was last stored.
   */
  public abstract void setIsAnniversary(boolean isAnniversary);

  public boolean getIsAnniversary() {
    return mIsAnniversary;
  }

  public abstract void setActionName(@Nullable String actionName);

  @Nullable
  public String getActionName() {
    return mActionName;
  }

  public abstract void setAnniversaryName(@Nullable String anniversaryName);

  @Nullable
  public String getAnniversaryName() {
    return mAnniversaryName;
  }

  @NonNull
  public static ItemAnniversaryListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the same route as the four-argument overload with the default component; with
    // attachToRoot false, the parent only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAnniversaryListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAnniversaryListCardBinding>inflateInternal(inflater, R.layout.item_anniversary_list_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnniversaryListCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the XML are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ItemAnniversaryListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnniversaryListCardBinding>inflateInternal(inflater, R.layout.item_anniversary_list_card, null, false, component);
  }

  public static ItemAnniversaryListCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemAnniversaryListCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from item_anniversary_list_card.
    return (ItemAnniversaryListCardBinding)bind(component, view, R.layout.item_anniversary_list_card);
  }
}
