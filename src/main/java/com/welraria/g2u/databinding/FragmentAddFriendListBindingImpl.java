/*
 * Wires the fragment_add_friend_list view tree into the fields of FragmentAddFriendListBinding.
 * mapBindings fills a three-slot array: slot 2 becomes the side bar, slot 1 the recycler, and slot
 * 0 is kept as the root RelativeLayout. With no variables, the binding's only state is
 * mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and executeBindings clears, all
 * under the instance lock.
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

public class FragmentAddFriendListBindingImpl extends FragmentAddFriendListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sbrv_add_friend_list, 1);
    sViewsWithIds.put(R.id.sb_add_friend, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public FragmentAddFriendListBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  private FragmentAddFriendListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.welraria.g2u.widgets.view.SideBar) bindings[2]
        , (com.welraria.g2u.widgets.view.SideBarRecyclerView) bindings[1]
    );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's view tag once mapping is done, and setRootTag then records this binding on
    // the root under its own key.
    this.mboundView0.setTag(null);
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
    // The lock makes the read and the reset one step, so an invalidateAll from another thread
    // cannot slip in between them and be lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
