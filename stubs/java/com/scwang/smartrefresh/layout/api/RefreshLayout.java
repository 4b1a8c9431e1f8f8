// Stands in for SmartRefreshLayout's RefreshLayout interface (the members the app calls).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout finishRefresh(int delayed);

    boolean autoRefresh(int delayed);

    boolean isRefreshing();

    ViewGroup getLayout();
}
