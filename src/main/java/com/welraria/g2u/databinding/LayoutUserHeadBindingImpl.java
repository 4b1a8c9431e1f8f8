/*
 * Binds a user bean's nickname and birthdate into two TextViews of the user-head layout. Calling
 * setUser, or setVariable with id 21, stores the bean, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock
 * and reads both strings when either bit is set. It then writes them through the binding
 * component's BaseBindingAdapter, so that component must not be null.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class LayoutUserHeadBindingImpl extends LayoutUserHeadBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two image views have ids; the TextViews in slots 1 and 2 are found by
        // mapBindings from their binding tags.
        sViewsWithIds.put(R.id.civ_icon, 3);
        sViewsWithIds.put(R.id.iv_birthday, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutUserHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two bound TextViews and the two id-mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutUserHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.welraria.g2u.widgets.view.CheckedImageView) bindings[4]
            );
        // Fails at construction when no component supplying BaseBindingAdapter was given, rather
        // than later in executeBindings where getBaseBindingAdapter is called.
        ensureBindingComponentIsNotNull(com.welraria.g2u.ui.base.BaseBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and both TextViews now that mapBindings has used
        // them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks the initial state dirty so the first pass writes the TextViews even before a user
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending user bit is dropped. Bit 0x2 alone still
                // passes the 0x3 test in executeBindings, so every bound view is rewritten.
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
        // 21 is the same id setUser passes to notifyPropertyChanged; any other id is rejected with
        // false.
        if (21 == variableId) {
            setUser((com.welraria.g2u.model.UserInfoModel.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.welraria.g2u.model.UserInfoModel.UserBean User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered callbacks that the user property changed before the views catch up on
        // the next rebind.
        notifyPropertyChanged(21);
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
        com.welraria.g2u.model.UserInfoModel.UserBean user = mUser;
        java.lang.String userNickname = null;
        java.lang.String userBirthdate = null;

        // Example: after construction the flags are all ones, and 0xff..ff & 0x3 = 0x3; after only
        // setUser they are 0x1. Both pass, so any pending change recomputes everything.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null user both strings stay null, and null is passed to the adapter for
                // both views.
                if (user != null) {
                    // read user.getNickname()
                    userNickname = user.getNickname();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (user != null) {
                    // read user.getBirthdate()
                    userBirthdate = user.getBirthdate();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on every pass with a set flag, even when only invalidateAll was called and the
            // user is unchanged.
            mBindingComponent.getBaseBindingAdapter().setText(this.mboundView1, userNickname);
            mBindingComponent.getBaseBindingAdapter().setText(this.mboundView2, userBirthdate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
