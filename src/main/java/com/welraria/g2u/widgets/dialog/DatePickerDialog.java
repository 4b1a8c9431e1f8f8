/*
 * Builds wheel-style date pickers from the pickerview library's TimePickerView and wraps one of
 * them so it can be shown with a single call. createTime puts year, month and day wheels, optional
 * hour and minute wheels and an optional lunar toggle inside a custom layout. That layout's
 * confirm, cancel and checkbox handlers drive the picker through the wrapper's mPickerView field.
 * create returns a bare date-only picker. Both take their wheel labels from getCompatLabel and use
 * the same selectable range.
 */
package com.welraria.g2u.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Calendar;

public class DatePickerDialog {

    /**
     * Set by createTime once build() has returned; the click and checkbox handlers in the custom
     * layout read it through the wrapper, so it must be assigned before the user can interact.
     */
    private TimePickerView mPickerView;

    /**
     * Private, so instances come only from createTime, which fills mPickerView before returning.
     */
    private DatePickerDialog() {

    }

    public void setPickerView(TimePickerView pickerView) {
        this.mPickerView = pickerView;
    }

    public TimePickerView getPickerView() {
        return mPickerView;
    }

    /**
     * Takes the VdsAgent.showDialog path when the picker is itself a Dialog and otherwise asks the
     * picker to show itself; calling it before setPickerView dereferences null.
     */
    public void show() {
        if (mPickerView instanceof Dialog) {
            VdsAgent.showDialog((Dialog) mPickerView);
        } else {
            mPickerView.show();
        }
    }

    public static DatePickerDialog createTime(Context context, Calendar calendarDate, boolean showLunar, boolean showTime, TimePickerView.OnTimeSelectListener listener) {

        // Five labels at indices 0 to 4, read from the year, month, day, hour and minute
        // resources; all are empty strings outside a Chinese locale.
        final String[] label = getCompatLabel();

        // Created before the builder so the anonymous listeners can capture it; its picker field
        // is filled only after build() returns.
        final DatePickerDialog pickerDialog = new DatePickerDialog();

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // The time of day is kept from getInstance().
        startDate.set(1900, Calendar.JANUARY, 1);

        // The upper bound is 1 January 2050, again keeping the current time of day.
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.JANUARY, 1);
        // calendarDate is the date first selected, and setRangDate limits scrolling to startDate
        // through endDate.
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setDate(calendarDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(
                        R.layout.dialog_datepicker,
                        new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                // Both views must exist in dialog_datepicker; the handlers go
                                // through pickerDialog rather than a local, because the picker is
                                // stored there only after build() returns.
                                final View pickerConfirm = v.findViewById(R.id.tv_picker_confirm);
                                final View pickerCanel = v.findViewById(R.id.tv_picker_cancel);
                                pickerConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData() hands the current wheel selection to the
                                        // listener given to the builder; cancel below only
                                        // dismisses, so the listener never hears about it.
                                        pickerDialog.mPickerView.returnData();
                                        pickerDialog.mPickerView.dismiss();
                                    }
                                });

                                pickerCanel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pickerDialog.mPickerView.dismiss();
                                    }
                                });

                                CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_picker_lunar);
                                // showLunar is captured by the anonymous class; when false the
                                // checkbox is GONE, so it takes no space in the layout.
                                if (showLunar) {
                                    cb_lunar.setVisibility(View.VISIBLE);
                                    cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                                            // Switches the wheels between lunar and solar values,
                                            // then reweights the columns: checked gives the first
                                            // wheel weight 0.8 against 1.1 for every other wheel,
                                            // and unchecked restores 1 against 1.1.
                                            pickerDialog.mPickerView.setLunarCalendar(isCheck);
                                            setTimePickerChildWeight(v, isCheck ? 0.8f : 1f, 1.1f);
                                        }
                                    });
                                } else {
                                    cb_lunar.setVisibility(View.GONE);
                                }

                            }

                            // Assumes timepicker is a ViewGroup whose children carry
                            // LinearLayout.LayoutParams; child 0 gets the day weight and children
                            // 1 onward the time weight. Each edited params object is set again,
                            // which makes the view request a new layout.
                            private void setTimePickerChildWeight(View v, float day, float time) {
                                ViewGroup wheelTime = (ViewGroup) v.findViewById(R.id.timepicker);
                                View childAt = wheelTime.getChildAt(0);
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                                params.weight = day;
                                childAt.setLayoutParams(params);

                                for (int i = 1; i < wheelTime.getChildCount(); i++) {
                                    View childAtTime = wheelTime.getChildAt(i);
                                    LinearLayout.LayoutParams paramsTime = (LinearLayout.LayoutParams) childAtTime.getLayoutParams();
                                    paramsTime.weight =  time;
                                    childAtTime.setLayoutParams(paramsTime);
                                }
                            }

                        }
                )
                .setType(new boolean[]{true, true, true, showTime, showTime, false})
                .setTextColorCenter(context.getResources().getColor(R.color.colorTheme))
                .isCyclic(false)
                .setLabel(label[0], label[1], label[2], label[3], label[4], null)
                .isCenterLabel(false)
                .build();

        // From here on, the confirm, cancel and lunar handlers can reach the picker.
        pickerDialog.setPickerView(pvTime);

        return pickerDialog;

    }

    /**
     * Date-only picker returned bare, without the wrapper; it starts at 1900-01-01, as the picker
     * with time does.
     */
    public static TimePickerView create(Context context, Calendar calendarDate, TimePickerView.OnTimeSelectListener listener) {

        final String[] label = getCompatLabel();

        //时间选择器
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);

        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.JANUARY, 1);
        TimePickerView pvTime = new TimePickerView.Builder(context, listener)
                .setDate(calendarDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCyclic(false)
                .setLabel(label[0], label[1], label[2], null, null, null)
                .isCenterLabel(false)
                .build();

        // Returned without a DatePickerDialog wrapper, so callers show it directly and the
        // VdsAgent path in show() is not taken.
        return pvTime;

    }

    /**
     * Resource lookups go through ResourcesHelper, so no Context is needed; the returned array
     * always has length 5.
     */
    public static String[] getCompatLabel() {
        boolean isChinese = LocaleCompat.isChinese();

        String[] label = new String[5];

        label[0] = ResourcesHelper.getString(R.string.label_picker_year);
        label[1] = ResourcesHelper.getString(R.string.label_picker_month);
        label[2] = ResourcesHelper.getString(R.string.label_picker_day);
        label[3] = ResourcesHelper.getString(R.string.label_picker_hour);
        label[4] = ResourcesHelper.getString(R.string.label_picker_minute);

        // Outside a Chinese locale every entry is blanked rather than the array being replaced, so
        // callers can still index 0 to 4.
        if (!isChinese) {
            for (int i = 0; i < label.length; i++) {
                label[i] = "";
            }
        }

        return label;
    }

}
