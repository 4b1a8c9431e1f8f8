/*
 * Typed access to the one UserAttentionView, uavAttention, in the item_user_attention_adapter
 * layout, with static inflate and bind entry points. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both with this layout
 * id. The overloads without a component use DataBindingUtil.getDefaultComponent(), and a subclass
 * supplies the view through the protected constructor.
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
import com.welraria.g2u.widgets.view.UserAttentionView;

public abstract class ItemUserAttentionAdapterBinding extends ViewDataBinding {

    @NonNull
    public final UserAttentionView uavAttention;

    /**
     * Saves the view reference once; the local field count passes through to the base class.
     */
    protected ItemUserAttentionAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , UserAttentionView uavAttention
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uavAttention = uavAttention;
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup) {
        return inflate(layoutInflater, viewGroup, attachToViewGroup, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToViewGroup, @Nullable Object component) {
        // This layout id decides what the base class inflates; the result is typed as this class.
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding>inflateInternal(layoutInflater, R.layout.item_user_attention_adapter, viewGroup, attachToViewGroup, component);
    }

    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        return ViewDataBinding.<com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding>inflateInternal(layoutInflater, R.layout.item_user_attention_adapter, null, false, component);
    }

    /**
     * Uses the default component; the base result is cast back to this type.
     */
    public static com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding bind(@NonNull View view, @Nullable Object component) {
        return (com.welraria.g2u.databinding.ItemUserAttentionAdapterBinding)bind(component, view, R.layout.item_user_attention_adapter);
    }
}
