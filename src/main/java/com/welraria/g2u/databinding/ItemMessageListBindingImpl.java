/*
 * Fills the message row binding's fields. The static table gives eleven view IDs slots 1 to 11,
 * mapBindings collects them with the root in a 12-slot array, and the private constructor casts
 * each slot to its field type in the parent's parameter order. mDirtyFlags is the only mutable
 * state; it is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * all under this object's lock. No data reaches the views from here.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemMessageListBindingImpl extends ItemMessageListBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID gets one slot. Putting the same ID twice would replace its earlier slot in the
        // SparseIntArray.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_message_item, 1);
        sViewsWithIds.put(R.id.iv_item_message_avatar, 2);
        sViewsWithIds.put(R.id.tv_item_message_title, 3);
        sViewsWithIds.put(R.id.tv_item_message_content, 4);
        sViewsWithIds.put(R.id.tv_item_message_detail, 5);
        sViewsWithIds.put(R.id.tv_item_message_date, 6);
        sViewsWithIds.put(R.id.layout_item_content_image, 7);
        sViewsWithIds.put(R.id.iv_item_message_image, 8);
        sViewsWithIds.put(R.id.layout_item_uwork_image, 9);
        sViewsWithIds.put(R.id.iv_item_uwork_image, 10);
        sViewsWithIds.put(R.id.ctv_message_follow_atcion, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMessageListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is root slot 0 plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemMessageListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in this slot order: 11 (ctv_message_follow_atcion) first, then 2,
        // 8, 10, 7, 9, 1, 4, 6, 5 and finally 3 (tv_item_message_title). This matches the parent's
        // parameters from ctvMessageFollowAtcion to tvItemMessageTitle.
        super(bindingComponent, root, 0
            , (com.welraria.g2u.widgets.dear.FollowButton) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[7]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.CheckedTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing into them, since bit 0x1 alone stands for
                // a full rebind.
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
        // Declines all field changes. The count of 0 passed to the parent means none are observed.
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
