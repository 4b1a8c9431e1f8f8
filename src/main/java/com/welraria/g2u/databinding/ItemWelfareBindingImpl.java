/*
 * Binds a welfare list item. A WelfareBean's title goes to a TextView and its cover URL to an
 * ImageView, through setText and setImageUrl on the BaseBindingAdapter that the binding component
 * provides. setData, called directly or through setVariable with id 6, stores the bean, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later reads the bean and pushes both values when
 * bit 0x1 or the invalidate bit 0x2 is set. A null bean makes both values null, and they are still
 * passed to the adapter.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemWelfareBindingImpl extends ItemWelfareBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are found by id, in slots 3 and 4. The cover and title that the
        // expressions write to take slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rrl_layout, 3);
        sViewsWithIds.put(R.id.iv_cover_tag, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWelfareBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemWelfareBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed local fields, so onFieldChange has nothing to track. The view arguments
        // follow the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.gcssloop.widget.RCRelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Requires a non-null binding component, because executeBindings calls
        // getBaseBindingAdapter on it at every bind.
        ensureBindingComponentIsNotNull(com.welraria.g2u.ui.base.BaseBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared on the two views that executeBindings writes to.
        this.ivCover.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. Because it sits inside the 0x3 mask, an invalidation
                // rebinds both views even when data has not changed.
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
        // 6 is the id for the data variable. Any other id returns false and changes nothing.
        if (6 == variableId) {
            setData((com.welraria.g2u.model.WelfareModel.WelfareBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.welraria.g2u.model.WelfareModel.WelfareBean Data) {
        // The field is stored before the flag is set. notifyPropertyChanged(6) then tells this
        // binding's observers, and a rebind is scheduled.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
        // The field is read once into a local, so both getters use the same bean.
        com.welraria.g2u.model.WelfareModel.WelfareBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataCoverUrl = null;

        // The mask 0x3 is data 0x1 OR invalidate 0x2. For example, after setData alone the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the title is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getTitle()
                    dataTitle = data.getTitle();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getCover_url()
                    dataCoverUrl = data.getCover_url();
                }
        }
        // This runs for a null bean too, so the adapter receives null text and a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getBaseBindingAdapter().setText(this.tvTitle, dataTitle);
            mBindingComponent.getBaseBindingAdapter().setImageUrl(this.ivCover, dataCoverUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
