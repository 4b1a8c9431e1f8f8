/*
 * Callback pair for paging that asks for the next page and reports each state change.
 */
package com.welraria.g2u.widgets.loading;

public interface OnLoadingMoreListener {

  void onLoadMore();

  void onState(LoadingState state);

}
