/*
 * Concrete binding for the home recommendation item, with no variables. Construction maps the
 * layout's ten slots, hands nine views to the superclass, and keeps the root RelativeLayout
 * privately as mboundView0. The dirty flag only records that a rebind was requested;
 * executeBindings clears it without touching any view.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemHomeRecommendBindingImpl extends ItemHomeRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Every view except the root is found by id, in slots 1 to 9, and slot 0 is left for the
        // root. Hence the slot count of 10 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_image, 1);
        sViewsWithIds.put(R.id.cv_image, 2);
        sViewsWithIds.put(R.id.iv_image, 3);
        sViewsWithIds.put(R.id.iv_recommend_placeholder, 4);
        sViewsWithIds.put(R.id.layout_recommend_user, 5);
        sViewsWithIds.put(R.id.layout_shadow_avatar, 6);
        sViewsWithIds.put(R.id.iv_home_avatar, 7);
        sViewsWithIds.put(R.id.tv_home_read_count, 8);
        sViewsWithIds.put(R.id.tv_home_support_count, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemHomeRecommendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemHomeRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the layout: slot 6 is a ShadowLayout, and slots 8 and 9 are
        // CheckedTextViews. The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.CardView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.dd.ShadowLayout) bindings[6]
                , (android.widget.CheckedTextView) bindings[8]
                , (android.widget.CheckedTextView) bindings[9]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag to clear, since all other views are matched by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in. With no variables, there is no other
            // bit to keep.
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
