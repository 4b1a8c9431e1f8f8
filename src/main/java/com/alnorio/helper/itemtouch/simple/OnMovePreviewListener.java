package com.alnorio.helper.itemtouch.simple;

import android.view.View;

/**
 * Long-press preview of list items: shown for the item under the finger, following it as it
 * moves, and cancelled when the finger lifts.
 */
public interface OnMovePreviewListener {

    void onPreview(View view, int itemPosition);

    void onCancelPreview();
}
