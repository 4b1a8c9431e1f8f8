/*
 * Connects the music category item's views to the parent binding and tracks pending work in a
 * single lock-guarded dirty mask. Construction gathers the views with mapBindings, passes three of
 * them up and keeps the root RelativeLayout privately. It ends with invalidateAll, which requests
 * a first pass. executeBindings resets the mask, after which hasPendingBindings returns false
 * until the next invalidateAll.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemMusicCategoryBindingImpl extends ItemMusicCategoryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's value is the slot its view lands in; for example, tv_add_music_text goes to
        // slot 3 and is cast to CheckedTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_add_music_icon, 1);
        sViewsWithIds.put(R.id.iv_music_category_cover, 2);
        sViewsWithIds.put(R.id.tv_add_music_text, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ItemMusicCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMusicCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the cover image first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (com.welraria.g2u.widgets.view.CheckedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.CheckedTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is held only by this class, not exposed as a field; its lookup tag is cleared
        // before setRootTag runs.
        this.rootLayout.setTag(null);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
