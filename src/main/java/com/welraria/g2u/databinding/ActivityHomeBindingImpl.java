/*
 * Binds the home screen's views to a HomeActivity.Presenter so that three of them forward clicks
 * to it. The public constructor has mapBindings collect 13 views into an array. The private
 * constructor hands them to the base class, clears their binding tags and marks everything dirty.
 * setPresenter (or setVariable) stores the presenter and sets a dirty bit. executeBindings later
 * reads and clears the bits under the object lock and, when any relevant bit is set, points the
 * click listeners of ivMakeCard, ivToolbarRight and mboundView2 at the current presenter through
 * three reusable nested listener objects.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 to 3 are absent because those
        // views are found through their binding tags rather than their ids, which is why the
        // constructor clears exactly four tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_item_toolbar, 4);
        sViewsWithIds.put(R.id.layout_toolbar_title, 5);
        sViewsWithIds.put(R.id.tv_toolbar_message, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.iv_bg_oval, 8);
        sViewsWithIds.put(R.id.layout_home_refresh, 9);
        sViewsWithIds.put(R.id.layout_appbar, 10);
        sViewsWithIds.put(R.id.layout_home_head, 11);
        sViewsWithIds.put(R.id.rv_home, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    // listeners
    private OnClickListenerImpl mPresenterClickRightAndroidViewViewOnClickListenerValue;
    /**
     * Each listener object is created on first use in executeBindings and then reused on later
     * passes, with only its presenter swapped.
     */
    private OnClickListenerImpl1 mPresenterLetsGoAndroidViewViewOnClickListenerValue;
    private OnClickListenerImpl2 mPresenterClickLeftAndroidViewViewOnClickListenerValue;

    public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, slots 0 to 12, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, since nothing is watched (onFieldChange always returns
        // false). Each slot is cast to the type the base class expects, so a layout edit that
        // changes a view's class fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.support.design.widget.AppBarLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.welraria.g2u.ui.home.HomeBannerView) bindings[11]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing these tags removes the binding markers that mapBindings used to find the views,
        // leaving each view's tag free for other code.
        this.ivMakeCard.setTag(null);
        this.ivToolbarRight.setTag(null);
        // The slot-2 RelativeLayout has no public field in the base class, so it is kept here only
        // to receive the click-left listener.
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlContainer.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first executeBindings pass installs the listeners; with no
        // presenter yet they are installed as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops bit 0x1. Both bits fall in the 0x3 mask
                // tested by executeBindings, so the next pass does the same work either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set and executeBindings has not yet cleared it; the read
            // shares the lock used by the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the presenter variable
        if (5 == variableId) {
            // A value of another type throws ClassCastException here. Any other id leaves the
            // binding untouched and returns false, so callers can tell the variable does not
            // belong to this layout.
            setPresenter((com.welraria.g2u.ui.home.HomeActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welraria.g2u.ui.home.HomeActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter dirty. requestRebind schedules executeBindings instead
            // of running it now, so several changes before the pass fold into one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks on this binding, using the same id 5 that setVariable
        // accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the flags under the lock means a setPresenter racing with this pass
        // either lands in this snapshot or sets a bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.welraria.g2u.ui.home.HomeActivity.Presenter Presenter = mPresenter;
        android.view.View.OnClickListener presenterClickRightAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLetsGoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClickLeftAndroidViewViewOnClickListener = null;

        // Example: after setPresenter(p), dirtyFlags is 0x1; 0x1 & 0x3 is nonzero and p is
        // non-null, so each cached listener is created if needed, pointed at p, and returned by
        // setValue.
        if ((dirtyFlags & 0x3L) != 0 && Presenter != null) {
            // read presenter::clickRight
            presenterClickRightAndroidViewViewOnClickListener = (((mPresenterClickRightAndroidViewViewOnClickListenerValue == null) ? (mPresenterClickRightAndroidViewViewOnClickListenerValue = new OnClickListenerImpl()) : mPresenterClickRightAndroidViewViewOnClickListenerValue).setValue(Presenter));
            // read presenter::letsGo
            presenterLetsGoAndroidViewViewOnClickListener = (((mPresenterLetsGoAndroidViewViewOnClickListenerValue == null) ? (mPresenterLetsGoAndroidViewViewOnClickListenerValue = new OnClickListenerImpl1()) : mPresenterLetsGoAndroidViewViewOnClickListenerValue).setValue(Presenter));
            // read presenter::clickLeft
            presenterClickLeftAndroidViewViewOnClickListener = (((mPresenterClickLeftAndroidViewViewOnClickListenerValue == null) ? (mPresenterClickLeftAndroidViewViewOnClickListenerValue = new OnClickListenerImpl2()) : mPresenterClickLeftAndroidViewViewOnClickListenerValue).setValue(Presenter));
        }
        // Also runs when the presenter is null. The locals then stay null, and the three views
        // lose their click listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivMakeCard.setOnClickListener(presenterLetsGoAndroidViewViewOnClickListener);
            this.ivToolbarRight.setOnClickListener(presenterClickRightAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterClickLeftAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.home.HomeActivity.Presenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * to clear the listener.
         */
        public OnClickListenerImpl setValue(com.welraria.g2u.ui.home.HomeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Calls VdsAgent.onClick with this listener and the clicked view, then the presenter's
            // clickRight with the same view.
            VdsAgent.onClick(this, arg0);this.value.clickRight(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.home.HomeActivity.Presenter value;
        public OnClickListenerImpl1 setValue(com.welraria.g2u.ui.home.HomeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Same order as the other listeners: VdsAgent.onClick first, then the presenter's
            // letsGo.
            VdsAgent.onClick(this, arg0);this.value.letsGo(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.home.HomeActivity.Presenter value;
        public OnClickListenerImpl2 setValue(com.welraria.g2u.ui.home.HomeActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // VdsAgent.onClick first, then the presenter's clickLeft, which fires for taps on
            // mboundView2.
            VdsAgent.onClick(this, arg0);this.value.clickLeft(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
