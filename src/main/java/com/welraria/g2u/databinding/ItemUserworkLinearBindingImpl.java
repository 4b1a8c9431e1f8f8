/*
 * Binds a linear list item that embeds three included layouts and looks up four more views by id.
 * Construction maps the inflated tree into eight slots, hands the includes and id'd views to the
 * superclass, and then marks everything dirty. The class declares no variables of its own. Its
 * dirty bits only record that one of the three child bindings reported a change. executeBindings
 * clears them and makes each child run its own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each forward to the same three children.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemUserworkLinearBindingImpl extends ItemUserworkLinearBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 8 matches the slot count given to mapBindings: slot 0 is the root, slots 1 to 3 are
        // the includes and slots 4 to 7 are the views with ids.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        // The three arrays line up by position and hang under slot 0, the root layout. So
        // item_recommend fills slot 1, the vote-number row fills slot 2 and the vote button fills
        // slot 3.
        sIncludes.setIncludes(0,
            new String[] {"item_recommend", "layout_userwork_vote_number_linear", "layout_vote_button_style"},
            new int[] {1, 2, 3},
            new int[] {R.layout.item_recommend,
                R.layout.layout_userwork_vote_number_linear,
                R.layout.layout_vote_button_style});
        // Each id gets a fixed slot from 4 to 7, which the private constructor casts back out of
        // the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_template_card_cover, 4);
        sViewsWithIds.put(R.id.linear_ranking_number, 5);
        sViewsWithIds.put(R.id.layout_card_button_container, 6);
        sViewsWithIds.put(R.id.item_userwork_placeholder, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserworkLinearBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-element array by the slot numbers in the static
        // tables, and the private constructor then reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemUserworkLinearBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, one per included binding; onFieldChange
        // receives these as localFieldId 0 to 2. Arguments follow the superclass parameter order,
        // not slot order; for example, bindings[7] is passed second.
        super(bindingComponent, root, 3
            , (com.welraria.g2u.databinding.ItemRecommendBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding) bindings[3]
            , (android.view.View) bindings[5]
            , (com.welraria.g2u.databinding.LayoutUserworkVoteNumberLinearBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's own tag is cleared first, so after this call it carries only this binding's
        // tag.
        setRootTag(root);
        // Starts with a pending state so the first frame binds, and the includes are invalidated
        // as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not OR-ed, so any earlier child bits are dropped. 0x8 is
                // flag 3, which stands for no variable and only keeps the binding pending; the
                // children are invalidated separately below.
                mDirtyFlags = 0x8L;
        }
        itemRecommend.invalidateAll();
        linearVoteNumber.invalidateAll();
        layoutVoteButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked under the lock first. The children are then checked in turn, and
        // the method returns true at the first one with work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemRecommend.hasPendingBindings()) {
            return true;
        }
        if (linearVoteNumber.hasPendingBindings()) {
            return true;
        }
        if (layoutVoteButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables exist, so every id is reported as accepted even though nothing is
            // stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include gets the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        itemRecommend.setLifecycleOwner(lifecycleOwner);
        linearVoteNumber.setLifecycleOwner(lifecycleOwner);
        layoutVoteButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observed include's index: 0 is itemRecommend, 1 is linearVoteNumber
        // and 2 is layoutVoteButton. Any other index returns false, meaning the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemRecommend((com.welraria.g2u.databinding.ItemRecommendBinding) object, fieldId);
            case 1 :
                return onChangeLinearVoteNumber((com.welraria.g2u.databinding.LayoutUserworkVoteNumberLinearBinding) object, fieldId);
            case 2 :
                return onChangeLayoutVoteButton((com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemRecommend(com.welraria.g2u.databinding.ItemRecommendBinding ItemRecommend, int fieldId) {
        // Only fieldId 0, the data binding id for a change to the whole object, sets the bit. Any
        // other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinearVoteNumber(com.welraria.g2u.databinding.LayoutUserworkVoteNumberLinearBinding LinearVoteNumber, int fieldId) {
        // Same rule as itemRecommend, but it records the change in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutVoteButton(com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding LayoutVoteButton, int fieldId) {
        // Same rule again, with bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so a change that arrives while
            // binding runs sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child runs its own pending bindings in this fixed order, whichever bit was set.
        executeBindingsOn(itemRecommend);
        executeBindingsOn(linearVoteNumber);
        executeBindingsOn(layoutVoteButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemRecommend
        flag 1 (0x2L): linearVoteNumber
        flag 2 (0x4L): layoutVoteButton
        flag 3 (0x8L): null
    flag mapping end*/
}
