/*
 * Concrete feedback-form binding that turns the Presenter into two click listeners. The
 * add-picture image gets one that calls clickChoice, and the submit text view gets one that calls
 * clickSubmit. setPresenter stores the presenter, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock; if bit 0x1 or the full-refresh
 * bit 0x2 is set, it rebuilds both listeners and installs them on the views. Each listener object
 * is created once and reused, with only its presenter reference changing, and every click is
 * reported to VdsAgent before it reaches the presenter.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ActivityFeedbackV3BindingImpl extends ActivityFeedbackV3Binding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without bindings are listed. Slots 1 and 2, the add-picture image and the
        // submit text view, are the views that receive listeners in executeBindings.
        sViewsWithIds.put(R.id.rg_type, 3);
        sViewsWithIds.put(R.id.rb_functional_abnormality, 4);
        sViewsWithIds.put(R.id.rb_suggestion, 5);
        sViewsWithIds.put(R.id.et_input_feedback, 6);
        sViewsWithIds.put(R.id.alp_pic, 7);
        sViewsWithIds.put(R.id.et_input_phone, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mPresenterClickChoiceAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterClickSubmitAndroidViewViewOnClickListener;

    public ActivityFeedbackV3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills 9 slots: the root at 0, the two listener views at 1 and 2, and the six listed
        // views at 3 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFeedbackV3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.welraria.g2u.widgets.AddLimitPicView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the two listener views were needed only while mapBindings
        // located them, so they are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.ivFeedbackAddPic.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first bind installs listeners even if no presenter is set; in that
        // case both listeners are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; any other id stores nothing and returns
        // false.
        if (5 == variableId) {
            setPresenter((com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises the change for the same id 5 that setVariable accepts, so observers of this
        // binding see the new presenter.
        notifyPropertyChanged(5);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // cost one pass.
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
            // Copy and reset happen under the lock so a setPresenter that races with this pass is
            // not lost: its bit lands in mDirtyFlags after the reset and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once so both listeners use the same presenter even if setPresenter runs
        // in the meantime.
        com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterClickChoiceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickSubmitAndroidViewViewOnClickListener = null;

        // 0x3 covers both bits. After setPresenter the flags are 0x1, and after invalidateAll they
        // are 0x2; 0x1 & 0x3 and 0x2 & 0x3 are both nonzero, so the listeners are rebuilt in
        // either case.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the listener stays null, so the views lose their click
                // handlers.
                if (presenter != null) {
                    // read presenter::clickChoice
                    presenterClickChoiceAndroidViewViewOnClickListener = (((mPresenterClickChoiceAndroidViewViewOnClickListener == null) ? (mPresenterClickChoiceAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterClickChoiceAndroidViewViewOnClickListener).setValue(presenter));
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::clickSubmit
                    presenterClickSubmitAndroidViewViewOnClickListener = (((mPresenterClickSubmitAndroidViewViewOnClickListener == null) ? (mPresenterClickSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterClickSubmitAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set in the same block, so they always reflect the same presenter.
            this.ivFeedbackAddPic.setOnClickListener(presenterClickChoiceAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterClickSubmitAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter value;
        /**
         * Returns null for a null presenter, so executeBindings installs no listener instead of
         * one that would dereference null on click.
         */
        public OnClickListenerImpl setValue(com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Reports the click before dispatching it, so it is recorded even if clickChoice
            // throws.
            VdsAgent.onClick(this, arg0);
            this.value.clickChoice(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter value;
        public OnClickListenerImpl1 setValue(com.welraria.g2u.ui.activity.FeedbackActivityV3.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Same order as the other listener: the click is reported first, then passed to
            // clickSubmit.
            VdsAgent.onClick(this, arg0);
            this.value.clickSubmit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
