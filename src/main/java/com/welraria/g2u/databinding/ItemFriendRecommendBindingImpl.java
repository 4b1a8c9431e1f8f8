/*
 * Binds one FriendUserRecommendData to the recommendation item. The item's checked state drives
 * the CheckedTextView, and its nickname is set on the nickname TextView through the component's
 * BaseBindingAdapter. setItem, reached directly or through setVariable, stores the item, raises
 * dirty bit 0x1 and requests a rebind; invalidateAll raises bit 0x2 instead. executeBindings takes
 * and clears the flags under the lock and, when either bit is set, reads the item once and pushes
 * both values.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.ui.base.BaseBindingAdapter;

public class ItemFriendRecommendBindingImpl extends ItemFriendRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only the two image views are found by id. The root, the checked view and the nickname
        // view carry binding tags, and mapBindings puts them in slots 0, 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_attention_avatar, 3);
        sViewsWithIds.put(R.id.iv_attention_tag, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemFriendRecommendBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFriendRecommendBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.CheckedTextView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[2]
        );
        // Fails at construction when no binding component supplies a BaseBindingAdapter, rather
        // than later in executeBindings, which calls getBaseBindingAdapter.
        ensureBindingComponentIsNotNull(BaseBindingAdapter.class);
        this.cbAttentionChecked.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAttentionNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit. It differs from the item bit 0x1, so the mask 0x3 in
            // executeBindings catches either one.
            mDirtyFlags = 0x2L;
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
        // 4 is the variable id of item
        if (4 == variableId) {
            setItem((FriendUserRecommendData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable FriendUserRecommendData Item) {
        this.mItem = Item;
        synchronized (this) {
            // OR keeps any pending 0x2 from invalidateAll. For example, flags of 0x2 become 0x3,
            // and the next executeBindings clears both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any listeners observing property 4 of this binding before the rebind is queued.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean aBoolean = false;
        String pojoNickname = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendUserRecommendData pojo = mItem;

        // Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the item is
        // read. With flags of 0, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the defaults, so the view ends up unchecked and the nickname text
            // is set from null.
            if (pojo != null) {
                // read pojo.checked
                aBoolean = pojo.isChecked();
                // read pojo.nickname
                pojoNickname = pojo.getNickname();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.cbAttentionChecked.setChecked(aBoolean);
            this.mBindingComponent.getBaseBindingAdapter().setText(this.tvAttentionNickname, pojoNickname);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
