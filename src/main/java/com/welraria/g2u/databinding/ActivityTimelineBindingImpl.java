/*
 * Locates the views of a layout rooted at a DrawerLayout and hands them to the parent's typed
 * fields. mapBindings fills an 11-slot array, with slot 0 holding the root and slots 1 to 10
 * holding the views listed in sViewsWithIds. The private constructor then casts each slot in the
 * parent constructor's parameter order. No variables or observed fields exist, so the dirty flag
 * only records a pending rebind and executeBindings writes nothing.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ActivityTimelineBindingImpl extends ActivityTimelineBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array, and slot numbers need not follow the
        // parent's parameter order; for example, slot 10 feeds flFilterPanel, the second argument.
        sViewsWithIds.put(R.id.layout_timeline_content, 1);
        sViewsWithIds.put(R.id.main_item_toolbar, 2);
        sViewsWithIds.put(R.id.tv_toolbar_left, 3);
        sViewsWithIds.put(R.id.tv_toolbar_title, 4);
        sViewsWithIds.put(R.id.tv_toolbar_right, 5);
        sViewsWithIds.put(R.id.sv_bar, 6);
        sViewsWithIds.put(R.id.tag_container, 7);
        sViewsWithIds.put(R.id.tl_indicator_tag, 8);
        sViewsWithIds.put(R.id.vp_card_list, 9);
        sViewsWithIds.put(R.id.fl_filter_panel, 10);
    }
    // views

    public ActivityTimelineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTimelineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are listed in the parent constructor's parameter order, not slot order, so
        // reordering the parameters there requires reordering these lines too.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.welraria.g2u.widgets.card.G2USearchView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.support.design.widget.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.support.v4.view.ViewPager) bindings[9]
            );
        // The root has no separate field here, so its tag is cleared through dlFilter, which holds
        // slot 0.
        this.dlFilter.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
