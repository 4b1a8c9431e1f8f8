package com.welraria.g2u.interfaces;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public abstract class SingleClickListener implements View.OnClickListener {

	/**
	 * Static, so all listeners share it. Each constructor call overwrites it; each instance
	 * debounces with its own interval.
	 */
	public static int MIN_CLICK_INTERVAL_MILLIS = 250;
	private final int mIntervalMillis;
	/**
	 * Starts at 0, so the first click always gets through.
	 */
	public long mLastMillis = 0;

	public SingleClickListener(int interval) {
		MIN_CLICK_INTERVAL_MILLIS = interval;
		mIntervalMillis = interval;
	}

	@Override
	@Instrumented
	public void onClick(View v) {
		// The tracking call runs on every click, including clicks that are then ignored.
		VdsAgent.onClick(this, v);
		long now = System.currentTimeMillis();
		// ignore clicks that follow the previous one too quickly
		if (now - mLastMillis > mIntervalMillis) {
			// The gap must be strictly greater than the interval. With 250 ms and a last click at
			// 1000, a click at 1250 is dropped and one at 1251 passes.
			onSingleClick(v);

			// Only accepted clicks reset the timer, so a steady burst of rapid taps gives one
			// call, not one per interval.
			mLastMillis = now;
		}
	}

	public abstract void onSingleClick(View v);
}
