/*
 * Declares the typed handle for the item_anniversary_type layout. It exposes two view references
 * and one bindable type name, plus static factories that inflate the layout or bind an existing
 * view of it. The concrete subclass implements setTypeName and writes the name into the label;
 * getTypeName only returns the last stored value.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.g2u.R;

public abstract class ItemAnniversaryTypeBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout layoutAnniversaryType;
	@NonNull
	public final TextView tvAnniversaryTypeLabel;

	/**
	 * Set by the subclass setter; stays null until a name is given.
	 */
	@Bindable
	protected String mTypeName;

	/**
	 * Both views are supplied from the subclass's slot array; the local field count goes to
	 * ViewDataBinding unchanged.
	 */
	protected ItemAnniversaryTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutAnniversaryType, TextView tvAnniversaryTypeLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutAnniversaryType = layoutAnniversaryType;
		this.tvAnniversaryTypeLabel = tvAnniversaryTypeLabel;
	}

	public abstract void setTypeName(@Nullable String TypeName);

	@Nullable
	public String getTypeName() {
		return mTypeName;
	}

	/**
	 * Defaults to DataBindingUtil's default component; with attachToRoot false, root only supplies
	 * layout params.
	 */
	@NonNull
	public static com.welraria.g2u.databinding.ItemAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static com.welraria.g2u.databinding.ItemAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		return ViewDataBinding.<com.welraria.g2u.databinding.ItemAnniversaryTypeBinding>inflateInternal(inflater, R.layout.item_anniversary_type, root, attachToRoot, bindingComponent);
	}

	/**
	 * Inflates without a parent, so the returned view is detached.
	 */
	@NonNull
	public static com.welraria.g2u.databinding.ItemAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static com.welraria.g2u.databinding.ItemAnniversaryTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		return ViewDataBinding.<com.welraria.g2u.databinding.ItemAnniversaryTypeBinding>inflateInternal(inflater, R.layout.item_anniversary_type, null, false, bindingComponent);
	}

	/**
	 * Wraps a view already inflated from item_anniversary_type rather than inflating one.
	 */
	public static com.welraria.g2u.databinding.ItemAnniversaryTypeBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static com.welraria.g2u.databinding.ItemAnniversaryTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		return (com.welraria.g2u.databinding.ItemAnniversaryTypeBinding)bind(bindingComponent, view, R.layout.item_anniversary_type);
	}
}
