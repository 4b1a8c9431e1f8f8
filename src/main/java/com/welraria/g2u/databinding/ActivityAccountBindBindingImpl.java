/*
 * Implements the account-bind binding by finding views by id and passing them to the abstract
 * parent. No variables or observable fields are handled. The dirty flags therefore track only a
 * single invalidate bit, and executeBindings only clears it.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public class ActivityAccountBindBindingImpl extends ActivityAccountBindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is left for the root view, so the
        // 11 ids fill slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bind_wechat, 1);
        sViewsWithIds.put(R.id.cb_bind_state_wechat, 2);
        sViewsWithIds.put(R.id.layout_bind_weibo, 3);
        sViewsWithIds.put(R.id.cb_bind_state_weibo, 4);
        sViewsWithIds.put(R.id.layout_bind_qq, 5);
        sViewsWithIds.put(R.id.cb_bind_state_qq, 6);
        sViewsWithIds.put(R.id.layout_bind_renren, 7);
        sViewsWithIds.put(R.id.cb_bind_state_renren, 8);
        sViewsWithIds.put(R.id.layout_bind_phone, 9);
        sViewsWithIds.put(R.id.tv_bind_phone, 10);
        sViewsWithIds.put(R.id.tv_bind_phone_arrow, 11);
    }
    // views
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public ActivityAccountBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 12 slots: the root plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityAccountBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameter list; for example, slot 10 goes to
        // tvBindPhone and slot 11 to tvBindPhoneArrow.
        super(bindingComponent, root, 0
            , (CheckedTextView) bindings[6]
            , (CheckedTextView) bindings[8]
            , (CheckedTextView) bindings[2]
            , (CheckedTextView) bindings[4]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[10]
            , (ImageView) bindings[11]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // The root's tag is cleared, and then setRootTag ties the root view to this binding for
        // later bind lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks bit 0 dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the same lock that invalidateAll uses; with nothing
        // bound, clearing them is all that happens.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
