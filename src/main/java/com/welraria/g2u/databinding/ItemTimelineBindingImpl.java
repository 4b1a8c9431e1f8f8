/*
 * Keeps one checkable view, cbStar, in step with the isCollected value of a bound CardDataBean
 * inside a timeline card layout. setDataBean stores the bean, registers it as observed local field
 * 0 and marks it dirty. Later change notices from the bean come back through onFieldChange and
 * onChangeDataBean, which set more dirty bits. All bits live in mDirtyFlags under the instance
 * lock, and executeBindings takes a snapshot, clears them and pushes the value to the view. The
 * other views are only located by id and exposed through the base class.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemTimelineBindingImpl extends ItemTimelineBinding {

    /**
     * No included layouts, so the included-layout table given to mapBindings is null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array; slots 0 and 1 have no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_item_timeline, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_cover_tag, 4);
        sViewsWithIds.put(R.id.fl_price_layout, 5);
        sViewsWithIds.put(R.id.tv_price_tag, 6);
        sViewsWithIds.put(R.id.iv_limit_tag, 7);
        sViewsWithIds.put(R.id.iv_inner, 8);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemTimelineBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root FrameLayout, 1 is cbStar, and 2 to 8 come from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemTimelineBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single registration slot used
        // for the bean.
        super(bindingComponent, root, 1
                , (android.widget.CheckedTextView) bindings[1]
                , (android.support.v7.widget.CardView) bindings[2]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // The tags of cbStar and the root are set to null once the views are captured, and
        // setRootTag ties the root to this binding; invalidateAll then makes the first rebind push
        // the initial state.
        this.cbStar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites all flags, including the all-ones start value, with the full-refresh bit
            // 0x4, which executeBindings treats like any other dirty bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2: dataBean
        if (2 == variableId) {
            // The cast throws ClassCastException if the value is not a CardDataBean; any other id
            // returns false and changes nothing.
            setDataBean((com.welraria.g2u.model.CardDataBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDataBean(@Nullable com.welraria.g2u.model.CardDataBean DataBean) {
        // Registering first means later change notices from this bean reach onFieldChange with
        // local field id 0.
        updateRegistration(0, DataBean);
        this.mDataBean = DataBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataBean((com.welraria.g2u.model.CardDataBean) object, fieldId);
        }
        return false;
    }

    /**
     * The return value tells the caller whether a rebind is needed, so changes to other fields of
     * the bean cause no rebind.
     */
    private boolean onChangeDataBean(com.welraria.g2u.model.CardDataBean DataBean, int fieldId) {
        // 0: whole bean, 22: isCollected
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting in one locked step means a change made while the view is being
        // updated sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataBeanIsCollected = false;
        com.welraria.g2u.model.CardDataBean dataBean = mDataBean;

        // Any of the three bits means the checked state must be recomputed; with a null bean it
        // stays false. Example: setDataBean(null) sets 0x1, the bean read is skipped and cbStar is
        // set unchecked.
        if ((dirtyFlags & 0x7L) != 0) {


            if (dataBean != null) {
                // read dataBean.isCollected
                dataBeanIsCollected = dataBean.getIsCollected();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.cbStar.setChecked(dataBeanIsCollected);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataBean
        flag 1 (0x2L): dataBean.isCollected
        flag 2 (0x4L): null
    flag mapping end*/
}
