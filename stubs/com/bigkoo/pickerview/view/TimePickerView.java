/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for the parts
 * of a date and time chosen by the type (year, month, day, hour, minute, second), within a range;
 * confirming reports the date.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    Calendar startDate;
    Calendar endDate;
    String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private Calendar date = Calendar.getInstance();
    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;
    private NumberPicker second;

    TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /** The date shown first. */
    public void setDate(Calendar date) {
        if (date != null) {
            this.date = (Calendar) date.clone();
        }
        if (year != null) {
            year.setValue(this.date.get(Calendar.YEAR));
            month.setValue(this.date.get(Calendar.MONTH) + 1);
            refreshDays();
            day.setValue(Math.min(this.date.get(Calendar.DAY_OF_MONTH), day.getMaxValue()));
        }
    }

    private NumberPicker number(int min, int max, int value, String label, boolean shown) {
        String[] texts = new String[max - min + 1];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = (min + i) + label;
        }
        NumberPicker wheel = addWheel(texts, value - min);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(min, Math.min(value, max)));
        wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
        return wheel;
    }

    @Override
    protected void buildWheels() {
        int startYear = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
        int endYear = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        year = number(startYear, endYear, date.get(Calendar.YEAR), labels[0], type[0]);
        month = number(1, 12, date.get(Calendar.MONTH) + 1, labels[1], type[1]);
        day = number(1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH), labels[2], type[2]);
        hour = number(0, 23, date.get(Calendar.HOUR_OF_DAY), labels[3], type[3]);
        minute = number(0, 59, date.get(Calendar.MINUTE), labels[4], type[4]);
        second = number(0, 59, date.get(Calendar.SECOND), labels[5], type[5]);
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> refreshDays();
        year.setOnValueChangedListener(dayRange);
        month.setOnValueChangedListener(dayRange);
    }

    /** The day wheel follows the chosen month's length. */
    private void refreshDays() {
        Calendar probe = Calendar.getInstance();
        probe.clear();
        probe.set(year.getValue(), month.getValue() - 1, 1);
        int max = probe.getActualMaximum(Calendar.DAY_OF_MONTH);
        int value = Math.min(day.getValue(), max);
        String[] texts = new String[max];
        for (int i = 0; i < max; i++) {
            texts[i] = (i + 1) + labels[2];
        }
        day.setDisplayedValues(null);
        day.setMaxValue(max);
        day.setDisplayedValues(texts);
        day.setValue(value);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), second.getValue());
        if (startDate != null && chosen.before(startDate)) {
            chosen = (Calendar) startDate.clone();
        }
        if (endDate != null && chosen.after(endDate)) {
            chosen = (Calendar) endDate.clone();
        }
        if (listener != null) {
            listener.onTimeSelect(chosen.getTime(), v);
        }
    }
}
