/*
 * Binds the date row. It holds the date text and an optional follow-up text, and on each rebind
 * writes both into their views through BaseBindingAdapter. The follow-up row is shown only when
 * its text is non-empty. Setters mark bits in mDirtyFlags and request a rebind; executeBindings
 * reads and clears those bits and updates only what they cover. It observes no fields of its own,
 * so its flags change only through its setters and invalidateAll.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.ui.base.BaseBindingAdapter;

public class ItemAnniversaryListDateBindingImpl extends ItemAnniversaryListDateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No includes and no id-only views, so all four slots are found by binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 follow-up text, 0x2 date text, 0x4 invalidate all. -1 covers every bit until the
     * constructor sets 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAnniversaryListDateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemAnniversaryListDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the follow-up row, 2 its text and 3 the date text; a field count
        // of 0 means nothing is observed.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        ensureBindingComponentIsNotNull(BaseBindingAdapter.class);
        this.layoutAnniversaryDateAfter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnniversaryDate.setTag(null);
        this.tvAnniversaryDateAfter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone already matches both masks, 0x5 and 0x6, in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false and leave the state unchanged.
        if (14 == variableId) {
            setDateAfterText((String) variable);
        } else if (3 == variableId) {
            setDateText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDateAfterText(@Nullable String DateAfterText) {
        this.mDateAfterText = DateAfterText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Marks only the follow-up bit, so the next pass skips the date text unless it is also
        // dirty.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setDateText(@Nullable String DateText) {
        this.mDateText = DateText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during the pass queue a fresh bit
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String dateAfterText = mDateAfterText;
        java.lang.String dateText = mDateText;
        boolean dateAfterTextBoolean = false;
        int dateAfterTextLayoutAnniversaryDateAfterGONE = 0;

        // Example: setDateAfterText(null) gives 0x1; isEmpty(null) is true, so the row goes GONE
        // and setText still receives null. Any non-empty text makes the row VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {

            dateAfterTextBoolean = !android.text.TextUtils.isEmpty(dateAfterText);
            if ((dirtyFlags & 0x5L) != 0) {
                if (dateAfterTextBoolean) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            dateAfterTextLayoutAnniversaryDateAfterGONE = ((dateAfterTextBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.layoutAnniversaryDateAfter.setVisibility(dateAfterTextLayoutAnniversaryDateAfterGONE);
            mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryDateAfter, dateAfterText);
        }
        // 0x6 means the date text changed or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryDate, dateText);
        }
    }
}
