/*
 * Fills the ActivityContactsSelectorBinding fields from a view tree. The id table gives the
 * recycler list slot 1, the sidebar slot 2 and the loading container slot 3, and the root lands in
 * slot 0. The constructor casts the slots in the superclass's parameter order, not in slot order.
 * As the layout binds no variables, the dirty flag only records whether a rebind is pending.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welraria.g2u.R;

public class ActivityContactsSelectorBindingImpl extends ActivityContactsSelectorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot order here differs from the field order: for example the loading container is slot
        // 3 but the constructor's second argument.
        sViewsWithIds.put(R.id.sbrv_contacts, 1);
        sViewsWithIds.put(R.id.sb_contacts, 2);
        sViewsWithIds.put(R.id.layout_container_loading, 3);
    }
    private long mDirtyFlags = -1L;

    public ActivityContactsSelectorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 4: index 0 for the root and indices 1 to 3 for the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityContactsSelectorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, becomes layouContactsContent; slots 3, 2 and 1 follow
        // in the superclass's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.welraria.g2u.widgets.view.SideBar) bindings[2]
            , (com.welraria.g2u.widgets.view.SideBarRecyclerView) bindings[1]
            );
        // layouContactsContent is the root, so clearing its tag clears the root's tag before
        // setRootTag stores this binding on it.
        this.layouContactsContent.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
