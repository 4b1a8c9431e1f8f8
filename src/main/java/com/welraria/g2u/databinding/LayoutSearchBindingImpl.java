/*
 * Concrete binding for the search layout that wires two click targets to the Presenter.
 * Construction maps 11 views: the root LinearLayout, a TextView and an ImageView at slots 1 and 2,
 * and the eight views with ids at slots 3 to 10, which go to the superclass. setPresenter sets
 * dirty bit 0x1 and requests a rebind. executeBindings then wraps the presenter in reusable
 * listener objects and installs them, so the TextView calls cancelSearch and the ImageView calls
 * clearNames. Dirty bit 0x2 stands for invalidateAll.
 */
package com.welraria.g2u.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.welraria.g2u.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class LayoutSearchBindingImpl extends LayoutSearchBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices start at 3 because slots 0 to 2 hold the root and the two views that receive
        // click listeners.
        sViewsWithIds.put(R.id.layout_word_container, 3);
        sViewsWithIds.put(R.id.sv_search, 4);
        sViewsWithIds.put(R.id.ll_mysearch_container, 5);
        sViewsWithIds.put(R.id.tv_my_search, 6);
        sViewsWithIds.put(R.id.flow_layout_history, 7);
        sViewsWithIds.put(R.id.layout_hot_search, 8);
        sViewsWithIds.put(R.id.tv_every_search, 9);
        sViewsWithIds.put(R.id.flow_layout_recommend, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private OnClickListenerImpl mPresenterCancelSearchAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created lazily on the first bind with a presenter and reused on
     * later binds.
     */
    private OnClickListenerImpl1 mPresenterClearNamesAndroidViewViewOnClickListener;

    public LayoutSearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, the two listener targets and the eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutSearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not index order:
        // flowLayoutHistory is index 7 but comes first.
        super(bindingComponent, root, 0
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.SearchView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests mask 0x3, so this alone
                // makes it reapply both listeners.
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
        // 5 is the id the binding uses for the presenter; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setPresenter((com.welraria.g2u.widgets.SearchLayout.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.welraria.g2u.widgets.SearchLayout.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to swap the flags out, so a
            // concurrent bind cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5, the presenter, has changed.
        notifyPropertyChanged(5);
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
        // The presenter is read once into a local, so both listeners wrap the same object even if
        // setPresenter runs during the bind.
        com.welraria.g2u.widgets.SearchLayout.Presenter presenter = mPresenter;
        android.view.View.OnClickListener presenterCancelSearchAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClearNamesAndroidViewViewOnClickListener = null;

        // Either bit starts the listener work: 0x1 comes from setPresenter and 0x2 from
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the local listener stays null, so the setOnClickListener
                // call below removes the earlier listener.
                if (presenter != null) {
                    // read presenter::cancelSearch
                    presenterCancelSearchAndroidViewViewOnClickListener = (((mPresenterCancelSearchAndroidViewViewOnClickListener == null) ? (mPresenterCancelSearchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterCancelSearchAndroidViewViewOnClickListener).setValue(presenter));
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::clearNames
                    presenterClearNamesAndroidViewViewOnClickListener = (((mPresenterClearNamesAndroidViewViewOnClickListener == null) ? (mPresenterClearNamesAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterClearNamesAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 = 1, so the TextView
            // gets the listener holding p; after setPresenter(null), both views get null.
            this.mboundView1.setOnClickListener(presenterCancelSearchAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(presenterClearNamesAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter this listener forwards to; each rebind replaces it instead of creating a
         * new listener.
         */
        private com.welraria.g2u.widgets.SearchLayout.Presenter value;
        public OnClickListenerImpl setValue(com.welraria.g2u.widgets.SearchLayout.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            // Reports the click to VdsAgent before forwarding it.
            VdsAgent.onClick(this, arg0);
            // value is non-null here because the listener is installed only when setValue received
            // a presenter.
            this.value.cancelSearch(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welraria.g2u.widgets.SearchLayout.Presenter value;
        public OnClickListenerImpl1 setValue(com.welraria.g2u.widgets.SearchLayout.Presenter value) {
            this.value = value;
            // Like OnClickListenerImpl.setValue, this returns this only for a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(android.view.View arg0) {
            VdsAgent.onClick(this, arg0);
            // Forwards to clearNames on the presenter held at the last bind.
            this.value.clearNames(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
