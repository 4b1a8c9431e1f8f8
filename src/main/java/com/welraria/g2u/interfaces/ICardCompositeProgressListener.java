/*
 * Receives start, float progress and end notifications for card composition.
 */
package com.welraria.g2u.interfaces;

public interface ICardCompositeProgressListener {

	void progressStart();

	void progress(float progress);

	void progressEnd();
}
