/*
 * Generic view contract that either reports an error or shows a value with its start-time string.
 */
package com.welraria.g2u.interfaces;

public interface ILoadingView<T> {

	void onError();

	void onShow(String startTime, T value);
}
