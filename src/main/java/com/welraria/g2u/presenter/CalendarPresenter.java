/*
 * Fetches calendar notices for a month and passes the result to the view. The two shorter
 * requestCalendar overloads fill in defaults, the current month as yyyyMM and the current
 * Calendar, and all three end in the four-argument overload, which builds the GET request. Each
 * request carries the caller's tag, so cancelRequest can drop it, and the response is read from
 * cache only when the network request fails.
 */
package com.welraria.g2u.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.welraria.g2u.Constants;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.interfaces.ICalendarLoadingView;
import com.welraria.g2u.interfaces.ILoadingView;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.calendar.CalendarNoticeModel;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.support.okgo.RxCacheCallback2;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.ui.activity.main.CalendarActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CalendarPresenter {
    private Context mContext;
    private String mLastRequestTag;
    private ILoadingView<CalendarNoticeModel> mView;

    public CalendarPresenter(Context context, ILoadingView<CalendarNoticeModel> view) {
        this.mContext = context;
        this.mView = view;
    }

    public void requestCalendar(String tag) {
        // Defaults to counting from today, so the ym parameter is not sent.
        requestCalendar(tag, true);
    }

    public void requestCalendar(String tag, boolean isFromToday) {
        Calendar calendar = Calendar.getInstance();
        // The pattern yields six digits, four for the year followed by two for the month, in the
        // default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        String yyyyMM = sdf.format(calendar.getTime());
        requestCalendar(tag, yyyyMM, isFromToday, calendar);
    }

    /**
     * The month string is always part of the cache key, even when fromToday is true and ym is not
     * sent, so the cache keeps a separate entry for each combination of tag, month and flag.
     */
    public void requestCalendar(String tag, final String yyyyMM, boolean fromToday, final Calendar selectCalendar) {
        UserManager userManager = UserManager.getInstance(mContext);
        GetRequest getRequest =
                OkGo.<String>get(UrlHelper.getApi_calendar_day())
                        .params("type", "");
        // Only a logged-in user sends token and uid; otherwise the request goes out without them.
        if (null != userManager && userManager.isLogin()) {
            getRequest.params("token", userManager.getToken())
                    .params("uid", userManager.getUid());
        }
        // ym is sent only when fromToday is false; when fromToday is true, the server gets
        // _from_today=1 instead.
        if (!fromToday) {
            getRequest.params("ym", yyyyMM);
        }

        // _pageCount is 10 when the tag equals CalendarActivity's simple class name and 0 for any
        // other tag, so tag must not be null. REQUEST_FAILED_READ_CACHE tries the network first
        // and falls back to the cached entry only if that request fails.
        getRequest.params("start_at", "")
                .params("end_at", "")
                .params("_pageCount", tag.equals(CalendarActivity.class.getSimpleName()) ? 10 : 0)
                .params("_page", Constants.START_PAGE)
                .params("_from_today", fromToday ? 1 : 0)// 控制 uworks 包含今天有没有
                .cacheKey(UrlHelper.getApi_calendar_day() + ("?tag=" + tag) + ("&yyyyMM=" + yyyyMM) + ("&isFromToday=" + fromToday))
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .tag(tag)
                .execute(RxCacheCallback2.create(
                        CalendarNoticeModel.class,
                        new AbstractLoadingSubscriber<CalendarNoticeModel>() {

                            @Override
                            public void onNextResponse(CalendarNoticeModel calendarNoticeModel) {
                                // A view that implements ICalendarLoadingView also receives the
                                // selected Calendar; any other view receives only the month and
                                // the model.
                                if (mView instanceof ICalendarLoadingView) {
                                    ((ICalendarLoadingView) mView).onShow(yyyyMM, calendarNoticeModel, selectCalendar);
                                } else {
                                    mView.onShow(yyyyMM, calendarNoticeModel);
                                }
                            }

                            @Override
                            public void onResponseError(Throwable e) {
                                super.onResponseError(e);
                                // The view's onError is called without the throwable, after the
                                // parent class has handled the error.
                                mView.onError();
                            }

                            @Override
                            protected LoadingDelegate createDelegate() {
                                return null;
                            }
                        }));
    }

    /**
     * Cancels every OkGo request that carries this tag, including any requestCalendar calls
     * started with the same tag.
     */
    public void cancelRequest(@NonNull String tag) {
        OkGo.getInstance().cancelTag(tag);
    }
}
