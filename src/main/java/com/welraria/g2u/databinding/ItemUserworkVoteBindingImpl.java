/*
 * Binds the item_userwork_vote layout, which has no variables of its own; its work is to keep two
 * included layouts in step with it. The constructor maps the inflated views into a four-slot
 * array, hands the typed entries to the base class and schedules a first full bind. mDirtyFlags is
 * read and written only under this object's lock: invalidateAll and the change callbacks set bits,
 * and executeBindings clears them and then runs the pending bindings of both included layouts.
 * hasPendingBindings and setLifecycleOwner also forward to the two included bindings.
 */
package com.welraria.g2u.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welraria.g2u.R;

public class ItemUserworkVoteBindingImpl extends ItemUserworkVoteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 and 2 are the two includes placed under slot
        // 0, and 3 is the placeholder text view found by its id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"item_recommend", "layout_vote_button_style"},
            new int[] {1, 2},
            new int[] {R.layout.item_recommend,
                R.layout.layout_vote_button_style});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_userwork_placeholder, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserworkVoteBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills each slot of the four-entry array according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserworkVoteBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching the two included bindings that
        // onFieldChange handles as ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.welraria.g2u.databinding.ItemRecommendBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker from the root layout once it has been mapped
        // into a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) marks a full rebind that has no single source; see the flag mapping
                // at the end.
                mDirtyFlags = 0x4L;
        }
        itemRecommend.invalidateAll();
        layoutVoteButton.invalidateAll();
        // The included bindings are invalidated first, so the single rebind requested here
        // refreshes them too.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemRecommend.hasPendingBindings()) {
            return true;
        }
        if (layoutVoteButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so any id is accepted and nothing is stored or scheduled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemRecommend.setLifecycleOwner(lifecycleOwner);
        layoutVoteButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the vote button include and 1 is the recommend include. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutVoteButton((com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding) object, fieldId);
            case 1 :
                return onChangeItemRecommend((com.welraria.g2u.databinding.ItemRecommendBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutVoteButton(com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding LayoutVoteButton, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemRecommend(com.welraria.g2u.databinding.ItemRecommendBinding ItemRecommend, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // therefore sets them again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of each include now, so both are current when this pass ends.
        executeBindingsOn(itemRecommend);
        executeBindingsOn(layoutVoteButton);
    }
    // dirty flag
    private long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): layoutVoteButton
        flag 1 (0x2L): itemRecommend
        flag 2 (0x4L): null
    flag mapping end*/
}
