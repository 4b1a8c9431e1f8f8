/*
 * Declares the typed handle for the item_anniversary_list_date layout. It exposes three view
 * references and two bindable strings for the date and the text shown after it, plus static
 * factories that inflate that layout or bind an existing view of it. The concrete subclass
 * supplies the setters and writes the strings into the views; the getters here only return the
 * last stored value, null until a setter runs.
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

public abstract class ItemAnniversaryListDateBinding extends ViewDataBinding {

	@NonNull
	public final LinearLayout layoutAnniversaryDateAfter;
	@NonNull
	public final TextView tvAnniversaryDate;
	@NonNull
	public final TextView tvAnniversaryDateAfter;

	/**
	 * Stored by the subclass setters and returned unchanged by the getters, null included.
	 */
	@Bindable
	protected String mDateAfterText;
	@Bindable
	protected String mDateText;

	/**
	 * The view arguments come from the subclass's mapped slot array; the local field count goes to
	 * ViewDataBinding unchanged.
	 */
	protected ItemAnniversaryListDateBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutAnniversaryDateAfter, TextView tvAnniversaryDate, TextView tvAnniversaryDateAfter) {
		super(_bindingComponent, _root, _localFieldCount);
		this.layoutAnniversaryDateAfter = layoutAnniversaryDateAfter;
		this.tvAnniversaryDate = tvAnniversaryDate;
		this.tvAnniversaryDateAfter = tvAnniversaryDateAfter;
	}

	public abstract void setDateAfterText(@Nullable String DateAfterText);

	@Nullable
	public String getDateAfterText() {
		return mDateAfterText;
	}

	public abstract void setDateText(@Nullable String DateText);

	@Nullable
	public String getDateText() {
		return mDateText;
	}

	/**
	 * Uses DataBindingUtil's default component; the deprecated overload takes the component
	 * explicitly.
	 */
	@NonNull
	public static com.welraria.g2u.databinding.ItemAnniversaryListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static com.welraria.g2u.databinding.ItemAnniversaryListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
		// With attachToRoot true the new view is added to root; with false, root only supplies
		// layout params.
		return ViewDataBinding.<com.welraria.g2u.databinding.ItemAnniversaryListDateBinding>inflateInternal(inflater, R.layout.item_anniversary_list_date, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static com.welraria.g2u.databinding.ItemAnniversaryListDateBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static com.welraria.g2u.databinding.ItemAnniversaryListDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
		// Inflates with no parent, so the new view is detached.
		return ViewDataBinding.<com.welraria.g2u.databinding.ItemAnniversaryListDateBinding>inflateInternal(inflater, R.layout.item_anniversary_list_date, null, false, bindingComponent);
	}

	/**
	 * Binds a view already inflated from this layout instead of inflating a new one.
	 */
	public static com.welraria.g2u.databinding.ItemAnniversaryListDateBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static com.welraria.g2u.databinding.ItemAnniversaryListDateBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The layout id tells the base class which binding to create for view.
		return (com.welraria.g2u.databinding.ItemAnniversaryListDateBinding)bind(bindingComponent, view, R.layout.item_anniversary_list_date);
	}
}
