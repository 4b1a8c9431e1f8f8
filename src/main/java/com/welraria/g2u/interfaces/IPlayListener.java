/*
 * Single-method listener notified when playback starts.
 */
package com.welraria.g2u.interfaces;

public interface IPlayListener {

	void onStart();
}
