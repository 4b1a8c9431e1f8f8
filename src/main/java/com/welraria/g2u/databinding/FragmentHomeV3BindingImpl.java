/*
 * Connects the two message icons of fragment_home_v3 to click handlers on a HomeFragment. The
 * constructor fills a six-slot view array, passes the views up to the superclass and schedules a
 * first bind. setFragment or setVariable with id 15 records the fragment with dirty bit 0x1 and
 * requests a rebind. executeBindings consumes the bits under the object lock, then points the
 * reusable listener holders at the fragment, or clears the listeners when the fragment is null.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FragmentHomeV3BindingImpl extends FragmentHomeV3Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 are found by id; slot 0 (the root) and slots 1 and 2 (the icons) are found
        // by layout tags.
        sViewsWithIds.put(R.id.layout_home_toolbar, 3);
        sViewsWithIds.put(R.id.indicator_home, 4);
        sViewsWithIds.put(R.id.vp_home, 5);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mFragmentClickLeftAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentClickRightAndroidViewViewOnClickListener;

    public FragmentHomeV3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5; the highest one read is bindings[5], the ViewPager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeV3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange has nothing to report.
        super(bindingComponent, root, 0
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // Clears the binding tags on the captured views.
        this.ivMessageCount.setTag(null);
        this.ivMessageFriend.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the first pass binds a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind and lies inside the 0x3 mask that executeBindings
                // checks.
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
        // Only id 15, the fragment, is accepted; any other id returns false.
        if (15 == variableId) {
            setFragment((com.welraria.g2u.ui.fragment.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.welraria.g2u.ui.fragment.HomeFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Set under the same lock that executeBindings uses to clear the bits.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // The bits are read and reset atomically, so changes made during the pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.welraria.g2u.ui.fragment.HomeFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickLeftAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 fragmentClickRightAndroidViewViewOnClickListener = null;

        // A fragment change (0x1) or a full invalidate (0x2) refreshes both listeners.
        if ((dirtyFlags & 0x3L) != 0) {

                // The holders are cached in fields and retargeted through setValue instead of
                // being replaced.
                if (fragment != null) {
                    // read fragment::clickLeft
                    fragmentClickLeftAndroidViewViewOnClickListener = (((mFragmentClickLeftAndroidViewViewOnClickListener == null) ? (mFragmentClickLeftAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentClickLeftAndroidViewViewOnClickListener).setValue(fragment));
                    // read fragment::clickRight
                    fragmentClickRightAndroidViewViewOnClickListener = (((mFragmentClickRightAndroidViewViewOnClickListener == null) ? (mFragmentClickRightAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mFragmentClickRightAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment, both locals are null and the icons lose their listeners.
            this.ivMessageCount.setOnClickListener(fragmentClickLeftAndroidViewViewOnClickListener);
            this.ivMessageFriend.setOnClickListener(fragmentClickRightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.HomeFragment value;
        public OnClickListenerImpl setValue(com.welraria.g2u.ui.fragment.HomeFragment value) {
            this.value = value;
            // A null fragment yields null, so the view gets no listener instead of a holder that
            // would dereference null.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // VdsAgent is notified first, then the click goes to clickLeft.
            VdsAgent.onClick(this,arg0);
            this.value.clickLeft(arg0);
        }
    }
    /**
     * Same as OnClickListenerImpl, but it forwards to clickRight.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welraria.g2u.ui.fragment.HomeFragment value;
        public OnClickListenerImpl1 setValue(com.welraria.g2u.ui.fragment.HomeFragment value) {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
