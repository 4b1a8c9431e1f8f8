/*
 * Binds the anniversary type row. It keeps a type name and writes it into the label through
 * BaseBindingAdapter when a rebind runs. setTypeName sets a dirty bit and requests the rebind;
 * executeBindings reads and clears the bits and updates the label when the name or a full
 * invalidate is pending.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.base.BaseBindingAdapter;

public class ItemAnniversaryTypeBindingImpl extends ItemAnniversaryTypeBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// The type layout is found by id and lands in slot 2; slots 0 and 1 are the tagged root
		// and label.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.id.layout_anniversary_type, 2);
	}

	/**
	 * Bits: 0x1 type name, 0x2 invalidate all; -1 covers both until the constructor sets 0x2.
	 */
	private long mDirtyFlags = -1L;
	@NonNull
	private final RelativeLayout mboundView0;

	public ItemAnniversaryTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ItemAnniversaryTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[2]
				, (android.widget.TextView) bindings[1]
		);
		// Fails early if no component provides BaseBindingAdapter, which executeBindings needs.
		ensureBindingComponentIsNotNull(BaseBindingAdapter.class);
		this.mboundView0 = (RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvAnniversaryTypeLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// Any other id returns false and changes nothing.
		if (9 == variableId) {
			setTypeName((String) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setTypeName(@Nullable String TypeName) {
		this.mTypeName = TypeName;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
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
		java.lang.String typeName = mTypeName;

		// 0x3 means the name changed or everything was invalidated; a null name is passed to
		// setText unchanged.
		if ((dirtyFlags & 0x3L) != 0) {

			mBindingComponent.getBaseBindingAdapter().setText(this.tvAnniversaryTypeLabel, typeName);
		}
	}
}
