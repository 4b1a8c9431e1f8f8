/*
 * Mirrors fragment-style lifecycle steps so a view can be started, paused, stopped and destroyed.
 */
package com.welraria.g2u.interfaces;

public interface IViewLifecycle {
	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroyView();

	void onDestroyAll();
}
