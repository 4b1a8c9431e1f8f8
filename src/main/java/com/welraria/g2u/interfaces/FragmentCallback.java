/*
 * Groups one nested callback interface that hands listeners a possibly null saved-state Bundle.
 */
package com.welraria.g2u.interfaces;

import android.os.Bundle;
import android.support.annotation.Nullable;

public class FragmentCallback {

	public interface OnActivityCreatedCallback {

		void onActivityCreated(@Nullable Bundle savedInstanceState);

	}
}
