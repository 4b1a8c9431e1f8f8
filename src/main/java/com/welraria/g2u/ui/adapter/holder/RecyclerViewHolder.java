/*
 * Base holder for RecyclerView rows that bind by position alone. It offers empty lifecycle,
 * recycle and theme hooks, so subclasses override only the ones they need.
 */
package com.welraria.g2u.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {


    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBindViewHolder(int position);

    public void onStop() {

    }

    public void onResume() {

    }

    public void recycle() {

    }

    public void updateTheme() {

    }
}
