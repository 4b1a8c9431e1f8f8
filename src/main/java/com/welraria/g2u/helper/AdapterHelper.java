/*
 * Searches adapter data on the io scheduler for the first item that matches a predicate. The
 * update callback then runs with that item's index on the Android main thread.
 */
package com.welraria.g2u.helper;

import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 专为RecyclerView.Adapter异步更新所打造
 */

public class AdapterHelper<T> {
    /**
     * 提供异步更新RecyclerView.Adapter的服务，防止更新数据导致主线程阻塞
     *
     * @param updateAction 更新回调
     * @param predicate    查找需要更新的数据条件
     */
    public void asyncUpdate(AbstractRecyclerAdapter adapter, final Func1<T, Boolean> predicate, final Action1<Integer> updateAction) {
        // The same list object is scanned on the io thread and checked for bounds later on the
        // main thread.
        final List<T> data = adapter.getData();
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            try {
                // Only the first match is emitted, because the loop breaks after it. If nothing
                // matches, the stream completes without emitting any index.
                for (int i = 0; i < data.size(); i++) {
                    T item = data.get(i);
                    if (predicate.call(item)) {
                        subscriber.onNext(i);
                        break;
                    }
                }
                subscriber.onCompleted();
            } catch (Exception e) {
                e.printStackTrace();
                // A predicate exception ends the stream through onError, so updateAction is not
                // called.
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SilentSubscriber<Integer>() {
            @Override
            public void onNextResponse(Integer index) {
                // The index is checked against the list size again at delivery time, because the
                // list may have shrunk between the scan and this callback.
                if (index != null && index >= 0 && index < data.size()) {
                    updateAction.call(index);
                }
            }
        });
    }
}
