/*
 * Turns view clicks into click counts: clicks are buffered until a quiet gap passes, and the
 * buffer size goes to a callback on the main thread. The single/double and indexed handlers build
 * on that. Two throttling helpers let only the first click through per time window.
 */
package com.welraria.g2u.utils;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RxViewUtil {

    /**
     * 双击事件
     */
    public static final long DEFAULT_TIMESPAN = 300;
    /**
     * Compared against the size of a click burst.
     */
    public static final int COUNT_CLICK = 1;
    public static final int COUNT_DOUBLE_CLICK = 2;
    public static final int COUNT_EGG = 5;


    /**
     * A burst of one click calls onClick and a burst of two calls onDoubleClick; longer bursts and
     * null handlers are ignored.
     */
    public static void setDoubleClickListener(final View v,
                                              final View.OnClickListener onClick,
                                              final View.OnClickListener onDoubleClick) {
        setRepeatClickListener(v, clickCount -> {
            if (clickCount != null) {
                if (COUNT_CLICK == clickCount && onClick != null) {
                    onClick.onClick(v);
                } else if (COUNT_DOUBLE_CLICK == clickCount && onDoubleClick != null) {
                    onDoubleClick.onClick(v);
                }
            }
        });
    }

    /**
     * 点击N次时，调用下标为N的回调
     */
    public static void setCountClickListener(final View v, final View.OnClickListener... onClickSerialArr) {
        // e.g. passing (null, a, b) runs a after one click and b after two; counts at or beyond
        // the array length do nothing.
        setRepeatClickListener(v, clickCount -> {
            if (clickCount != null && clickCount < onClickSerialArr.length && onClickSerialArr[clickCount] != null) {
                onClickSerialArr[clickCount].onClick(v);
            }
        });
    }

    /**
     * 以默认时间间隔统计连续点击次数，并把次数回调给onNext
     *
     * @param view View
     */
    public static void setRepeatClickListener(View view, Action1<Integer> onNext) {
        setRepeatClickListener(view, DEFAULT_TIMESPAN, onNext);
    }

    public static void setRepeatClickListener(View view, long milliseconds, final Action1<Integer> onNext) {

        // RxView.clicks sets the view's single click listener, so share() lets the buffer and its
        // debounce boundary read one stream. Calling this replaces any earlier click listener on
        // the view.
        Observable<Void> clicks = RxView.clicks(view).share();
        // With 300 ms: clicks at 0 and 200 ms followed by none make debounce fire at 500 ms,
        // closing a buffer of two.
        Observable<List<Void>> buffer = clicks.buffer(clicks.debounce(milliseconds, TimeUnit.MILLISECONDS));
        // debounce emits on a background scheduler, so the count is moved to the main thread.
        buffer.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Void>>() {
                    @Override
                    public void call(List<Void> voids) {
                        if (voids == null) {
                            voids = new ArrayList<>();
                        }
                        if (onNext != null) {
                            onNext.call(voids.size());
                        }
                    }
                });
    }

    /**
     * 1s内多次点击只响应第一次
     *
     * @param view 点击事件View
     */
    public static void singleClickListener(View view, Action1<Void> onClick) {
        // The 1000 ms window starts at each click that passes.
        RxView.clicks(view).share()
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onClick);
    }

    public static void antiShakeClick(View view, Action1<Void> onClick) {
        // With no observeOn, the first click is delivered on the thread the click arrives on.
        RxView.clicks(view)
                .throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe(onClick);
    }
}
