// Stand-in for com.big.pickerview (not served): picks a date, then a time, in the platform dialogs and reports the result.
package com.big.pickerview.builder;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;

import com.big.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePicker {
    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private Calendar date;
    private Calendar startDate;
    private Calendar endDate;
    private boolean outSideCancelable = true;
    private int submitColor;

    public TimePicker(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Columns shown: year, month, day, hours, minutes, seconds. */
    public TimePicker setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePicker setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePicker setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePicker setOutSideCancelable(boolean cancelable) {
        this.outSideCancelable = cancelable;
        return this;
    }

    // Wheel styling (divider, text colours, line spacing, labels, dialog mode): the platform
    // dialogs draw their own, so these settings change nothing here.

    public TimePicker setDividerColor(int dividerColor) {
        return this;
    }

    public TimePicker setTextColorCenter(int textColorCenter) {
        return this;
    }

    public TimePicker setTextColorOut(int textColorOut) {
        return this;
    }

    public TimePicker setLineSpacingMultiplier(float lineSpacingMultiplier) {
        return this;
    }

    public TimePicker setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePicker isDialog(boolean dialog) {
        return this;
    }

    public TimePicker setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePicker isCenterLabel(boolean centerLabel) {
        return this;
    }

    public TimePicker build() {
        return this;
    }

    /**
     * Shows the date dialog when a date column is on, then the time dialog when an hour or minute
     * column is on; the listener gets the result, kept inside the range. Columns that are off keep
     * the initial value.
     */
    public void show() {
        final Calendar picked = Calendar.getInstance();
        if (date != null) {
            picked.setTimeInMillis(date.getTimeInMillis());
        }
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog d = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    picked.set(year, month, dayOfMonth);
                    pickTime(picked);
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            if (startDate != null) {
                d.getDatePicker().setMinDate(startDate.getTimeInMillis() - 1000);
            }
            if (endDate != null) {
                d.getDatePicker().setMaxDate(endDate.getTimeInMillis());
            }
            open(d);
        } else {
            pickTime(picked);
        }
    }

    /**
     * Only type[3] and type[4] lead to the time dialog; type[5] is never read, so seconds keep
     * their initial value. The library's wheel picker shows a seconds column when type[5] is true.
     */
    private void pickTime(final Calendar picked) {
        if (!type[3] && !type[4]) {
            deliver(picked);
            return;
        }
        TimePickerDialog d = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                deliver(picked);
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        open(d);
    }

    private void open(Dialog d) {
        d.setCanceledOnTouchOutside(outSideCancelable);
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface di) {
                if (submitColor != 0 && di instanceof android.app.AlertDialog) {
                    Button submit = ((android.app.AlertDialog) di).getButton(DialogInterface.BUTTON_POSITIVE);
                    if (submit != null) {
                        submit.setTextColor(submitColor);
                    }
                }
            }
        });
        d.show();
    }

    private void deliver(Calendar picked) {
        if (startDate != null && picked.before(startDate)) {
            picked.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && picked.after(endDate)) {
            picked.setTimeInMillis(endDate.getTimeInMillis());
        }
        listener.onTimeSelect(picked.getTime(), null);
    }
}
