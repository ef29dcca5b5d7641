/*
 * Part of the Android-PickerView stand-in: lets the builders set the pickers' package-private
 * options.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public final class PickerAccess {

    private PickerAccess() {
    }

    public static <T> OptionsPickerView<T> options(Context context, OnOptionsSelectListener listener) {
        return new OptionsPickerView<>(context, listener);
    }

    public static TimePickerView time(Context context, OnTimeSelectListener listener, boolean[] type,
                                      Calendar startDate, Calendar endDate, String[] labels) {
        TimePickerView view = new TimePickerView(context, listener);
        if (type != null && type.length == 6) {
            view.type = type;
        }
        view.startDate = startDate;
        view.endDate = endDate;
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                if (labels[i] != null) {
                    view.labels[i] = labels[i];
                }
            }
        }
        return view;
    }

    public static void bar(BasePickerView view, String cancelText, String submitText, String titleText,
                           Integer cancelColor, Integer submitColor) {
        if (cancelText != null) {
            view.cancelText = cancelText;
        }
        if (submitText != null) {
            view.submitText = submitText;
        }
        if (titleText != null) {
            view.titleText = titleText;
        }
        if (cancelColor != null) {
            view.cancelColor = cancelColor;
        }
        if (submitColor != null) {
            view.submitColor = submitColor;
        }
    }
}
