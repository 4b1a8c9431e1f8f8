/*
 * Maps eight id-matched child views of a layout with a LinearLayout root into the fields of
 * ItemAttentionUworkBinding. Those child views are a comment panel, an option ImageView, click and
 * comment containers, a video frame, a TextView, a UserAttentionView and a SimpleCoverVideoView.
 * The public constructor lets mapBindings fill a nine-slot array. The private one casts each slot
 * to the type the superclass constructor expects, tags the root with this binding and invalidates
 * it. Dirty state lives in mDirtyFlags and is read and written under the object's lock. No
 * variables or observed fields exist, so executeBindings only clears it.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemAttentionUworkBindingImpl extends ItemAttentionUworkBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 8 in this order; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.uav_item_info_panel, 1);
        sViewsWithIds.put(R.id.layout_item_click, 2);
        sViewsWithIds.put(R.id.layout_video_play, 3);
        sViewsWithIds.put(R.id.video_item_attention, 4);
        sViewsWithIds.put(R.id.iv_item_attention_option, 5);
        sViewsWithIds.put(R.id.cpv_item_comment_panel, 6);
        sViewsWithIds.put(R.id.layout_item_comment, 7);
        sViewsWithIds.put(R.id.tv_item_comment_all, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAttentionUworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots = the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAttentionUworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, here 6, 5, 2, 7, 3, 8, 1, 4. The
        // ImageView in slot 5 is therefore the second argument and the SimpleCoverVideoView in
        // slot 4 the last. Each cast must match the view type at its slot or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.welraria.g2u.widgets.view.CommentPanelView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.welraria.g2u.widgets.view.UserAttentionView) bindings[1]
            , (com.welraria.g2u.widgets.videoview.SimpleCoverVideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to place the root in slot 0.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil look this binding up from the root view later.
        setRootTag(root);
        // Last step, so every one of the eight fields is set before a rebind is scheduled.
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
            // Nonzero means invalidateAll or the all-ones start value has not yet been cleared by
            // executeBindings.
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
            // Copying and zeroing under the lock means an invalidateAll from another thread either
            // precedes the copy or follows the reset with its own rebind request.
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
