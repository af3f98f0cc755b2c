/*
 * Builds a date dialog: the Builder collects the first selection and the latest allowed date, then
 * create() lays out three wheels through PickerSheet, sets their ranges and wires the buttons. The
 * wheels sit in Builder fields shared by create() and limit(), which trims the month and day
 * wheels whenever the year or month turns. 确定 dismisses without cancelling, so onCancel is reached
 * only through 取消 or the back key.
 */
package com.belbenia.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A dialog at the bottom of the screen with year, month and day wheels. 确定 hands the date to the
 * listener as {year, month 1-12, day}; 取消 or going back calls onCancel. Dates after the max date
 * (today for a birthday) cannot be picked.
 */
public class DatePickerDialog extends Dialog {

    /**
     * The first year on the year wheel; the starting year is clamped up to it.
     */
    private static final int MIN_YEAR = 1900;

    public interface OnDateSelectedListener {

        void onDateSelected(int[] dates);

        void onCancel();
    }

    /**
     * Private, so dialogs come only from Builder.create().
     */
    private DatePickerDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private OnDateSelectedListener listener;
        // The selection counts from zero: year 1989, month 0 and day 0 select 1990-01-01.
        private int selectYear = -1;
        private int selectMonth = 0;
        private int selectDay = 0;
        private int maxYear = Calendar.getInstance().get(Calendar.YEAR) + 100;
        /**
         * Unlike the select values these count from 1, and they only restrict maxYear: maxMonth
         * caps that year's months, maxDay the days of its last month.
         */
        private int maxMonth = 12;
        private int maxDay = 31;

        private NumberPicker yearPicker;
        private NumberPicker monthPicker;
        private NumberPicker dayPicker;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSelectYear(int selectYear) {
            this.selectYear = selectYear;
            return this;
        }

        public Builder setSelectMonth(int selectMonth) {
            this.selectMonth = selectMonth;
            return this;
        }

        public Builder setSelectDay(int selectDay) {
            this.selectDay = selectDay;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);

            TextView cancel = PickerSheet.button(context, "取消");
            TextView sure = PickerSheet.button(context, "确定");
            LinearLayout root = PickerSheet.sheet(context, cancel, PickerSheet.title(context, "选择日期"),
                    ViewGroup.LayoutParams.MATCH_PARENT, sure);

            LinearLayout wheels = new LinearLayout(context);
            wheels.setOrientation(LinearLayout.HORIZONTAL);
            yearPicker = new NumberPicker(context);
            monthPicker = new NumberPicker(context);
            dayPicker = new NumberPicker(context);
            for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
                picker.setWrapSelectorWheel(false);
                wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(wheels);

            // Turns the zero-based year into a wheel value clamped to MIN_YEAR..maxYear: the
            // default -1 starts at 1900, 1989 at 1990.
            int year = Math.max(MIN_YEAR, Math.min(selectYear + 1, maxYear));
            yearPicker.setMinValue(MIN_YEAR);
            yearPicker.setMaxValue(maxYear);
            yearPicker.setValue(year);
            monthPicker.setMinValue(1);
            monthPicker.setMaxValue(12);
            // Month and day move from zero-based to 1-based; limit() then pulls down any value
            // above the maxima it sets.
            monthPicker.setValue(selectMonth + 1);
            dayPicker.setMinValue(1);
            dayPicker.setMaxValue(31);
            dayPicker.setValue(selectDay + 1);
            // Runs before any listener exists, so a preset day 31 in a 30-day month already shows
            // as 30.
            limit();

            // Only year and month changes alter the limits, so the day wheel gets no listener.
            NumberPicker.OnValueChangeListener change = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    limit();
                }
            };
            yearPicker.setOnValueChangedListener(change);
            monthPicker.setOnValueChangedListener(change);

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cancel() rather than dismiss(), so the OnCancelListener below reports
                    // onCancel.
                    dialog.cancel();
                }
            });
            sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dismiss() does not fire the cancel listener, so a confirmed pick never also
                    // calls onCancel.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onDateSelected(new int[]{yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue()});
                    }
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });

            PickerSheet.atBottom(dialog, root);
            return dialog;
        }

        /**
         * Months after the max month in the max year, and days past the month's end or the max
         * day, drop out of the wheels.
         */
        private void limit() {
            int year = yearPicker.getValue();
            // Outside maxYear all 12 months return; setMaxValue pulls a larger current month down,
            // so the month read next is already in range.
            monthPicker.setMaxValue(year == maxYear ? maxMonth : 12);
            int month = monthPicker.getValue();
            Calendar calendar = Calendar.getInstance();
            // clear() drops the current time fields and day 1 keeps set() from rolling into the
            // next month, so getActualMaximum gives that month's length, such as 29 for February
            // in a leap year.
            calendar.clear();
            calendar.set(year, month - 1, 1);
            int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // With maxYear 2030, maxMonth 5 and maxDay 17, choosing 2030 leaves months 1 to 5, and
            // month 5 then shows days 1 to 17 instead of 31.
            if (year == maxYear && month == maxMonth) {
                days = Math.min(days, maxDay);
            }
            dayPicker.setMaxValue(days);
        }
    }
}
