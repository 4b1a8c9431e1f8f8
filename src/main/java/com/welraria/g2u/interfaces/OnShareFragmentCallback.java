/*
 * Forwards a host's destroy, resume, state-saving and activity-result events to share-related
 * code.
 */
package com.welraria.g2u.interfaces;

import android.content.Intent;
import android.os.Bundle;

public interface OnShareFragmentCallback {
	void onShareDestroy();

	void onShareResume();

	void onShareSaveInstanceState(Bundle outState);

	void onShareActivityResult(int requestCode, int resultCode, Intent fileIntent);
}
