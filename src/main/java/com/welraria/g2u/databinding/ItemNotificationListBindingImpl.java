/*
 * Fills the notification item binding with its eight views and the root LinearLayout, stores the
 * item variable, and manages a lock-guarded dirty mask for rebinding. The constructor maps nine
 * slots, hands eight views up in the parent's argument order, tags the root and calls
 * invalidateAll. setVariable accepts only the item's id and forwards the value to setItem, which
 * saves the model in mItem. executeBindings clears the mask under the lock.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemNotificationListBindingImpl extends ItemNotificationListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_item_message_image, 1);
        sViewsWithIds.put(R.id.iv_item_message_image, 2);
        sViewsWithIds.put(R.id.tv_item_message_title, 3);
        sViewsWithIds.put(R.id.tv_item_message_content, 4);
        sViewsWithIds.put(R.id.tv_item_message_date, 5);
        sViewsWithIds.put(R.id.tv_item_message_detail, 6);
        sViewsWithIds.put(R.id.layout_item_uwork_image, 7);
        sViewsWithIds.put(R.id.iv_item_uwork_image, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemNotificationListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and the eight ids registered above at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemNotificationListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parent argument, ivItemMessageImage, comes from slot 2 because
        // iv_item_message_image was registered as 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[1]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[7]
            , (android.widget.CheckedTextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckedTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1; any nonzero value keeps hasPendingBindings true
                // until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // variable id of "item"
        if (4 == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setItem((com.welraria.g2u.model.message.MessageItemModel) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.welraria.g2u.model.message.MessageItemModel Item) {
        // Null is stored as is, replacing any previous item.
        this.mItem = Item;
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
