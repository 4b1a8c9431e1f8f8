/*
 * Connects the fragment_add_contacts view tree to the fields declared by
 * FragmentAddContactsBinding. Construction maps the tree into a four-slot array, hands slots 1 to
 * 3 to the parent constructor, keeps slot 0 as the root, and then marks everything dirty. The
 * layout has no variables or observed fields, so a rebind only clears mDirtyFlags, which the
 * instance lock guards.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;

public class FragmentAddContactsBindingImpl extends FragmentAddContactsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots do not follow field order: the content layout is slot 1, the recycler slot 2 and the
    // side bar slot 3, which is why the private constructor casts bindings[3] before bindings[2].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layou_contacts_content, 1);
    sViewsWithIds.put(R.id.sbrv_contacts, 2);
    sViewsWithIds.put(R.id.sb_contacts, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentAddContactsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
  }

  private FragmentAddContactsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (com.welraria.g2u.widgets.view.SideBar) bindings[3]
        , (com.welraria.g2u.widgets.view.SideBarRecyclerView) bindings[2]
    );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only one dirty bit exists because the layout binds no variables.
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
