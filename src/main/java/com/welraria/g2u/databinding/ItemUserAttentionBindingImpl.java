/*
 * Concrete binding for the user-attention item layout, which declares no variables. It maps twelve
 * id-bearing views, among them a FollowButton, an RCRelativeLayout and several text views, and
 * passes them to the base class. After that it only tracks a dirty flag. Construction wires the
 * views, clears the root tag and invalidates once, and executeBindings afterwards only resets the
 * flags.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemUserAttentionBindingImpl extends ItemUserAttentionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 12 are assigned in layout order, and slot 0 is left for the root view.
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.rl_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.iv_avatar_pendant, 4);
        sViewsWithIds.put(R.id.layout_user_info, 5);
        sViewsWithIds.put(R.id.rl_nickname_layout, 6);
        sViewsWithIds.put(R.id.tv_nickename, 7);
        sViewsWithIds.put(R.id.tv_uwork_create, 8);
        sViewsWithIds.put(R.id.layout_info_num, 9);
        sViewsWithIds.put(R.id.tv_work_num, 10);
        sViewsWithIds.put(R.id.tv_fan_num, 11);
        sViewsWithIds.put(R.id.ctv_user_attention, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemUserAttentionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots is one for the root plus the twelve ids above. Adding an id here requires
        // raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemUserAttentionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: slot 12, the
        // follow button, is passed second. Each cast has to agree with the view type in the
        // layout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.welraria.g2u.widgets.dear.FollowButton) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single invalidate flag and asks for a rebind right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag and stands for invalidate everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending. The flag word is only ever 0 or 0x1 after the
            // constructor runs.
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
            // No expressions exist, so the pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
