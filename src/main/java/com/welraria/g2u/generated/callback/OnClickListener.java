/*
 * Turns a View click into a call on a shared Listener, tagged with a fixed source id. One listener
 * can then serve many views and tell them apart by that id.
 */
package com.welraria.g2u.generated.callback;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * A callback to be invoked when a view is clicked.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    @Instrumented
    public void onClick(android.view.View callbackArg_0) {
        // GrowingIO's VdsAgent is told of the click before it is passed to the listener.
        VdsAgent.onClick(this, callbackArg_0);
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
