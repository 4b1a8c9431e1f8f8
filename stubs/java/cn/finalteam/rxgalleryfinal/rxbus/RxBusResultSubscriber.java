// Stands in for RxGalleryFinal's RxBusResultSubscriber: receives the picker's result events.
package cn.finalteam.rxgalleryfinal.rxbus;

import android.util.Log;

import rx.Subscriber;

public abstract class RxBusResultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("RxBusResultSubscriber", "picker result failed", e);
    }

    @Override
    public void onNext(T t) {
        try {
            onEvent(t);
        } catch (Exception e) {
            onError(e);
        }
    }

    protected abstract void onEvent(T t) throws Exception;
}
