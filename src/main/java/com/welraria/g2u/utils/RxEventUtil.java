/*
 * Groups bursts of events from a MessageEvent source into lists. The stream is buffered until 200
 * ms pass with no new event, then each batch goes to the action on the main thread.
 */
package com.welraria.g2u.utils;

import com.welraria.g2u.support.subscribe.EventOnSubscribe;
import com.welraria.g2u.support.subscribe.MessageEvent;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxEventUtil {

    public static void antiShakeEvent(final MessageEvent target, final Action1<List<?>> action1) {
        // share() keeps one upstream subscription for both the buffer and its debounce boundary.
        Observable<?> observable = Observable.create(new EventOnSubscribe(target)).share();
        observable.buffer(observable.debounce(200, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action1);
    }
}
