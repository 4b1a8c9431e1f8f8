/*
 * Concrete binding for activity_sign_page. A static id-to-slot table drives mapBindings, which
 * gathers the root and nine id-bearing views into a ten-entry array, and the private constructor
 * casts the slots into the parent's fields. The layout has no variables, so the binding only
 * tracks a single dirty bit, under the instance lock, between invalidateAll and executeBindings.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ActivitySignPageBindingImpl extends ActivitySignPageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of the ids in this table, starting at 1 because slot 0 is
        // the root.
        sViewsWithIds.put(R.id.layout_home_refresh, 1);
        sViewsWithIds.put(R.id.layout_sign_content, 2);
        sViewsWithIds.put(R.id.rrl_layout, 3);
        sViewsWithIds.put(R.id.iv_sign_avatar, 4);
        sViewsWithIds.put(R.id.view_icon, 5);
        sViewsWithIds.put(R.id.tv_sign_text, 6);
        sViewsWithIds.put(R.id.tv_sign_money_num, 7);
        sViewsWithIds.put(R.id.ctv_sign_in, 8);
        sViewsWithIds.put(R.id.rv_welfare_list, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySignPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot: ctv_sign_in was given 8, so bindings[8] becomes
        // ctvSignIn, and layout_home_refresh was given 1, so bindings[1] becomes
        // layoutHomeRefresh. A type change in the layout shows up as a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            );
        // The root is a LinearLayout distinct from layoutSignContent, which sits in slot 2.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag read during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it marks the whole binding dirty.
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
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flag is copied and zeroed under the lock, so a concurrent invalidateAll is not
            // overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
