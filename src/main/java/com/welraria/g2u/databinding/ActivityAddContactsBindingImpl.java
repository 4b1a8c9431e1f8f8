/*
 * Supplies ActivityAddContactsBinding with views from its layout. A static table numbers six ids 1
 * to 6, and mapBindings returns a seven-slot array whose slot 0 is the root CoordinatorLayout. The
 * private constructor casts the slots into the parent's positional arguments. A single dirty flag
 * tracks pending work: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ActivityAddContactsBindingImpl extends ActivityAddContactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

  static {
    // Slot order differs from argument order. For example, layou_contacts_content is slot 3 but is
    // the constructor's first view argument.
    sViewsWithIds.put(R.id.layout_appbar, 1);
    sViewsWithIds.put(R.id.layout_manual_add, 2);
    sViewsWithIds.put(R.id.layou_contacts_content, 3);
    sViewsWithIds.put(R.id.sbrv_contacts, 4);
    sViewsWithIds.put(R.id.sb_contacts, 5);
    sViewsWithIds.put(R.id.layout_container_loading, 6);
  }

  // views
  @NonNull
  private final android.support.design.widget.CoordinatorLayout mboundView0;

  public ActivityAddContactsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityAddContactsBindingImpl(android.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[3],
        (android.support.design.widget.AppBarLayout) bindings[1],
        (android.widget.RelativeLayout) bindings[6],
        (android.widget.RelativeLayout) bindings[2],
        (com.welraria.g2u.widgets.view.SideBar) bindings[5],
        (com.welraria.g2u.widgets.view.SideBarRecyclerView) bindings[4]
    );
    this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so that every field is assigned before the first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0 is the only flag used, because the layout has no variables whose changes need
      // separate bits.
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
    boolean variableSet = true;
    return variableSet;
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
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
