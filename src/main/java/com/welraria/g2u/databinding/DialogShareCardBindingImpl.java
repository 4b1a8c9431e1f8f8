/*
 * Concrete binding for dialog_share_card. mapBindings fills nine slots: slot 0 is the root
 * LinearLayout, and slots 1 to 8 follow the layout order given in sViewsWithIds. The private
 * constructor then reorders those slots into the parent's alphabetical parameter list. There are
 * no variables or observed fields, so the only state is one dirty bit. invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class DialogShareCardBindingImpl extends DialogShareCardBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order. For example, dialog_content is slot 1 and
        // tv_alert_negative is slot 8, and the constructor uses these indexes directly.
        sViewsWithIds.put(R.id.dialog_content, 1);
        sViewsWithIds.put(R.id.shadow_placeholder, 2);
        sViewsWithIds.put(R.id.tv_alert_title, 3);
        sViewsWithIds.put(R.id.rv_share_card, 4);
        sViewsWithIds.put(R.id.tv_share_memories, 5);
        sViewsWithIds.put(R.id.tv_recommend_home, 6);
        sViewsWithIds.put(R.id.tv_alert_positive, 7);
        sViewsWithIds.put(R.id.tv_alert_negative, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogShareCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids, so adding a view means raising this number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogShareCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot to parameter: 1 gives dialogContent, 4 gives rvShareCard, 2 gives
        // shadowPlaceholder, 8 gives tvAlertNegative, 7 gives tvAlertPositive, 3 gives
        // tvAlertTitle, 6 gives tvRecommendHome and 5 gives tvShareMemories.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so this resets everything to just that bit.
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
            // Returns true for any id and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 local fields were registered, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps a concurrent invalidateAll
            // from being lost.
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
