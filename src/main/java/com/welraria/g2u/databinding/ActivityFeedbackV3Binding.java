/*
 * Exposes the feedback form's views and one bindable Presenter that the layout calls on clicks.
 * The views are a type RadioGroup with two RadioButtons, two EditTexts, an AddLimitPicView and an
 * ImageView. The static inflate and bind overloads create or attach the binding for
 * R.layout.activity_feedback_v3, and all of them reach ViewDataBinding. setPresenter is left to
 * the subclass, which turns the presenter into click listeners. Callers set the presenter after
 * inflating; until then getPresenter returns null.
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

public abstract class ActivityFeedbackV3Binding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.AddLimitPicView alpPic;

  @NonNull
  public final android.widget.EditText etInputFeedback;

  @NonNull
  public final android.widget.EditText etInputPhone;

  @NonNull
  public final android.widget.ImageView ivFeedbackAddPic;

  @NonNull
  public final android.widget.RadioButton rbFunctionalAbnormality;

  @NonNull
  public final android.widget.RadioButton rbSuggestion;

  @NonNull
  public final android.widget.RadioGroup rgType;

  @Bindable
  protected com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter mPresenter;

  protected ActivityFeedbackV3Binding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.AddLimitPicView alpPic
      , android.widget.EditText etInputFeedback
      , android.widget.EditText etInputPhone
      , android.widget.ImageView ivFeedbackAddPic
      , android.widget.RadioButton rbFunctionalAbnormality
      , android.widget.RadioButton rbSuggestion
      , android.widget.RadioGroup rgType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alpPic = alpPic;
    this.etInputFeedback = etInputFeedback;
    this.etInputPhone = etInputPhone;
    this.ivFeedbackAddPic = ivFeedbackAddPic;
    this.rbFunctionalAbnormality = rbFunctionalAbnormality;
    this.rbSuggestion = rbSuggestion;
    this.rgType = rgType;
  }

  /**
   * The implementation stores the presenter and schedules a rebind; passing null removes the click
   * listeners on the next bind.
   */
  public abstract void setPresenter(@Nullable com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter Presenter);

  @Nullable
  public com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter getPresenter() {
    // Returns the last presenter set, or null before setPresenter is first called.
    return mPresenter;
  }

  @NonNull
  public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityFeedbackV3Binding>inflateInternal(inflater, R.layout.activity_feedback_v3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, the same as the three-argument form with a null root
    // and attachToRoot false.
    return ViewDataBinding.<ActivityFeedbackV3Binding>inflateInternal(inflater, R.layout.activity_feedback_v3, null, false, component);
  }

  public static ActivityFeedbackV3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackV3Binding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from this layout instead of inflating a new one.
    return (ActivityFeedbackV3Binding)bind(component, view, R.layout.activity_feedback_v3);
  }
}
