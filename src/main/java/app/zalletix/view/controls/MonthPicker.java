/*
 * Shows a dialog anchored to the bottom of the screen with two NumberPickers, one for the year and
 * one for the month, and reports the chosen pair when the confirm text is tapped. The constructor
 * fixes the year range once from the device clock. updateMonthRange ties the month wheel's maximum
 * to the selected year and runs again on each year change. Cancel, a tap outside and confirm all
 * dismiss the dialog.
 */
package app.zalletix.view.controls;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

import app.zalletix.R;

/**
 * 年月选择弹框（底部弹出）：选年、选月，点"确定"回调 onMonthSelected(year, month)，month 为 1-12。
 * Months after the current one cannot be chosen. The month handed to the constructor is
 * zero-based, as Calendar.MONTH gives it.
 */
public class MonthPicker extends Dialog {

    /**
     * Number of earlier years offered, so the year wheel spans six values, from nowYear - 5
     * through nowYear.
     */
    private static final int YEARS_BACK = 5;

    private final NumberPicker npYear;
    private final NumberPicker npMonth;
    private final int nowYear;
    private final int nowMonth;
    private OnMonthSeletedListener onSelectedListener;

    public MonthPicker(Context context, int currentMonth) {
        super(context, R.style.dialog_bottom);
        setContentView(R.layout.dialog_month_picker);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
        setCanceledOnTouchOutside(true);

        Calendar now = Calendar.getInstance();
        nowYear = now.get(Calendar.YEAR);
        nowMonth = now.get(Calendar.MONTH) + 1;

        npYear = findViewById(R.id.np_month_picker_year);
        npMonth = findViewById(R.id.np_month_picker_month);
        npYear.setMinValue(nowYear - YEARS_BACK);
        npYear.setMaxValue(nowYear);
        npYear.setValue(nowYear);
        npYear.setWrapSelectorWheel(false);
        // Keeps the picker's inner text field from taking focus, so a tap scrolls the wheel
        // instead of opening the keyboard.
        npYear.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        npMonth.setMinValue(1);
        npMonth.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        updateMonthRange();
        // The year is always nowYear at this point. Example: with nowMonth 3 and currentMonth 5,
        // month becomes 6 and the wheel shows 3.
        int month = Math.max(1, Math.min(12, currentMonth + 1));
        npMonth.setValue(Math.min(month, npMonth.getMaxValue()));
        npYear.setOnValueChangedListener((picker, oldVal, newVal) -> updateMonthRange());

        TextView tvCancel = findViewById(R.id.tv_month_picker_cancel);
        TextView tvSure = findViewById(R.id.tv_month_picker_sure);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            if (onSelectedListener != null) {
                onSelectedListener.onMonthSelected(npYear.getValue(), npMonth.getValue());
            }
            dismiss();
        });
    }

    private void updateMonthRange() {
        // Only the current year is capped. When the maximum drops below the shown month, the wheel
        // moves down to the new maximum.
        int max = npYear.getValue() == nowYear ? nowMonth : 12;
        npMonth.setMaxValue(max);
        // Set again after each setMaxValue, because changing the range can turn wrapping back on.
        npMonth.setWrapSelectorWheel(false);
    }

    public void setOnSelectedListener(OnMonthSeletedListener listener) {
        this.onSelectedListener = listener;
    }

    public interface OnMonthSeletedListener {
        /**
         * @param month 1-12
         */
        void onMonthSelected(int year, int month);
    }
}
