/*
 * Keeps the filter panel's views in step with a FilterModel and a FilterPanelFragment.Presenter.
 * Setting either one, or a change the model reports, sets bits in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. The two radio buttons work both ways: their checked state comes from is_hot and
 * is_new, and user toggles are written back through the inverse listeners. Clicks on the image
 * view and the two toolbar text views reach the presenter through reusable listener stubs.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.model.FilterModel;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FragmentFilterPanelBindingImpl extends FragmentFilterPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 6 to 11 of the bindings array; slots 0 to 5 are found through
        // their binding tags instead, which the constructor then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_item_toolbar, 6);
        sViewsWithIds.put(R.id.layout_toolbar_title, 7);
        sViewsWithIds.put(R.id.tv_toolbar_title, 8);
        sViewsWithIds.put(R.id.rg_sorting, 9);
        sViewsWithIds.put(R.id.rv_num, 10);
        sViewsWithIds.put(R.id.rv_style, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // variables
    private OnClickListenerImpl mPresenterClickCompleteAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterClickDefaultAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterClickCloseAndroidViewViewOnClickListener;
    /**
     * Copies rbHot's checked state back into the model; with no model bound the new state is
     * dropped, so the button and model can differ until the next bind.
     */
    private android.databinding.InverseBindingListener rbHotandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.is_hot
            boolean newValue = rbHot.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            FilterModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                model.setIs_hot(((boolean) (newValue)));
            }
        }
    };
    /**
     * Same write-back for rbNew into is_new.
     */
    private android.databinding.InverseBindingListener rbNewandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.is_new
            boolean newValue = rbNew.isChecked();
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            FilterModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {



                model.setIs_new(((boolean) (newValue)));
            }
        }
    };

    public FragmentFilterPanelBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, slots 0 to 11, covering both tagged views and those in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentFilterPanelBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, the one setModel registers with
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rbHot.setTag(null);
        this.rbNew.setTag(null);
        this.tvToolbarLeft.setTag(null);
        this.tvToolbarRight.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, replacing the all-ones starting value of mDirtyFlags with
        // the single 0x10 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 is part of every mask tested in executeBindings, so this one bit refreshes every
        // value and is also the only bit that installs the radio buttons' inverse listeners.
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // 18 and 5 are the same ids announced by notifyPropertyChanged in setModel and
        // setPresenter; any other id returns false so the caller knows the variable is not part of
        // this layout.
        if (18 == variableId) {
            setModel((FilterModel) variable);
        }
        else if (5 == variableId) {
            setPresenter((com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable FilterModel Model) {
        // Registers the model in observed slot 0 so its property changes reach onFieldChange; this
        // is done before the field is assigned and also when the argument is null.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks the model itself as changed, which refreshes both radio buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter Presenter) {
        // The presenter is not observed, so only this setter changes the click listeners.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; reports from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FilterModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FilterModel Model, int fieldId) {
        // fieldId 0 is treated like a new model and refreshes both buttons, while 16 and 8 set the
        // narrower 0x4 and 0x8 bits that refresh only rbHot or only rbNew; returning true tells
        // the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsHot = false;
        boolean modelIsNew = false;
        FilterModel model = mModel;
        com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterClickCompleteAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickDefaultAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickCloseAndroidViewViewOnClickListener = null;

        // 0x1d joins the model bits 0x1, 0x4 and 0x8 with 0x10; with a null model both values stay
        // false, so both buttons end up unchecked.
        if (((dirtyFlags & 0x1dL) != 0)) {


            // 0x15 is 0x1, 0x4 or 0x10. Example: a change to field 16 sets only 0x4, and 0x4 &
            // 0x15 is 0x4 so it passes here, but 0x4 & 0x19 is 0 so the is_new read below is
            // skipped and only rbHot is reset.
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (model != null) {
                        // read model.is_hot
                        modelIsHot = model.getIs_hot();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (model != null) {
                        // read model.is_new
                        modelIsNew = model.getIs_new();
                    }
            }
        }
        // 0x12 is the presenter bit 0x2 or 0x10; each stub is created once and reused, and with a
        // null presenter all three locals stay null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (presenter != null) {
                    // read presenter::clickComplete
                    presenterClickCompleteAndroidViewViewOnClickListener = (((mPresenterClickCompleteAndroidViewViewOnClickListener == null) ? (mPresenterClickCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterClickCompleteAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clickDefault
                    presenterClickDefaultAndroidViewViewOnClickListener = (((mPresenterClickDefaultAndroidViewViewOnClickListener == null) ? (mPresenterClickDefaultAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterClickDefaultAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clickClose
                    presenterClickCloseAndroidViewViewOnClickListener = (((mPresenterClickCloseAndroidViewViewOnClickListener == null) ? (mPresenterClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterClickCloseAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Null listeners here remove earlier click handling from these views.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView5.setOnClickListener(presenterClickCompleteAndroidViewViewOnClickListener);
            this.tvToolbarLeft.setOnClickListener(presenterClickCloseAndroidViewViewOnClickListener);
            this.tvToolbarRight.setOnClickListener(presenterClickDefaultAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbHot, modelIsHot);
        }
        // The plain OnCheckedChangeListener slot is left null; only the inverse listeners are
        // attached.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbHot, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbHotandroidCheckedAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbNew, (android.widget.CompoundButton.OnCheckedChangeListener)null, rbNewandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbNew, modelIsNew);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter value;
        /**
         * Returns null instead of itself for a null presenter, so executeBindings hands the view a
         * null listener rather than a stub holding no presenter.
         */
        public OnClickListenerImpl setValue(com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // The click is passed to VdsAgent before it reaches the presenter.
            VdsAgent.onClick(this, arg0);
            this.value.clickComplete(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to clickDefault; bound to tvToolbarRight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter value;
        public OnClickListenerImpl1 setValue(com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.clickDefault(arg0); 
        }
    }
    /**
     * Forwards to clickClose; bound to tvToolbarLeft.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter value;
        public OnClickListenerImpl2 setValue(com.welraria.g2u.ui.fragment.FilterPanelFragment.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            this.value.clickClose(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
