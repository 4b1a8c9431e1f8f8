/*
 * Concrete binding for the anniversary row: it resolves the row's views, wires in the included
 * date binding and writes the two string variables into text views. Setters and invalidateAll set
 * bits in mDirtyFlags under the object lock and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Text goes through the binding
 * component's BaseBindingAdapter, so the component must supply one at construction. The included
 * date binding is invalidated, checked for pending work, given the lifecycle owner and executed
 * along with this one.
 */
package com.welraria.g2u.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseBindingAdapter;

public class ItemAnniversaryListBindingImpl extends ItemAnniversaryListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the inner LinearLayout, includes item_anniversary_list_date, whose binding lands
        // in slot 4; nine slots cover indexes 0 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_anniversary_list_date"},
            new int[] {4},
            new int[] {R.layout.item_anniversary_list_date});
        sViewsWithIds = new SparseIntArray();
        // Only views without binding expressions are found by id; the action and name text views
        // at slots 3 and 2 are found by their tags, which is why those tags are cleared below.
        sViewsWithIds.put(R.id.tv_anniversary_header, 5);
        sViewsWithIds.put(R.id.layout_anniversary_info, 6);
        sViewsWithIds.put(R.id.card_anniversary_image, 7);
        sViewsWithIds.put(R.id.iv_anniversary_image, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ItemAnniversaryListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAnniversaryListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included date binding is observed as local field 0.
        super(bindingComponent, root, 1
            , (com.gcssloop.widget.RCRelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.welraria.g2u.databinding.ItemAnniversaryListDateBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Fails at construction rather than in executeBindings, which calls getBaseBindingAdapter
        // on the component.
        ensureBindingComponentIsNotNull(BaseBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAnniversaryAction.setTag(null);
        this.tvAnniversaryName.setTag(null);
        setRootTag(root);
        // The flag field starts with every bit set; invalidateAll replaces that with 0x8 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both the 0xc and 0xa masks, so the next pass rewrites both the
                // action and the name.
                mDirtyFlags = 0x8L;
        }
        layoutAnniversaryListDate.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this row.
        if (layoutAnniversaryListDate.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids: 10 is anniversaryName, 23 is actionName
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Values for these ids are cast to String, so any other type throws ClassCastException;
        // unknown ids return false.
        if (10 == variableId) {
            setAnniversaryName((String) variable);
        }
        else if (23 == variableId) {
            setActionName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnniversaryName(@Nullable String AnniversaryName) {
        this.mAnniversaryName = AnniversaryName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 10 before scheduling the rebind that applies the new
        // text.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setActionName(@Nullable String ActionName) {
        this.mActionName = ActionName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutAnniversaryListDate.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutAnniversaryListDate((com.welraria.g2u.databinding.ItemAnniversaryListDateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutAnniversaryListDate(com.welraria.g2u.databinding.ItemAnniversaryListDateBinding LayoutAnniversaryListDate, int fieldId) {
        // Field id 0 means the whole included binding changed; it sets bit 0x1, which neither text
        // mask tests, so the two text views are left alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int tvAnniversaryActionVISIBILITY = 0;
        java.lang.String anniversaryName = null;
        java.lang.String actionName = null;
        boolean actionNameTvAnniversaryActioninviToandroidG = false;
        java.lang.String anniversaryName1 = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read on every pass, but each is applied only when its mask matches.
        anniversaryName1 = mAnniversaryName;
        actionName = mActionName;
        // 0xc is actionName (0x4) or invalidate-all (0x8). Example: after setActionName("") only
        // 0x4 is set, isEmpty is true and the view becomes GONE; after setActionName("Call") it
        // becomes VISIBLE, and the name view is untouched because 0x4 & 0xa is 0.
        if ((dirtyFlags & 0xcL) != 0) {

            actionNameTvAnniversaryActioninviToandroidG = android.text.TextUtils.isEmpty(actionName);
            if ((dirtyFlags & 0xcL) != 0) {
                if (actionNameTvAnniversaryActioninviToandroidG) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            tvAnniversaryActionVISIBILITY = actionNameTvAnniversaryActioninviToandroidG ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0xa is anniversaryName (0x2) or invalidate-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

            anniversaryName = anniversaryName1;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryAction, actionName);
            this.tvAnniversaryAction.setVisibility(tvAnniversaryActionVISIBILITY);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryName, anniversaryName);
        }
        // Runs the included date binding's pending work after this row's own views are set.
        executeBindingsOn(layoutAnniversaryListDate);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout_anniversary_list_date
        flag 1 (0x2L): anniversaryName
        flag 2 (0x4L): actionName
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): actionName not empty, VISIBLE
        flag 5 (0x20L): actionName empty, GONE
        flag mapping end*/
}
