/*
 * Concrete binding for the media selector layout. One mapBindings pass over the inflated tree
 * fills a 15-slot array, and the constructor casts each slot to its view type. It hands fourteen
 * of those views to the parent in the parent's parameter order. The layout binds no variables, so
 * mDirtyFlags is the only state: invalidateAll sets it to 0x1 and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether a pass is outstanding.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ActivityG2uMediaSelectorBindingImpl extends ActivityG2uMediaSelectorBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order listed here, with 0 left for the root. The constructor
        // must read each view from the same slot, so adding a view means updating both places.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_media_list, 1);
        sViewsWithIds.put(R.id.rv_media_list, 2);
        sViewsWithIds.put(R.id.tv_media_empty, 3);
        sViewsWithIds.put(R.id.metarial_state_rl, 4);
        sViewsWithIds.put(R.id.gif_loading_giv, 5);
        sViewsWithIds.put(R.id.gif_progress_iv, 6);
        sViewsWithIds.put(R.id.loading_message_tv, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.layout_all_media, 9);
        sViewsWithIds.put(R.id.layout_all_video, 10);
        sViewsWithIds.put(R.id.layout_checked_container, 11);
        sViewsWithIds.put(R.id.tv_checked_media_count, 12);
        sViewsWithIds.put(R.id.rv_checked_media, 13);
        sViewsWithIds.put(R.id.tv_media_next, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityG2uMediaSelectorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the fourteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityG2uMediaSelectorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. For example, divider is in slot 8 but is the
        // first argument, and rvMediaList is in slot 2 but is the eleventh argument.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (com.welraria.g2u.widgets.view.G2URefreshRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            );
        // The root LinearLayout is kept privately; it is not among the public fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with flag 0x1 set, so the first frame runs one executeBindings pass.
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
            dirtyFlags = mDirtyFlags;
            // The reset happens under the lock, so hasPendingBindings returns false once this pass
            // has run, and a later invalidateAll schedules a fresh pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
