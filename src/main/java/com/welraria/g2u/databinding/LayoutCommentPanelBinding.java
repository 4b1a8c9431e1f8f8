/*
 * Declares the typed handle for the comment panel layout: one final field per view that carries an
 * id in that layout, plus static factories that either inflate the layout or wrap an already
 * inflated view tree. Every factory ends in one of two ViewDataBinding entry points,
 * inflateInternal for new views and bind for existing ones, and passes
 * R.layout.layout_comment_panel so the library can build the matching subclass. The overloads
 * without a component read DataBindingUtil.getDefaultComponent() and forward to the Object-typed
 * overloads, so a component set app-wide reaches every path.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

/**
 * Abstract so that view lookup and binding logic live in LayoutCommentPanelBindingImpl, while
 * callers hold this type and reach views only through its public fields.
 */
public abstract class LayoutCommentPanelBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, so a reference
   * stays fixed for the life of the binding.
   */
  @NonNull
  public final ConstraintLayout clLayoutPanel;

  @NonNull
  public final CheckedTextView ctvCardCollected;

  @NonNull
  public final CheckedTextView ctvCardComment;

  @NonNull
  public final CheckedTextView ctvCardLike;

  @NonNull
  public final CheckedTextView ctvMakeCard;

  @NonNull
  public final LinearLayout layoutLikeInfo;

  @NonNull
  public final LinearLayout llAvatars;

  @NonNull
  public final LinearLayout llSocialData;

  @NonNull
  public final RelativeLayout rlCommentPanel;

  @NonNull
  public final RecyclerView rvAvatars;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final TextView tvAvatarEnd;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCountLikes;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvLookMore;

  /**
   * Typed as RelativeLayout despite its name, so code that casts it to a plain View subclass other
   * than RelativeLayout will fail.
   */
  @NonNull
  public final RelativeLayout viewCommentDivider;

  /**
   * _localFieldCount sizes the superclass table of observed local fields, and the Impl passes 0.
   * Views arrive already resolved and cast by the caller, so the parameter order must match the
   * field assignments below.
   */
  protected LayoutCommentPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLayoutPanel, CheckedTextView ctvCardCollected,
      CheckedTextView ctvCardComment, CheckedTextView ctvCardLike, CheckedTextView ctvMakeCard,
      LinearLayout layoutLikeInfo, LinearLayout llAvatars, LinearLayout llSocialData,
      RelativeLayout rlCommentPanel, RecyclerView rvAvatars, RecyclerView rvComments,
      TextView tvAvatarEnd, TextView tvComment, TextView tvCountLikes, TextView tvEmpty,
      TextView tvLook, TextView tvLookMore, RelativeLayout viewCommentDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayoutPanel = clLayoutPanel;
    this.ctvCardCollected = ctvCardCollected;
    this.ctvCardComment = ctvCardComment;
    this.ctvCardLike = ctvCardLike;
    this.ctvMakeCard = ctvMakeCard;
    this.layoutLikeInfo = layoutLikeInfo;
    this.llAvatars = llAvatars;
    this.llSocialData = llSocialData;
    this.rlCommentPanel = rlCommentPanel;
    this.rvAvatars = rvAvatars;
    this.rvComments = rvComments;
    this.tvAvatarEnd = tvAvatarEnd;
    this.tvComment = tvComment;
    this.tvCountLikes = tvCountLikes;
    this.tvEmpty = tvEmpty;
    this.tvLook = tvLook;
    this.tvLookMore = tvLookMore;
    this.viewCommentDivider = viewCommentDivider;
  }

  @NonNull
  public static LayoutCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null when none was set; the component
    // parameter accepts null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_comment_panel, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout params. The layout id decides which binding class is created.
    return ViewDataBinding.<LayoutCommentPanelBinding>inflateInternal(inflater, R.layout.layout_comment_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_comment_panel, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommentPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommentPanelBinding>inflateInternal(inflater, R.layout.layout_comment_panel, null, false, component);
  }

  public static LayoutCommentPanelBinding bind(@NonNull View view) {
    // Meant for a view tree inflated from layout_comment_panel, since the layout id passed below
    // must match the view for the cast to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   *  type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommentPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the superclass bind returns ViewDataBinding. It holds only when
    // the layout id resolves to a LayoutCommentPanelBinding subclass.
    return (LayoutCommentPanelBinding)bind(component, view, R.layout.layout_comment_panel);
  }
}
