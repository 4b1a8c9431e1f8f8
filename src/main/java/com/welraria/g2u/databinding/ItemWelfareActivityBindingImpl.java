/*
 * Renders one WelfareActivityModel into a card: title, subtitle, an icon, a panel whose checked
 * and enabled states follow the model's status, and an action label. setModel (or setVariable with
 * id 18) stores the model and sets flag 0x1, and invalidateAll sets 0x2 for a full pass. Either
 * flag makes executeBindings read the model once and push every value to the views. Text and the
 * icon go through the binding component's BaseBindingAdapter, so such a component must exist when
 * the binding is built. A click on the action label reaches _internalCallbackOnClick, which calls
 * the current model's onReceive.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.welraria.g2u.R;

public class ItemWelfareActivityBindingImpl extends ItemWelfareActivityBinding implements com.welraria.g2u.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id lookup: all six bound views are located through the binding tags
        // set on them in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    /**
     * Created once in the constructor and attached only during a full pass, since it never
     * changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemWelfareActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemWelfareActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is root 0, panel 1, action label 2, icon 3, title 4 and subtitle 5. The
        // subtitle argument therefore reads slot 5 and the title reads slot 4.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckedTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Fails at construction if the binding component is null, rather than at the first
        // executeBindings, which calls getBaseBindingAdapter on it.
        ensureBindingComponentIsNotNull(com.welraria.g2u.ui.base.BaseBindingAdapter.class);
        // Each bound view's mapping tag is cleared once the view is held in a field.
        this.ctvBgPanel.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActionReceived.setTag(null);
        this.tvBgIcon.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.welraria.g2u.generated.callback.OnClickListener(this, 1);
        // Marks a full pass, so the first bind also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the full pass. It alone gates setting the click listener in
                // executeBindings.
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
        // Returns false for any id other than 18, so callers can tell the variable does not belong
        // to this layout.
        boolean variableSet = true;
        // 18: id of the model property
        if (18 == variableId) {
            setModel((com.welraria.g2u.model.WelfareActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.welraria.g2u.model.WelfareActivityModel Model) {
        // The model is stored before the flag is set, so a pass that sees flag 0x1 reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id 18 that setVariable accepts.
        notifyPropertyChanged(18);
        super.requestRebind();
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
            mDirtyFlags = 0;
        }
        // The model is copied into a local once, so every value in this pass comes from the same
        // model.
        com.welraria.g2u.model.WelfareActivityModel model = mModel;
        java.lang.String modelTitle = null;
        com.welraria.g2u.model.WelfareActivityModel.EStatus modelStatus = null;
        java.lang.String modelSubTitle = null;
        java.lang.String tvActionReceivedModelStatusTvActionReceivedAndroidStringLabelReceiveTvActionReceivedAndroidStringLabelReceived = null;
        int modelIcon_res = 0;
        int tvActionReceivedVISIBLETVISIBLEGONE = 0;
        boolean ctvBgPanelModelStatusWelfareActivityModelEStatusNone = false;
        boolean modelStatusWelfareActivityModelEStatusCompleted = false;
        boolean modelStatusWelfareActivityModelEStatusReceived = false;
        boolean modelStatusWelfareActivityModelEStatusNone = false;
        boolean ctvBgPanelBOOLEANTRUECTVBGPANELMODELSTATUSWELFAREACTIVITYMODELESTATUSNONE = false;
        android.graphics.drawable.Drawable tvActionReceivedModelStatusTvActionReceivedAndroidDrawableIconSignActivityActionGetTvActionReceivedAndroidDrawableNull = null;

        // Either flag 0x1 or 0x2 recomputes every model-derived value. A null model leaves status
        // null, so all three status tests below are false.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, title, subtitle and status stay null and icon_res stays 0.
                if (model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.sub_title
                    modelSubTitle = model.getSub_title();
                    // read model.icon_res
                    modelIcon_res = model.getIcon_res();
                }

                // read model.status.received
                modelStatusWelfareActivityModelEStatusReceived = (modelStatus) == (com.welraria.g2u.model.WelfareActivityModel.EStatus.received);
                // read model.status.none
                modelStatusWelfareActivityModelEStatusNone = (modelStatus) == (com.welraria.g2u.model.WelfareActivityModel.EStatus.none);
                // read model.status.completed
                modelStatusWelfareActivityModelEStatusCompleted = (modelStatus) == (com.welraria.g2u.model.WelfareActivityModel.EStatus.completed);
                // read !(model.status.none)
                ctvBgPanelModelStatusWelfareActivityModelEStatusNone = !(modelStatusWelfareActivityModelEStatusNone);
                // read !(model.status.received)
                ctvBgPanelBOOLEANTRUECTVBGPANELMODELSTATUSWELFAREACTIVITYMODELESTATUSNONE = !(modelStatusWelfareActivityModelEStatusReceived);
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatusWelfareActivityModelEStatusReceived) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatusWelfareActivityModelEStatusNone) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelStatusWelfareActivityModelEStatusCompleted) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.status.received ? @drawable/icon_sign_activity_action_get : null
                tvActionReceivedModelStatusTvActionReceivedAndroidDrawableIconSignActivityActionGetTvActionReceivedAndroidDrawableNull = ((modelStatusWelfareActivityModelEStatusReceived) ? (getDrawableFromResource(tvActionReceived, R.drawable.icon_sign_activity_action_get)) : (null));
                // read model.status.none ? View.GONE : View.VISIBLE
                tvActionReceivedVISIBLETVISIBLEGONE = ((modelStatusWelfareActivityModelEStatusNone) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.status.completed ? @string/label_receive : @string/label_received
                tvActionReceivedModelStatusTvActionReceivedAndroidStringLabelReceiveTvActionReceivedAndroidStringLabelReceived = ((modelStatusWelfareActivityModelEStatusCompleted) ? (tvActionReceived.getResources().getString(R.string.label_receive)) : (tvActionReceived.getResources().getString(R.string.label_received)));
        }
        // For status received: panel and icon are checked but disabled, and the label is visible
        // with the get icon on top and the label_received text. For completed: checked, enabled,
        // no drawable, and label_receive. For none: unchecked, enabled, and the label is GONE. A
        // null model matches none of the three tests: checked, enabled, visible, label_received,
        // and no drawable.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ctvBgPanel.setChecked(ctvBgPanelModelStatusWelfareActivityModelEStatusNone);
            this.ctvBgPanel.setEnabled(ctvBgPanelBOOLEANTRUECTVBGPANELMODELSTATUSWELFAREACTIVITYMODELESTATUSNONE);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.tvActionReceived, tvActionReceivedModelStatusTvActionReceivedAndroidDrawableIconSignActivityActionGetTvActionReceivedAndroidDrawableNull);
            // Text goes through the component's adapter rather than TextView.setText.
            this.mBindingComponent.getBaseBindingAdapter().setText(this.tvActionReceived, tvActionReceivedModelStatusTvActionReceivedAndroidStringLabelReceiveTvActionReceivedAndroidStringLabelReceived);
            this.tvActionReceived.setVisibility(tvActionReceivedVISIBLETVISIBLEGONE);
            this.tvBgIcon.setChecked(ctvBgPanelModelStatusWelfareActivityModelEStatusNone);
            // The icon resource id goes to the adapter's setDrawableStart; with a null model the
            // value passed is 0.
            this.mBindingComponent.getBaseBindingAdapter().setDrawableStart(this.tvBgIcon, modelIcon_res);
            this.tvBgIcon.setEnabled(ctvBgPanelBOOLEANTRUECTVBGPANELMODELSTATUSWELFAREACTIVITYMODELESTATUSNONE);
            this.mBindingComponent.getBaseBindingAdapter().setText(this.tvSubtitle, modelSubTitle);
            this.mBindingComponent.getBaseBindingAdapter().setText(this.tvTitle, modelTitle);
        }
        // Only a full pass sets the listener; a model change alone keeps the one already attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvActionReceived.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.welraria.g2u.model.WelfareActivityModel model = mModel;

        // The model is read when the click happens, so the click acts on whichever model is bound
        // at that moment. With no model the click does nothing. sourceId is not checked because 1
        // is the only callback created.
        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onReceive();
        }
    }
    // dirty flag
    private long mDirtyFlags = -0x1L;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.status.received false
        flag 3 (0x8L): model.status.received true
        flag 4 (0x10L): model.status.completed false
        flag 5 (0x20L): model.status.completed true
        flag 6 (0x40L): model.status.none false
        flag 7 (0x80L): model.status.none true
    flag mapping end*/
}
