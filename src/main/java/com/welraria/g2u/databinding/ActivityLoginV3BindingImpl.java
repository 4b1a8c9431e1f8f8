/*
 * Concrete binding for activity_login_v3. mapBindings places the root FrameLayout in slot 0 and
 * eleven views, found by id, in slots 1 to 11. The private constructor casts each slot to its
 * declared type for the base class. There are no variables or expressions, so a rebind pass only
 * clears the dirty flag.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.PercentLinearLayout;

public class ActivityLoginV3BindingImpl extends ActivityLoginV3Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots 1 to 11. For example, ed_phone_code goes to slot 5, and bindings[5] is
        // passed as the first constructor argument, edPhoneCode.
        sViewsWithIds.put(R.id.layout_content_container, 1);
        sViewsWithIds.put(R.id.main_item_toolbar_left_iv, 2);
        sViewsWithIds.put(R.id.tv_country_code, 3);
        sViewsWithIds.put(R.id.ed_phone_number, 4);
        sViewsWithIds.put(R.id.ed_phone_code, 5);
        sViewsWithIds.put(R.id.tv_phone_get_code, 6);
        sViewsWithIds.put(R.id.tv_phone_login, 7);
        sViewsWithIds.put(R.id.tv_login_agreement, 8);
        sViewsWithIds.put(R.id.tv_login_item_label, 9);
        sViewsWithIds.put(R.id.rv_share_item, 10);
        sViewsWithIds.put(R.id.rl_country_code, 11);
    }

    public ActivityLoginV3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: index 0 for the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginV3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes layoutMainLogin. A layout change that alters a view's class
        // throws ClassCastException here when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (PercentLinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Only the root's tag is cleared; the other views are found by id and carry no binding
        // marker.
        this.layoutMainLogin.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit so hasPendingBindings is true until the first pass runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // With nothing to bind, resetting the flags under the lock is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
