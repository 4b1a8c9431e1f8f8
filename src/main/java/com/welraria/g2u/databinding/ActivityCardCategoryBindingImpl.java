/*
 * Fills the card category binding's fields from the inflated tree. mapBindings places the root at
 * slot 0 and the five ids at slots 1 to 5, and the private constructor casts each slot to its
 * field type. The layout has no variables and no observed fields, so the dirty-flag cycle only
 * marks and clears mDirtyFlags.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.card.G2USearchView;
import com.welraria.g2u.widgets.view.G2URefreshRecyclerView;

public class ActivityCardCategoryBindingImpl extends ActivityCardCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg_oval, 1);
        sViewsWithIds.put(R.id.cl_layout_panel, 2);
        sViewsWithIds.put(R.id.layout_anniversary_star, 3);
        sViewsWithIds.put(R.id.sv_bar, 4);
        sViewsWithIds.put(R.id.rv_refresh_list, 5);
    }

    public ActivityCardCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCardCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[2]
            , (ImageView) bindings[1]
            , (AppBarLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (G2URefreshRecyclerView) bindings[5]
            , (G2USearchView) bindings[4]
            );
        // layoutMainContent is bindings[0], the root view; its tag is cleared before setRootTag
        // records this binding on the root.
        this.layoutMainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 0x1 is the only bit this class uses.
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
            // Flags are read and zeroed under the same lock that invalidateAll uses, so after this
            // pass hasPendingBindings returns false unless invalidateAll has run again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
