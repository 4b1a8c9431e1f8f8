// Stands in for okrx's RxAdapter: a request as an rx Observable of its converted response.
package com.lzy.okrx;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;
import rx.Observable;

public class RxAdapter<T> {

    public static <T> RxAdapter<T> create() {
        return new RxAdapter<>();
    }

    /** Each subscription runs the request once; cached answers (per the request's cache mode) come first. */
    public Observable<T> adapt(final BaseRequest request, final Converter<T> converter) {
        return Observable.create(subscriber -> request.execute(new AbsCallback<T>() {
            private boolean delivered;

            @Override
            public T convertSuccess(Response response) throws Exception {
                return converter.convertSuccess(response);
            }

            @Override
            public void onCacheSuccess(T t, Call call) {
                delivered = true;
                if (!subscriber.isUnsubscribed()) subscriber.onNext(t);
            }

            @Override
            public void onSuccess(T t, Call call, Response response) {
                delivered = true;
                if (!subscriber.isUnsubscribed()) subscriber.onNext(t);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (!delivered && !subscriber.isUnsubscribed()) subscriber.onError(e);
            }

            @Override
            public void onAfter(T t, Exception e) {
                if (delivered && !subscriber.isUnsubscribed()) subscriber.onCompleted();
            }
        }));
    }
}
