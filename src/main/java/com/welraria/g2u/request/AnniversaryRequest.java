/*
 * Fetches pages of anniversary (calendar-day) entries from the server and delivers the parsed
 * AnniversaryDayModel on the main thread. The message-centre call fixes the date window and the
 * from-today flag, then hands off to the general list call. That call adds paging and date
 * parameters to the authenticated GET that BaseRequest builds.
 */
package com.welraria.g2u.request;

import android.content.Context;
import android.text.format.DateUtils;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.AnniversaryDayModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.DateUtil;
import com.lzy.okrx.RxAdapter;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AnniversaryRequest extends BaseRequest {

    public AnniversaryRequest(Context context) {
        super(context);
    }

    public Observable<AnniversaryDayModel> requestMessageCenterRemindList(int page) {
        // A single Calendar reading supplies both ends, so begin and end are exactly one week
        // apart.
        Calendar calendar = Calendar.getInstance();
        String beginTime = DateUtil.formatDateGeneral(calendar.getTimeInMillis());
        // The window runs from now to one week ahead, and both ends use the same date format.
        String endTime = DateUtil.formatDateGeneral(calendar.getTimeInMillis() + DateUtils.WEEK_IN_MILLIS);
        return requestAnniversaryList(page, beginTime, endTime, true);
    }

    /**
     * Every page asks for 20 items, and fromToday goes out as an integer flag through BooleanUtil.
     * Results are observed on the main thread, so subscribers can update views directly.
     */
    public Observable<AnniversaryDayModel> requestAnniversaryList(int page, String start_at, String endTime, boolean fromToday) {
        return get(UrlHelper.getApi_calendar_day(), page, 20)
                .params("start_at", start_at)
                .params("end_at", endTime)
                .params("_from_today", BooleanUtil.getIntValue(fromToday))
                .getCall(GsonConvert.create(AnniversaryDayModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
