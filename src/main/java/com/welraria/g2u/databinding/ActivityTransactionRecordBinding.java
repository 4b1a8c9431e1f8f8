/*
 * Exposes one typed view handle, a SmartRecyclerView, for the activity_transaction_record layout,
 * plus static factories. inflate builds a new view tree from that layout and returns its binding,
 * while bind wraps a tree that already exists. The overloads without a component argument
 * substitute DataBindingUtil's default component and delegate to the deprecated overloads.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;

public abstract class ActivityTransactionRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.welraria.g2u.widgets.view.SmartRecyclerView rvTransactionRecord;

  /**
   * Called by a subclass after it has found the recycler view in the inflated tree; the field is
   * final and is set nowhere else.
   */
  protected ActivityTransactionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.welraria.g2u.widgets.view.SmartRecyclerView rvTransactionRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTransactionRecord = rvTransactionRecord;
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransactionRecordBinding>inflateInternal(inflater, R.layout.activity_transaction_record, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransactionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back unattached.
    return ViewDataBinding.<ActivityTransactionRecordBinding>inflateInternal(inflater, R.layout.activity_transaction_record, null, false, component);
  }

  public static ActivityTransactionRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransactionRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the base bind result for R.layout.activity_transaction_record, cast to this type.
    return (ActivityTransactionRecordBinding)bind(component, view, R.layout.activity_transaction_record);
  }
}
