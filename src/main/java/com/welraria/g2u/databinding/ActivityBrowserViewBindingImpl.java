/*
 * Binds the browser screen's view tree. The constructor takes the web view, progress image,
 * progress bar, toolbox row and URL field from the inflated root and stores them in the
 * superclass's public fields, then marks everything dirty. The class has no variables and no
 * observed fields, so the rebind cycle of invalidateAll, hasPendingBindings and executeBindings
 * only sets and clears mDirtyFlags.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.view.G2UWebView;

public class ActivityBrowserViewBindingImpl extends ActivityBrowserViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wv_web, 1);
        sViewsWithIds.put(R.id.iv_progress, 2);
        sViewsWithIds.put(R.id.pb_web, 3);
        sViewsWithIds.put(R.id.ll_toolbox, 4);
        sViewsWithIds.put(R.id.et_input_url, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBrowserViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array length: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBrowserViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[3]
            , (G2UWebView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag once its slot has been filled; setRootTag then records this
        // binding on root so a later lookup on that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any non-zero value keeps hasPendingBindings true
                // until the next executeBindings.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change made during the pass
            // sets fresh flags for the next pass; nothing else is bound here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
