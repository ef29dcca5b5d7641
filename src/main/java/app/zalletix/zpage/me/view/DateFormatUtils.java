/*
 * Builds a year-month-day picker bounded from 1900-01-01 to the current moment, opening on the
 * date already in the given TextView when that text parses. On confirm, the lambda formats the
 * date, writes it into that TextView, and then calls the listener if one is set. format and parse
 * share PATTERN, so the text written back can be read again the next time the picker opens.
 */
package app.zalletix.zpage.me.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 生日选择器：年月日，范围 1900-01-01 到今天。选中后把 yyyy-MM-dd 写进传入的 TextView，
 * 再交给 setOnClickListener 设置的监听。
 */
public class DateFormatUtils {

    public static final String PATTERN = "yyyy-MM-dd";

    private OnDateSelectListener listener;

    public interface OnDateSelectListener {
        /**
         * @param selectBirthday 选中的日期，yyyy-MM-dd
         * @param tvBirthday     显示日期的 TextView
         */
        void onSelect(String selectBirthday, TextView tvBirthday);
    }

    public void setOnClickListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    public TimePickerView getDate(final TextView tvBirthday, Context context) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 0 here is January; endDate is left at now, which caps
        // the picker at today.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selected = Calendar.getInstance();
        // Blank or unparseable text leaves selected at now.
        Date shown = parse(tvBirthday.getText() == null ? null : tvBirthday.getText().toString());
        if (shown != null) {
            selected.setTime(shown);
        }
        return new TimePickerBuilder(context, (date, v) -> {
            String birthday = format(date);
            tvBirthday.setText(birthday);
            if (listener != null) {
                listener.onSelect(birthday, tvBirthday);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setRangDate(startDate, endDate)
                .setDate(selected)
                .setTitleText("选择生日")
                .setCancelText("取消")
                .setSubmitText("确定")
                .setCancelColor(Color.parseColor("#666666"))
                .setSubmitColor(Color.parseColor("#f23d3d"))
                .build();
    }

    public static String format(Date date) {
        // A new formatter on each call means no SimpleDateFormat instance, which is not
        // thread-safe, is shared.
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(date);
    }

    private static Date parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            // The formatter is lenient by default, so 2020-13-01 is accepted and rolls over to
            // 2021-01-01 instead of failing.
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(text.trim());
        } catch (Exception e) {
            return null;
        }
    }
}
