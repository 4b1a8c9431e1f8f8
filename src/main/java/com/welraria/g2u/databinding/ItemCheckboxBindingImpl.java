/*
 * Two-way binding between a CheckTagModel and a CheckBox inside a LinearLayout row. setModel and
 * change events from the observed model set bits in mDirtyFlags and request a rebind.
 * executeBindings then reads the model's checked state and tag name and pushes both to the
 * CheckBox through the BaseBindingAdapter supplied by the binding component. User toggles travel
 * back through an inverse listener that writes isChecked into the current model; the lock on this
 * guards only the flag word.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemCheckboxBindingImpl extends ItemCheckboxBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Neither map is set because the row has no id-tagged views; mapBindings finds the root
        // and the CheckBox by their binding tags, giving slots 0 and 1, and the constructor clears
        // those tags with setTag(null).
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.CheckBox mboundView1;

    public ItemCheckboxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCheckboxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, holds the observed model registered in setModel.
        super(bindingComponent, root, 1
            );
        // Requires a binding component that supplies BaseBindingAdapter, because executeBindings
        // calls getBaseBindingAdapter on mBindingComponent.
        ensureBindingComponentIsNotNull(com.welraria.g2u.ui.base.BaseBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.CheckBox) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the setup bit that installs the checked-change listener;
                // executeBindings masks with 0xf, so setting it alone still refreshes the checked
                // state and the text.
                mDirtyFlags = 0x8L;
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
        // Only variable id 18 is the model; any other id returns false and changes nothing.
        if (18 == variableId) {
            setModel((com.welraria.g2u.model.CheckTagModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.welraria.g2u.model.CheckTagModel Model) {
        // Registers the new model in local field slot 0 so its property changes reach
        // onFieldChange, replacing any earlier registration in that slot.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with the same id 18 that setVariable routes to this
        // method.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so events from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.welraria.g2u.model.CheckTagModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.welraria.g2u.model.CheckTagModel Model, int fieldId) {
        // fieldId 0 sets the same bit 0x1 as setModel, 17 sets 0x2 and 12 sets 0x4, which the flag
        // mapping names model.checked and model.tagName; returning true tells the library a rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id leaves the flags alone and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welraria.g2u.model.CheckTagModel model = mModel;
        boolean modelChecked = false;
        java.lang.String modelTagName = null;

        // All four bits fall under mask 0xf, so any change, including the setup bit alone,
        // re-reads both properties; with a null model they stay false and null.
        if ((dirtyFlags & 0xfL) != 0) {

                if (model != null) {
                    // read model.getChecked()
                    modelChecked = model.getChecked();
                }
        }

        if ((dirtyFlags & 0xfL) != 0) {

                if (model != null) {
                    // read model.getTagName()
                    modelTagName = model.getTagName();
                }
        }
        // The listener is attached only when 0x8 is set, which happens in invalidateAll and the
        // all-ones initial value, so ordinary model changes do not reinstall it.
        if ((dirtyFlags & 0x8L) != 0) {

            // Passes no plain listener, only the inverse listener, so each user toggle runs
            // mboundView1androidCheckedAttrChanged.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView1, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView1androidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Both values go through the component's BaseBindingAdapter rather than the widget's
            // own setters, so that adapter decides how false or null values appear.
            mBindingComponent.getBaseBindingAdapter().setChecked(this.mboundView1, modelChecked);
            mBindingComponent.getBaseBindingAdapter().setText(this.mboundView1, modelTagName);
        }
    }
    /**
     * Inverse binding: copies the CheckBox state back into the current model when the user toggles
     * it.
     */
    private android.databinding.InverseBindingListener mboundView1androidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
    // Inverse of model.checked
    boolean newValue = mboundView1.isChecked();
    com.welraria.g2u.model.CheckTagModel model = mModel;
    // A toggle before any model is set is dropped.
    if (model != null) {
    model.setChecked(newValue);
    }
    }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.checked
        flag 2 (0x4L): model.tagName
        flag 3 (0x8L): null
    flag mapping end*/
}
