/*
 * Single callback for a scroll-to-top event.
 */
package com.welraria.g2u.interfaces;

public interface ScrollTopCallback {
	void onScrollTop();
}
