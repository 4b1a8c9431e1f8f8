/*
 * Passes a value to one registered listener, handing over the event itself; acceptEvent without a
 * listener neither stores the value nor notifies anyone.
 */
package com.welraria.g2u.support.subscribe;

public class MessageEvent<T> {
    private OnEventListener mListener;
    private T t;

    public void setOnEventListener(OnEventListener listener) {
        mListener = listener;
    }

    public void acceptEvent(T t) {
        if (mListener != null) {
            this.t = t;
            mListener.onAccept(this);
        }
    }

    public interface OnEventListener {
        void onAccept(MessageEvent event);
    }
}
