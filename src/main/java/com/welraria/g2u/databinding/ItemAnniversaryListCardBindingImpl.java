/*
 * Binds the anniversary list card layout. It resolves the card's views and one included date
 * layout from the inflated tree, and holds three variables: a name, an action label and an
 * anniversary flag. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots those bits under the lock and updates only the views
 * whose bits are set. The included date binding is invalidated, given the lifecycle owner and
 * rebound together with this one, so callers can treat the pair as one unit.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseBindingAdapter;

public class ItemAnniversaryListCardBindingImpl extends ItemAnniversaryListCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots in all; slot 1 hosts the included item_anniversary_list_date layout,
        // whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, new String[]{"item_anniversary_list_date"}, new int[]{6}, new int[]{R.layout.item_anniversary_list_date});
        // Views found by id rather than by binding tag go to slots 7 to 13, while slots 0 to 5 are
        // the tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_anniversary_header, 7);
        sViewsWithIds.put(R.id.border_anniversary_background, 8);
        sViewsWithIds.put(R.id.bg_anniversary, 9);
        sViewsWithIds.put(R.id.layout_anniversary_image_background, 10);
        sViewsWithIds.put(R.id.iv_anniversary_image, 11);
        sViewsWithIds.put(R.id.card_anniversary_image, 12);
        sViewsWithIds.put(R.id.iv_anniversary_circle_image, 13);
    }

    /**
     * Bit map: 0x1 included date binding changed, 0x2 anniversary name, 0x4 anniversary flag, 0x8
     * action name, 0x10 invalidate all. Starting at -1 marks every bit dirty until the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public ItemAnniversaryListCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemAnniversaryListCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included date binding; see
        // onFieldChange.
        super(bindingComponent, root, 1
                , (com.welraria.g2u.widgets.anniversary.AnniversaryBackgroundView) bindings[9]
                , (android.support.v7.widget.CardView) bindings[8]
                , (android.support.v7.widget.CardView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[10]
                , (com.welraria.g2u.databinding.ItemAnniversaryListDateBinding) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        // Fails early when the binding component cannot supply BaseBindingAdapter, which
        // executeBindings uses for every setText.
        ensureBindingComponentIsNotNull(BaseBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Resets the binding tags on the tagged views once their slots have been resolved.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAnniversaryAction.setTag(null);
        this.tvAnniversaryName.setTag(null);
        // Ties the root view back to this binding so a lookup from the view finds it.
        setRootTag(root);
        // Forces the first pass to bind every view and the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: single-variable bits can be dropped because 0x10 already
            // matches every mask in executeBindings (0x14, 0x18, 0x12).
            mDirtyFlags = 0x10L;
        }
        // The include keeps its own dirty state, so a full rebind has to invalidate it separately.
        layoutAnniversaryListDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, even when this card's own flags are clear.
        if (layoutAnniversaryListDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match the ones each setter passes to notifyPropertyChanged; an unknown id returns
        // false so the caller can tell nothing was applied.
        if (10 == variableId) {
            setAnniversaryName((String) variable);
        } else if (7 == variableId) {
            // The value is unboxed for the primitive setter, so it must be a non-null Boolean.
            setIsAnniversary((java.lang.Boolean) variable);
        } else if (23 == variableId) {
            setActionName((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAnniversaryName(@Nullable String AnniversaryName) {
        this.mAnniversaryName = AnniversaryName;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners hear id 10 now, but the views change only when the scheduled executeBindings
        // runs; repeated calls before then just set the same bit again.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsAnniversary(boolean IsAnniversary) {
        this.mIsAnniversary = IsAnniversary;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setActionName(@Nullable java.lang.String actionName) {
        this.mActionName = actionName;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the include observes the same lifecycle as the card.
        layoutAnniversaryListDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                // Field 0 is the included date binding, the only observed field.
                return onChangeLayoutAnniversaryListDate((com.welraria.g2u.databinding.ItemAnniversaryListDateBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeLayoutAnniversaryListDate(com.welraria.g2u.databinding.ItemAnniversaryListDateBinding LayoutAnniversaryListDate, int fieldId) {
        // Only fieldId 0 marks the card dirty with 0x1; any other field id returns false and
        // leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter that runs during this pass sets bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String anniversaryName = mAnniversaryName;
        boolean isAnniversary = mIsAnniversary;
        java.lang.String actionName = mActionName;
        int mboundView4View4VISIBLEView5INVISIBLE = 0;
        int mboundView5View5VISIBLEView4GONE = 0;
        boolean actionNameBoolean = false;
        int actionNameView8GONE = 0;

        // 0x14 means the flag changed or everything was invalidated. Example:
        // setIsAnniversary(true) alone gives dirtyFlags 0x4, so view 4 becomes VISIBLE and view 5
        // GONE; with false the two swap.
        if ((dirtyFlags & 0x14L) != 0) {

            if ((dirtyFlags & 0x14L) != 0) {
                if (isAnniversary) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }

            mboundView4View4VISIBLEView5INVISIBLE = ((isAnniversary) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            mboundView5View5VISIBLEView4GONE = ((isAnniversary) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x18 means the action name changed or a full invalidate. A null or empty name makes
        // isEmpty true, so the action text goes GONE; any non-empty label leaves it VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {

            actionNameBoolean = !android.text.TextUtils.isEmpty(actionName);
            if ((dirtyFlags & 0x18L) != 0) {
                if (actionNameBoolean) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            actionNameView8GONE = ((actionNameBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, each block guarded by the same
        // mask as its computation.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView4.setVisibility(mboundView4View4VISIBLEView5INVISIBLE);
            this.mboundView5.setVisibility(mboundView5View5VISIBLEView4GONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryAction, actionName);
            this.tvAnniversaryAction.setVisibility(actionNameView8GONE);
        }
        // 0x12 means the name is rewritten only on its own bit or a full invalidate; a bare 0x1
        // from the include skips it.
        if ((dirtyFlags & 0x12L) != 0) {

            mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryName, anniversaryName);
        }
        // Runs the include's pending bindings last, so a change that only set 0x1 still lets the
        // date views update.
        executeBindingsOn(layoutAnniversaryListDate);
    }
}
