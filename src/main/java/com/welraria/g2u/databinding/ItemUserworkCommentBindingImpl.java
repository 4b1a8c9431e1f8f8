/*
 * Concrete binding for item_userwork_comment that writes the comment's nickname into tvName
 * through the component's BaseBindingAdapter. Setting the bean raises bit 0x1, and a full
 * invalidation raises bit 0x2. A pass runs when either bit is in the 0x3 mask, reads getNickname
 * if the bean is present, and calls setText. The constructor checks for the binding component
 * before any pass can reach the adapter.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemUserworkCommentBindingImpl extends ItemUserworkCommentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The name view gets no id entry. It fills slot 1 through its layout tag, which is why the
        // ids start at 2.
        sViewsWithIds.put(R.id.civ_avatar, 2);
        sViewsWithIds.put(R.id.tv_user_comment, 3);
        sViewsWithIds.put(R.id.iv_comment_choice, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemUserworkCommentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot count 5 covers the root, the tagged tvName and three ids, and has to grow with any
        // new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemUserworkCommentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Fails fast here instead of with a null dereference later in executeBindings.
        ensureBindingComponentIsNotNull(com.welraria.g2u.ui.base.BaseBindingAdapter.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tag was only used to find tvName, so it is cleared now that the field holds the
        // view.
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the invalidate-all bit 0x2, which the 0x3 mask in executeBindings also
                // accepts.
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
        // Only id 19, the same id notified by setComment, is accepted. A mismatched object type
        // throws ClassCastException.
        if (19 == variableId) {
            setComment((com.welraria.g2u.model.CommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.welraria.g2u.model.CommentBean Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Adds bit 0x1 without clearing others. If 0x2 was pending, the flags become 0x3 and a
            // single pass covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        // Goes through the superclass request directly, which schedules the pass that later reads
        // the new bean.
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
        com.welraria.g2u.model.CommentBean comment = mComment;
        java.lang.String commentNickname = null;

        // The comment is copied to a local first, so one pass reads a single consistent reference
        // even if setComment runs on another thread.
        if ((dirtyFlags & 0x3L) != 0) {

                if (comment != null) {
                    // read comment.getNickname()
                    commentNickname = comment.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs under the same 0x3 condition as the read above, so the text is never written
            // with a stale nickname.
            mBindingComponent.getBaseBindingAdapter().setText(this.tvName, commentNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}
