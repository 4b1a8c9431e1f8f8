/*
 * Concrete binding for the editor audio item. It finds the layout's four views once, hands them to
 * the superclass fields, and carries a dirty flag with no variables behind it. invalidateAll runs
 * last in the constructor, after every slot is assigned and the root is tagged.
 */
package com.welraria.g2u.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;

public class ItemEditorAudioBindingImpl extends ItemEditorAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The root LinearLayout is not listed here; mapBindings places it in slot 0. That is why
        // four slots are requested although only three ids appear.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_editor_audio_cover, 1);
        sViewsWithIds.put(R.id.tv_editor_audio_checked, 2);
        sViewsWithIds.put(R.id.tv_editor_audio_name, 3);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemEditorAudioBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEditorAudioBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the root in slot 0 is passed second,
        // as llEditorAudioLayout.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.CheckedTextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        // Clears the marker tag that mapBindings used to find the root, so the view's plain tag is
        // empty again.
        this.llEditorAudioLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
