/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.builder.OptionsPickerBuilder): sets up an
 * OptionsPickerView.
 */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.PickerAccess;

public class OptionsPickerBuilder {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private Integer cancelColor;
    private Integer submitColor;
    private String titleText;
    private String cancelText;
    private String submitText;
    private int[] selectOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /**
     * One varargs method stands in for the library's separate one-, two- and three-argument
     * setSelectOptions. build() reads only the first three values and fills any missing second or
     * third with 0. An empty call selects nothing.
     */
    public OptionsPickerBuilder setSelectOptions(int... options) {
        this.selectOptions = options;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        OptionsPickerView<T> view = PickerAccess.options(context, listener);
        PickerAccess.bar(view, cancelText, submitText, titleText, cancelColor, submitColor);
        if (selectOptions != null && selectOptions.length > 0) {
            view.setSelectOptions(selectOptions[0], selectOptions.length > 1 ? selectOptions[1] : 0,
                    selectOptions.length > 2 ? selectOptions[2] : 0);
        }
        return view;
    }
}
