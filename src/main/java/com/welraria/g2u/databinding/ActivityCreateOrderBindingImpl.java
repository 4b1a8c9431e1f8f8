/*
 * Connects the inflated activity_create_order layout to the fifteen view fields of
 * ActivityCreateOrderBinding. A static table gives each view with an id a slot from 1 to 15 in the
 * bindings array. The public constructor fills the array from the view tree, and the private one
 * casts each slot to its concrete widget type and passes them up in the parent's parameter order.
 * The root LinearLayout in slot 0 is kept privately. No variable or observable field is bound, so
 * the dirty flags only mark whether a rebind is pending, and a rebind just clears them.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ActivityCreateOrderBindingImpl extends ActivityCreateOrderBinding  {

    /**
     * No included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table; each number here must match the index used in one cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow the layout's views from the product block through the coupon row to the
        // order buttons.
        sViewsWithIds.put(R.id.layout_commodity_info, 1);
        sViewsWithIds.put(R.id.layout_commodity_image, 2);
        sViewsWithIds.put(R.id.iv_commodity_image, 3);
        sViewsWithIds.put(R.id.tv_commodity_name, 4);
        sViewsWithIds.put(R.id.tv_commodity_price, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.layout_use_coupon_info, 7);
        sViewsWithIds.put(R.id.tv_use_coupon_label, 8);
        sViewsWithIds.put(R.id.layout_use_coupon_amount, 9);
        sViewsWithIds.put(R.id.tv_use_coupon_amount, 10);
        sViewsWithIds.put(R.id.iv_arrow_right, 11);
        sViewsWithIds.put(R.id.tv_order_balance, 12);
        sViewsWithIds.put(R.id.tv_go_recharge, 13);
        sViewsWithIds.put(R.id.tv_payment_amount, 14);
        sViewsWithIds.put(R.id.tv_confirm_order, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCreateOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus fifteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCreateOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the parent's parameter order, not slot order: divider (6), arrow (11), product
        // image (3), image container (2), info block (1), and so on. A wrong index here would cast
        // a view to the wrong type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after its view has been taken.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit 0x1 stands for the whole binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock so an invalidateAll racing with this pass still
            // leaves a pending flag; no views are updated.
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
