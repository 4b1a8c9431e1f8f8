/*
 * Connects the card-video layout's inflated view tree to the typed fields declared by
 * ActivityCardVideoBinding. A static table maps eight view ids to slots 1 through 8 of the array
 * that mapBindings fills, and the constructor casts each slot into the matching superclass field,
 * with slot 0 holding the root RelativeLayout. The layout binds no variables or observable fields,
 * so the dirty flag only records whether a rebind is pending: invalidateAll sets it, and
 * executeBindings clears it under the same lock.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;

public class ActivityCardVideoBindingImpl extends ActivityCardVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index cast in the private constructor; slot 0 is kept
        // for the root view, so the ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_content_container, 1);
        sViewsWithIds.put(R.id.uav_attention_panel, 2);
        sViewsWithIds.put(R.id.layout_video_play, 3);
        sViewsWithIds.put(R.id.cv_card_container, 4);
        sViewsWithIds.put(R.id.cvv_memory_player, 5);
        sViewsWithIds.put(R.id.view_double_click, 6);
        sViewsWithIds.put(R.id.cpv_comment_panel, 7);
        sViewsWithIds.put(R.id.layout_container_loading, 8);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCardVideoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 9 covers the root at index 0 plus the eight id-mapped views at
        // indices 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCardVideoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welraria.g2u.widgets.view.CommentPanelView) bindings[7]
            , (android.support.v7.widget.CardView) bindings[4]
            , (com.welraria.g2u.widgets.videoview.SimpleCoverVideoView) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (com.welraria.g2u.widgets.view.UserAttentionView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflated root carried; setRootTag then records this binding on the
        // root view instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this keeps the write from interleaving with executeBindings, which reads and
        // resets the flag on the rebind pass.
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
        // The flags are read and reset in one locked step, so an invalidateAll that runs
        // afterwards sets the bit again and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
