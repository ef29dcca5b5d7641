/*
 * Stand-in for the maker's u1city businessframe library (not served): the bottom dialog with
 * wheels to pick a date (year / month / day) or a place (province / city / district), on the
 * platform's NumberPicker wheels. The date comes back as "yyyy-MM-dd", the place as
 * "province city district" (names joined by a space). With range 0 the years run up to this
 * year (birthdays), with range 1 up to next year (due dates).
 */
package com.u1city.businessframe.Component.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.u1city.module.model.AreaBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DateOrCityChooseLdy extends Dialog {

    /** Told when the user cancels or confirms; the dialog stays open until the listener dismisses it. */
    public interface DateOrCityChooseListener {
        void onCancel(DateOrCityChooseLdy dialog);

        void onConfirm(String result, DateOrCityChooseLdy dialog);
    }

    private static final int YEARS_BACK = 100;

    private final boolean isDate;
    private final NumberPicker first;
    private final NumberPicker second;
    private final NumberPicker third;
    private DateOrCityChooseListener listener;
    private boolean dataFromNet;
    private List<AreaBean> areas = new ArrayList<>();

    public DateOrCityChooseLdy(Context context, int themeResId, int range, boolean isDate) {
        super(context, themeResId);
        this.isDate = isDate;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", pad);
        TextView confirm = button(context, "确定", pad);
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        first = new NumberPicker(context);
        second = new NumberPicker(context);
        third = new NumberPicker(context);
        for (NumberPicker p : new NumberPicker[]{first, second, third}) {
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setWrapSelectorWheel(false);
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        Calendar now = Calendar.getInstance();
        int maxYear = now.get(Calendar.YEAR) + Math.max(0, range);
        int minYear = now.get(Calendar.YEAR) - YEARS_BACK;

        if (isDate) {
            first.setMinValue(minYear);
            first.setMaxValue(maxYear);
            second.setMinValue(1);
            second.setMaxValue(12);
            third.setMinValue(1);
            NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    updateDays();
                }
            };
            first.setOnValueChangedListener(fixDays);
            second.setOnValueChangedListener(fixDays);
            setYear(now.get(Calendar.YEAR));
            setMonth(now.get(Calendar.MONTH) + 1);
            setDay(now.get(Calendar.DAY_OF_MONTH));
        } else {
            first.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillCities();
                }
            });
            second.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillDistricts();
                }
            });
            initDates();
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancel(DateOrCityChooseLdy.this);
                else dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm(result(), DateOrCityChooseLdy.this);
                else dismiss();
            }
        });
    }

    private static TextView button(Context context, String text, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return view;
    }

    public void setDateOrCityChooseListener(DateOrCityChooseListener listener) {
        this.listener = listener;
    }

    // ---- date ----

    public void setYear(int year) {
        if (!isDate) return;
        first.setValue(Math.max(first.getMinValue(), Math.min(first.getMaxValue(), year)));
        updateDays();
    }

    public void setMonth(int month) {
        if (!isDate) return;
        second.setValue(Math.max(1, Math.min(12, month)));
        updateDays();
    }

    public void setDay(int day) {
        if (!isDate) return;
        updateDays();
        third.setValue(Math.max(1, Math.min(third.getMaxValue(), day)));
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(first.getValue(), second.getValue() - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = third.getValue();
        third.setMaxValue(days);
        third.setValue(Math.max(1, Math.min(day, days)));
    }

    // ---- place ----

    /** True when the places come from the server (setFromOutSideCityData) rather than a local list. */
    public void setDataFromNet(boolean dataFromNet) {
        this.dataFromNet = dataFromNet;
    }

    public void setFromOutSideCityData(List<AreaBean> areas) {
        this.areas = areas == null ? new ArrayList<AreaBean>() : areas;
    }

    /** (Re)fills the wheels from the data given. */
    public void initDates() {
        if (isDate) {
            updateDays();
            return;
        }
        fill(first, names(areas));
        fillCities();
    }

    private void fillCities() {
        fill(second, names(children(areas, first.getValue())));
        fillDistricts();
    }

    private void fillDistricts() {
        fill(third, names(children(children(areas, first.getValue()), second.getValue())));
    }

    private static List<AreaBean> children(List<AreaBean> list, int index) {
        if (list == null || index < 0 || index >= list.size() || list.get(index) == null) return new ArrayList<>();
        List<AreaBean> children = list.get(index).getChildAreaList();
        return children == null ? new ArrayList<AreaBean>() : children;
    }

    private static String[] names(List<AreaBean> list) {
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            String name = list.get(i) == null ? null : list.get(i).getAreaName();
            names[i] = name == null ? "" : name;
        }
        return names;
    }

    private static void fill(NumberPicker picker, String[] values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        if (values.length == 0) {
            picker.setMaxValue(0);
            picker.setDisplayedValues(new String[]{""});
        } else {
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
        }
        picker.setValue(0);
    }

    private String result() {
        if (isDate) {
            return String.format(Locale.US, "%04d-%02d-%02d", first.getValue(), second.getValue(), third.getValue());
        }
        StringBuilder sb = new StringBuilder();
        for (NumberPicker p : new NumberPicker[]{first, second, third}) {
            String[] shown = p.getDisplayedValues();
            String name = shown == null || p.getValue() >= shown.length ? "" : shown[p.getValue()];
            if (!name.isEmpty()) {
                if (sb.length() > 0) sb.append(' ');
                sb.append(name);
            }
        }
        return sb.toString();
    }
}
