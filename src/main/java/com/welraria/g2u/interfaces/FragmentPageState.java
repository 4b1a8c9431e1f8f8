/*
 * Notifies a paged fragment when its page resumes, pauses or fails to change.
 */
package com.welraria.g2u.interfaces;

public interface FragmentPageState {

	void onPageResume();

	void onPagePause();

	void onPageChangeError();
}
