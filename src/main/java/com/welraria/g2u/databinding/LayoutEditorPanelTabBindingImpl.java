/*
 * Binds the editor panel tab layout, which is handled as an array of root views rather than a
 * single root. With no id table, mapBindings collects one view into slot 0, the MagicIndicator,
 * which becomes the indicatorPanelTab field. The only state is mDirtyFlags: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LayoutEditorPanelTabBindingImpl extends LayoutEditorPanelTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;

  public LayoutEditorPanelTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
    // The count 1 is the single slot for the indicator, since no id table is supplied.
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
  }
  private LayoutEditorPanelTabBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // roots[0] serves as the superclass root even though setRootTag tags the whole array.
    super(bindingComponent, roots[0], 0
        , (MagicIndicator) bindings[0]
        );
    this.indicatorPanelTab.setTag(null);
    // Tags every root in the array with this binding, not only roots[0].
    setRootTag(roots);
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
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
