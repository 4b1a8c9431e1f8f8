/*
 * Wires the three message icons of the home find layout to click handlers on a HomeFindFragment.
 * The constructor collects the layout's views into a ten-slot array, passes them to the superclass
 * fields and schedules a first bind through invalidateAll. setFragment, or setVariable with id 15,
 * stores the fragment, sets dirty bit 0x1 and asks for a rebind. executeBindings then takes the
 * dirty bits under the object lock and attaches or clears the listeners. Each listener is a small
 * reusable holder that reports the click to VdsAgent and then forwards it to one fragment method.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FragmentHomeFindBindingImpl extends FragmentHomeFindBinding {

    /**
     * No layouts are included through include tags, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: slots 4 to 9 are found by id,
     * while slots 0 to 3 (the root and the three tagged icons) are found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_toolbar, 4);
        sViewsWithIds.put(R.id.iv_bg_oval, 5);
        sViewsWithIds.put(R.id.layout_home_refresh, 6);
        sViewsWithIds.put(R.id.layout_appbar, 7);
        sViewsWithIds.put(R.id.layout_home_head, 8);
        sViewsWithIds.put(R.id.rv_home, 9);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mFragmentClickLeftAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentClickRightAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentClickSignInAndroidViewViewOnClickListener;

    public FragmentHomeFindBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 must cover the highest slot used, 9, because the private constructor
        // reads bindings[9].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentHomeFindBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable fields are tracked, which is why
        // onFieldChange always returns false. Each slot is cast to its declared view type: for
        // example, slot 5 is the iv_bg_oval image and slot 8 is the layout_home_head banner view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.support.design.widget.AppBarLayout) bindings[7]
            , (com.welraria.g2u.ui.home.HomeBannerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            );
        // Clears the binding tags on the tagged views now that they have been captured into
        // fields.
        this.ivMessageCount.setTag(null);
        this.ivMessageFriend.setTag(null);
        this.ivMessageSign.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means "rebind everything". Assigning it drops any 0x1 bit, but both bits
                // fall inside the 0x3 mask tested in executeBindings, so no change is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether 0x1, 0x2 or the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the fragment variable, the same id that setFragment passes to
        // notifyPropertyChanged.
        if (15 == variableId) {
            setFragment((com.welraria.g2u.ui.fragment.HomeFindFragment) variable);
        }
        else {
            // Other ids return false, so a caller can tell that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.welraria.g2u.ui.fragment.HomeFindFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so a pass already running
            // cannot wipe out this change.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 are told before the rebind is queued.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together, so a setFragment that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welraria.g2u.ui.fragment.HomeFindFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickLeftAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentClickRightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 fragmentClickSignInAndroidViewViewOnClickListener = null;

        // Either bit triggers the refresh; if the fragment is null, all three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                // The holders are created once and then reused; setValue points each one at the
                // current fragment and returns it.
                if (fragment != null) {
                    // read fragment::clickLeft
                    fragmentClickLeftAndroidViewViewOnClickListener = (((mFragmentClickLeftAndroidViewViewOnClickListener == null) ? (mFragmentClickLeftAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickLeftAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::clickRight
                    fragmentClickRightAndroidViewViewOnClickListener = (((mFragmentClickRightAndroidViewViewOnClickListener == null) ? (mFragmentClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentClickRightAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::clickSignIn
                    fragmentClickSignInAndroidViewViewOnClickListener = (((mFragmentClickSignInAndroidViewViewOnClickListener == null) ? (mFragmentClickSignInAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mFragmentClickSignInAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any earlier listener, so clearing the fragment also turns off
            // clicks on all three icons.
            this.ivMessageCount.setOnClickListener(fragmentClickLeftAndroidViewViewOnClickListener);
            this.ivMessageFriend.setOnClickListener(fragmentClickRightAndroidViewViewOnClickListener);
            this.ivMessageSign.setOnClickListener(fragmentClickSignInAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.HomeFindFragment value;
        public OnClickListenerImpl setValue(com.welraria.g2u.ui.fragment.HomeFindFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // VdsAgent gets the click before the fragment handler runs.
            VdsAgent.onClick(this,arg0);
            // value is non-null whenever this holder is attached, because setValue returns null
            // otherwise.
            this.value.clickLeft(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to clickRight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.HomeFindFragment value;
        public OnClickListenerImpl1 setValue(com.welraria.g2u.ui.fragment.HomeFindFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            this.value.clickRight(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to clickSignIn.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.HomeFindFragment value;
        public OnClickListenerImpl2 setValue(com.welraria.g2u.ui.fragment.HomeFindFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this,arg0);
            this.value.clickSignIn(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
