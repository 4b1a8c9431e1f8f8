/*
 * Connects the views of the recharge amount item layout to the fields of its binding base class;
 * it holds no variables and never writes a value into any view. The static table gives each view
 * id a slot in the array that mapBindings fills from the inflated tree, with the root FrameLayout
 * in slot 0. The private constructor casts those slots and hands them to the superclass, then
 * marks the binding dirty. The first executeBindings pass only clears that flag.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemRechargeAmountBindingImpl extends ItemRechargeAmountBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 must stay below the count of 9 passed to mapBindings. Each slot must also
        // match the cast and argument position used in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_recharge_amount_bg, 1);
        sViewsWithIds.put(R.id.layout_recharge_text, 2);
        sViewsWithIds.put(R.id.tv_recharge_amount, 3);
        sViewsWithIds.put(R.id.tv_recharge_rmb, 4);
        sViewsWithIds.put(R.id.tv_recharge_dear_money, 5);
        sViewsWithIds.put(R.id.tv_recharge_original, 6);
        sViewsWithIds.put(R.id.tv_recharge_placeholder, 7);
        sViewsWithIds.put(R.id.iv_recharge_first, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRechargeAmountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemRechargeAmountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order, which
        // is why slot 8 comes first. If a view's type in the layout differs from its cast here,
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckedTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker left by inflation. setRootTag then
        // stores this binding on root so it can later be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. Any nonzero value keeps hasPendingBindings true until
                // executeBindings resets it to 0.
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
            // Reports every variable id as set and stores nothing, since this class has no
            // variable fields.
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
