/*
 * Concrete binding for the comment panel. The public constructor has mapBindings walk the view
 * tree once and collect 19 views into an array, with slot 0 for the root and slots 1 to 18 taken
 * from the id table below. The private constructor then casts each slot into the superclass
 * fields. The layout declares no variables and observes no fields, so setVariable, onFieldChange
 * and executeBindings update no views. The only state is mDirtyFlags, guarded by this:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public class LayoutCommentPanelBindingImpl extends LayoutCommentPanelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cl_layout_panel, 1);
    sViewsWithIds.put(R.id.ctv_card_like, 2);
    sViewsWithIds.put(R.id.ctv_card_comment, 3);
    sViewsWithIds.put(R.id.ctv_card_collected, 4);
    sViewsWithIds.put(R.id.ctv_make_card, 5);
    sViewsWithIds.put(R.id.ll_avatars, 6);
    sViewsWithIds.put(R.id.layout_like_info, 7);
    sViewsWithIds.put(R.id.tv_count_likes, 8);
    sViewsWithIds.put(R.id.rv_avatars, 9);
    sViewsWithIds.put(R.id.tv_avatar_end, 10);
    sViewsWithIds.put(R.id.ll_social_data, 11);
    sViewsWithIds.put(R.id.tv_look, 12);
    sViewsWithIds.put(R.id.tv_comment, 13);
    sViewsWithIds.put(R.id.view_comment_divider, 14);
    sViewsWithIds.put(R.id.rl_comment_panel, 15);
    sViewsWithIds.put(R.id.rv_comments, 16);
    sViewsWithIds.put(R.id.tv_empty, 17);
    sViewsWithIds.put(R.id.tv_look_more, 18);
  }
  /**
   * Starts with all bits set, so a rebind is pending from construction. invalidateAll narrows it
   * to bit 0, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public LayoutCommentPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private LayoutCommentPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the id table, not field order. For example, ctv_card_collected maps to 4, so
    // bindings[4] fills ctvCardCollected, while ctv_card_like maps to 2 and lands in the fourth
    // view argument.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (CheckedTextView) bindings[4]
        , (CheckedTextView) bindings[3]
        , (CheckedTextView) bindings[2]
        , (CheckedTextView) bindings[5]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[11]
        , (RelativeLayout) bindings[15]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[16]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[8]
        , (TextView) bindings[17]
        , (TextView) bindings[12]
        , (TextView) bindings[18]
        , (RelativeLayout) bindings[14]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's existing tag; setRootTag below then ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, to mark the binding dirty and schedule its first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and value and stores nothing, because the layout has no variables to assign.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Swaps the flags out under the lock, so a concurrent invalidateAll is either taken now or
    // left for the next pass. No view updates follow.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever triggers a rebind.
    return false;
  }

}
