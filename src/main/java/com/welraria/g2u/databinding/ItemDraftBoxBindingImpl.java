/*
 * Binds the draft-box item layout to its views and has no data variables. Construction locates the
 * root FrameLayout, the card and three image views once, then keeps only a dirty flag, which a
 * rebind clears. Every view slot must be assigned before invalidateAll, because that call
 * schedules executeBindings through requestRebind.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemDraftBoxBindingImpl extends ItemDraftBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // size passed to mapBindings (5) is one more than the highest slot here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_card, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.iv_fore_cover, 3);
        sViewsWithIds.put(R.id.iv_cover_tag, 4);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDraftBoxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemDraftBoxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the order of the superclass constructor's parameters, not in
        // slot order. The third view argument takes slot 4 (iv_cover_tag) and the last takes slot
        // 2 (iv_image).
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.support.v7.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
        );
        // Clears the marker tag that mapBindings used to find the root view, before setRootTag
        // stores this binding on it.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any nonzero value as pending, and 0x1 is the only flag
            // this binding sets.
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
}
