/*
 * Gives the data binding framework a single AppBindingAdapter, created along with the component,
 * to handle every attribute declared in BaseBindingAdapter.
 */
package com.welraria.g2u.ui.base;

import android.databinding.DataBindingComponent;

public class AppBindingComponent implements DataBindingComponent {

    private BaseBindingAdapter adapter = new AppBindingAdapter();

    @Override
    public BaseBindingAdapter getBaseBindingAdapter() {
        return adapter;
    }
}
