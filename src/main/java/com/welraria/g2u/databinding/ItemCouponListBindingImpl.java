/*
 * Wires one coupon list row's views into its parent binding. The static table gives each view ID a
 * slot in a 12-slot array, the public constructor has mapBindings fill that array from the
 * inflated tree, and the private constructor casts each slot into the parent's fields. mDirtyFlags
 * is shared state, guarded by this object's lock: invalidateAll sets it, hasPendingBindings reads
 * it and executeBindings clears it. With no variables or observed fields, a rebind only clears the
 * flag and writes nothing to the views.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemCouponListBindingImpl extends ItemCouponListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the eleven IDs take slots 1 through 11. Any new ID
        // needs a free slot and a larger array count in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_coupon_go_use, 1);
        sViewsWithIds.put(R.id.layout_item_coupon, 2);
        sViewsWithIds.put(R.id.layout_coupon_info, 3);
        sViewsWithIds.put(R.id.tv_coupon_face_amount, 4);
        sViewsWithIds.put(R.id.tv_coupon_rule, 5);
        sViewsWithIds.put(R.id.layout_coupon_text, 6);
        sViewsWithIds.put(R.id.tv_coupon_title, 7);
        sViewsWithIds.put(R.id.tv_coupon_desc, 8);
        sViewsWithIds.put(R.id.tv_coupon_valid_date, 9);
        sViewsWithIds.put(R.id.iv_coupon_checked, 10);
        sViewsWithIds.put(R.id.divider_item_coupon, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCouponListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is one more than the highest slot in sViewsWithIds, which is 11. A smaller
        // count would leave no slot for divider_item_coupon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCouponListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. Slot 11
        // (divider_item_coupon) goes first and slot 1 (tv_coupon_go_use) goes eighth. A local
        // field count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.CheckedTextView) bindings[8]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckedTextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings read from the root, and setRootTag then
        // stores this binding on the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and queues the first rebind. Before this call, the field's all-ones
        // start value already makes hasPendingBindings report true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping below defines only bit 0x1, so setting it alone marks the whole
                // layout stale.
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
        // Reads and zeroes the flags in one locked step. An invalidateAll on another thread is
        // then either taken by this pass or left set for the next one.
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
