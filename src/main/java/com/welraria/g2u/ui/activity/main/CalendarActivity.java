/*
 * Shows a month calendar next to an anniversary list, loading the data for a month through
 * CalendarPresenter. Tapping a date turns it into a month key, stores it in yyyyMM and requests
 * that month. The presenter answers through onShow, which drops replies for a month that is no
 * longer selected. Otherwise it fills the list and groups the entries into per-day colored markers
 * for the calendar. The EventBus handlers reuse the stored yyyyMM to reload after user changes and
 * do nothing until a date has been tapped. The bus is registered in setContentView and
 * unregistered in onDestroy.
 */
package com.welraria.g2u.ui.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.ICalendarLoadingView;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.calendar.CalendarNoticeModel;
import com.welraria.g2u.presenter.CalendarPresenter;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.calendar.AddAnniversaryActivity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.ColorUtil;
import com.welraria.g2u.widget.calendar.G2UCalendarCardView;
import com.welraria.g2u.widgets.anniversary.AnniversaryDayView;
import com.jeek.calendar.widget.calendar.OnCalendarChangeListener;
import com.jeek.calendar.widget.calendar.schedule.event.DayEvent;
import com.jeek.calendar.widget.calendar.schedule.event.Event;
import com.jeek.calendar.widget.calendar.schedule.event.MonthEvent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ConstantConditions")
public class CalendarActivity extends
        BaseCompatActivity
        implements AnniversaryDayView.AnniversaryDayViewListener, ICalendarLoadingView {

    @BindView(R.id.tb_nav)
    Toolbar tb_nav;
    @BindView(R.id.ccv_calendar)
    G2UCalendarCardView ccvCalendar;
    @BindView(R.id.adv_list)
    AnniversaryDayView advList;

    private CalendarPresenter mPresenter;
    private String yyyyMM;
    /**
     * Parses each entry's startAt in onShow; an entry whose text does not match this pattern
     * throws ParseException and gets no marker.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Builds the month key sent to the presenter: a four-digit year followed by a two-digit month,
     * with no separator.
     */
    private SimpleDateFormat yyyyMMFormat = new SimpleDateFormat("yyyyMM", Locale.getDefault());

    /**
     * Marker color for entries with a non-zero accountId; pubColor below is used when accountId is
     * 0.
     */
    private int priColor = ColorUtil.parseColor("fc5071");
    private int pubColor = ColorUtil.parseColor("9bd4e1");

    @Override
    public void addAnniversaryDay() {
        // Guests are sent to LoginActivity with AddAnniversaryActivity passed as the screen to
        // continue to.
        if (UserManager.getInstance(this).isLogin()) {
            AddAnniversaryActivity.toActivity(this);
        } else {
            LoginActivity.toActivity(this, AddAnniversaryActivity.class, null);
        }
    }

    @Override
    public void addAnniversaryDayNoData() {
        // Unlike addAnniversaryDay, this path opens the add screen without checking login.
        AddAnniversaryActivity.toActivity(this);
    }

    public static void toActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CalendarActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Registering here, once the content view is set, pairs with the unregister in onDestroy.
        App.RegisterEventBus(this);
    }

    @Override
    public int getStatusBarColor() {
        return getColorPrimary();
    }

    @Override
    public void clickRight(View view) {
        super.clickRight(view);
        AddAnniversaryActivity.toActivity(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_calendar;
    }

    @Override
    public View getToolbarView(ViewGroup container) {
        return null;
    }

    @Override
    protected void onAfterViews() {
        initToolbar();

        // The list's own add button is hidden; adding goes through the toolbar menu and the list
        // callbacks instead.
        advList.hideAddButton(true);
        advList.setListener(this);

        // 处理日历加载
        if (mPresenter == null) {
            // Created once; this activity is passed both as the context and as the
            // ICalendarLoadingView that receives onShow and onError.
            mPresenter = new CalendarPresenter(this, this);
        }

        ccvCalendar.setOnCalendarChangeListener(new OnCalendarChangeListener() {
            @Override
            public void onClickDate(
                    Calendar day,
                    int showYear,
                    int showMonth,
                    int showDay) {
                // Kept so that the EventBus refresh handlers can request the same month again
                // later.
                yyyyMM = yyyyMMFormat.format(day.getTime());
                // 请求后台数据
                mPresenter.requestCalendar(
                        CalendarActivity.class.getSimpleName(),
                        yyyyMM,
                        false,
                        day);
            }

            @Override
            public void onPageChange(
                    Calendar curDate,
                    int showYear,
                    int showMonth,
                    int showDay) {

            }
        });

        // 设置当前日历为今天开始
        ccvCalendar.setCalendarToday();
    }

    private void initToolbar() {
        tb_nav.inflateMenu(R.menu.menu_calendar);
        // Every menu item opens the add screen directly, without the login check used in
        // addAnniversaryDay.
        tb_nav.setOnMenuItemClickListener(item -> {
            AddAnniversaryActivity.toActivity(CalendarActivity.this);
            return true;
        });
        tb_nav.setNavigationOnClickListener(view -> {
            onBackPressed();
        });
    }

    /**
     * 点击日显示数据
     *
     * @param date 日期
     */
    private void clickDate(
            Calendar date) {
        // 给当前日期设置数据
        advList.setDataFromDay(date);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAddUserMessageEvent event) {
        // Without a stored month key there is nothing to reload yet, so the event is ignored.
        if (yyyyMM == null || yyyyMM.isEmpty()) {
            return;
        }
        // Reloads the stored month, using the calendar's current selection as the request date.
        mPresenter.requestCalendar(
                CalendarActivity.class.getSimpleName(),
                yyyyMM,
                false,
                ccvCalendar.getSelectDate());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel event) {
        // Applies the same guard and reload as the UpdateAddUserMessageEvent handler, but is
        // triggered when a UserInfoModel is posted.
        if (yyyyMM == null || yyyyMM.isEmpty()) {
            return;
        }
        mPresenter.requestCalendar(
                CalendarActivity.class.getSimpleName(),
                yyyyMM,
                false,
                ccvCalendar.getSelectDate());
    }

    @Override
    public void onShow(
            String tag,
            CalendarNoticeModel result,
            Calendar reqDate) {
        int reqYear = reqDate.get(Calendar.YEAR);
        int reqMonth = reqDate.get(Calendar.MONTH);

        int curYear = ccvCalendar.getSelectYear();
        int curMonth = ccvCalendar.getSelectMonth();

        // Discards a reply whose request month differs from the month now selected. For example, a
        // reply for March that arrives after the user has moved to April is dropped.
        if (reqYear != curYear || reqMonth != curMonth) {
            return;
        }

        List<AnniversaryDayEntry> dataSet = result.getData();
        // Null data leaves both the list and the calendar markers unchanged.
        if (dataSet == null) {
            return;
        }

        // The list gets every entry, including ones whose start date later fails to parse.
        advList.setDataSet(dataSet);

        MonthEvent monthEvent = new MonthEvent();

        // Keyed by day of month, so entries falling on the same day share one DayEvent. Two
        // entries on the 5th give key 5 with two Events.
        SparseArray<DayEvent> dayEvents = new SparseArray<>();
        for (AnniversaryDayEntry item : dataSet) {
            try {
                Date parse = sdf.parse(item.getStartAt());
                Calendar instance = Calendar.getInstance();
                instance.setTime(parse);

                int day = instance.get(Calendar.DAY_OF_MONTH);
                DayEvent dayEvent = dayEvents.get(day);
                if (dayEvent == null) {
                    dayEvent = new DayEvent(day, new ArrayList<>());
                    dayEvents.put(dayEvent.getDay(), dayEvent);
                }

                List<Event> events = dayEvent.getEvents();
                // An entry with accountId 0 gets pubColor; any other accountId gets priColor.
                int color = item.getAccountId() == 0 ? pubColor : priColor;
                events.add(new Event(instance, color));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // curMonth equals reqMonth at this point, because of the guard above.
        monthEvent.setMonth(curMonth);
        monthEvent.setDayEvents(dayEvents);

        ccvCalendar.setMonthEvent(curYear, monthEvent);

        // The day list is refreshed for the requested date only when the selected day is after the
        // 1st.
        if (ccvCalendar.getSelectDay() > 1) {
            clickDate(reqDate);
        }
    }

    @Override
    public void onShow(String tag, CalendarNoticeModel result) {
        // Uses the calendar's current selection as the request date, so the month guard compares
        // the selection against itself.
        onShow(tag, result, ccvCalendar.getSelectDate());
    }

    @Override
    public void onError() {
        // The view may already be unbound when an error arrives, so the call is skipped then.
        if (advList == null) {
            return;
        }
        advList.showEmpty();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        App.UnregisterEventBus(this);

        if (advList != null) {
            advList.onDestoryView();
        }
    }
}
