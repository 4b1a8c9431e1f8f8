/*
 * Lifecycle hooks an activity forwards to a delegate. They include a hook before creation, result
 * and state callbacks, transitions, finishing and back presses.
 */
package com.welraria.g2u.ui.base.delegate;

import android.content.Intent;
import android.os.Bundle;

public interface IActivityDelegate {

    void onCreateBefore(Bundle savedInstanceState);

    void onCreate(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void overridePendingTransition(int enter, int exit);

    void onPause();

    void onDestroy();

    void onResume();

    void finish();

    void onBackPressed();
}
