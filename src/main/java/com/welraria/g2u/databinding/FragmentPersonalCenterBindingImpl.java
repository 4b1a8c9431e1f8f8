/*
 * Binds the personal-center layout, whose root is a RelativeLayout, to the 31 view fields declared
 * by the parent class. The static table gives each view id a slot, and the public constructor
 * gathers the views into a 32-slot array. The private constructor casts each slot into the
 * matching parent parameter, keeps slot 0 as the root, tags the root and requests a first rebind.
 * mDirtyFlags, guarded by this object's monitor, is the only mutable state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class FragmentPersonalCenterBindingImpl extends FragmentPersonalCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 31 follow the order of these puts. The casts in the private constructor must
        // use the same numbers, so adding or moving a view means renumbering both places and the
        // array size.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_home_refresh, 1);
        sViewsWithIds.put(R.id.abl_layout, 2);
        sViewsWithIds.put(R.id.fl_bg_container, 3);
        sViewsWithIds.put(R.id.iv_personal_bg, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_birthday, 6);
        sViewsWithIds.put(R.id.rrl_layout, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.ll_attention, 9);
        sViewsWithIds.put(R.id.layout_attention_num, 10);
        sViewsWithIds.put(R.id.tv_attention_num, 11);
        sViewsWithIds.put(R.id.layout_fan_num, 12);
        sViewsWithIds.put(R.id.tv_fan_num, 13);
        sViewsWithIds.put(R.id.tv_personal_signature, 14);
        sViewsWithIds.put(R.id.ctv_attention_state, 15);
        sViewsWithIds.put(R.id.layout_person_action, 16);
        sViewsWithIds.put(R.id.view_person_action, 17);
        sViewsWithIds.put(R.id.layout_center_content, 18);
        sViewsWithIds.put(R.id.ll_userwork_title, 19);
        sViewsWithIds.put(R.id.tv_work_num_label, 20);
        sViewsWithIds.put(R.id.tv_work_num, 21);
        sViewsWithIds.put(R.id.rv_work_list, 22);
        sViewsWithIds.put(R.id.layout_profile_uwork, 23);
        sViewsWithIds.put(R.id.layout_home_toolbar, 24);
        sViewsWithIds.put(R.id.tv_toolbar_left, 25);
        sViewsWithIds.put(R.id.tv_title_nickname, 26);
        sViewsWithIds.put(R.id.tv_toolbar_admin, 27);
        sViewsWithIds.put(R.id.tv_toolbar_black_list, 28);
        sViewsWithIds.put(R.id.tv_toolbar_setting, 29);
        sViewsWithIds.put(R.id.iv_go_activity, 30);
        sViewsWithIds.put(R.id.layout_go_login_container, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPersonalCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is slot 0 for the root plus the 31 id-mapped slots from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot indexes jump
        // around. ablLayout comes first but reads slot 2, because abl_layout was put at 2, while
        // layoutHomeRefresh reads slot 1. A cast throws ClassCastException if the view type in a
        // slot changes in the layout.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (com.welraria.g2u.widgets.dear.FollowButton) bindings[15]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.CheckedTextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.welraria.g2u.widgets.view.PersonActionLayout) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves bit 0 set, so hasPendingBindings stays true until executeBindings runs.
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
        // Stores nothing and returns true for every id and value.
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
            // Reading and clearing under the lock that invalidateAll and hasPendingBindings also
            // take keeps the three consistent with one another.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
