/*
 * Maps the fragment_base_load tree onto FragmentBaseLoadBinding, where the root FrameLayout is the
 * only bound view. Construction casts slot 0 to contentPanel, tags the root with this binding and
 * marks it dirty. executeBindings later clears that mark without updating any view.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class FragmentBaseLoadBindingImpl extends FragmentBaseLoadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No views need an id mapping because the only bound view is the root.
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentBaseLoadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    // One slot is enough, and it holds the root.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }

  private FragmentBaseLoadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
    );
    // There is no separate root field because contentPanel is the root, so its tag is cleared here
    // before setRootTag.
    this.contentPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
