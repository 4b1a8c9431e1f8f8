/*
 * Fills ActivityAddAnniversaryListBinding with the views of its layout. The static table numbers
 * nine view ids 1 through 9, and mapBindings returns a ten-slot array with the root LinearLayout
 * in slot 0. The private constructor casts each slot into the parent's positional arguments. Only
 * a dirty flag is kept: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings tests it.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ActivityAddAnniversaryListBindingImpl extends ActivityAddAnniversaryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this table, not the parent's field order. For example,
        // fragment_add_anniversary is slot 9 yet is the constructor's first view argument.
        sViewsWithIds.put(R.id.layout_add_anniversary_group, 1);
        sViewsWithIds.put(R.id.tv_action_type_manual, 2);
        sViewsWithIds.put(R.id.ll_action_type_wechat, 3);
        sViewsWithIds.put(R.id.tv_action_type_star, 4);
        sViewsWithIds.put(R.id.layout_action_type_contacts, 5);
        sViewsWithIds.put(R.id.tv_action_type_renren, 6);
        sViewsWithIds.put(R.id.tv_action_type_weibo, 7);
        sViewsWithIds.put(R.id.indicator_add_anniversary, 8);
        sViewsWithIds.put(R.id.fragment_add_anniversary, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddAnniversaryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: slot 0 for the root plus ids 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAddAnniversaryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // setRootTag links the root to this binding, so later bind or getBinding calls on the same
        // view return it.
        this.mboundView0.setTag(null);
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
        // Reads under the same lock that invalidateAll and executeBindings use, so the answer
        // reflects the latest write.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a concurrent invalidateAll from
        // being wiped without a rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
