/*
 * Turns a MessageEvent listener into an Observable of Void that emits null for each event while
 * subscribed, and detaches the listener on unsubscribe.
 */
package com.welraria.g2u.support.subscribe;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class EventOnSubscribe implements Observable.OnSubscribe<Void> {

    MessageEvent event;

    public EventOnSubscribe(MessageEvent event) {
        this.event = event;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        // Subscribing must happen on the main thread; verifyMainThread throws otherwise.
        MainThreadSubscription.verifyMainThread();
        MessageEvent.OnEventListener listener = messageEvent -> {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(null);
            }
        };
        // The cleanup is registered before the listener is attached, and it runs on the main
        // thread.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                event.setOnEventListener(null);
            }
        });
        event.setOnEventListener(listener);
    }
}
