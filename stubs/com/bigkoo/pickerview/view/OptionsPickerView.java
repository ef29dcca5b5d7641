/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): one, two or three
 * linked wheels of options (the second's list depends on the first's choice, the third's on both);
 * confirming reports the chosen indexes.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OnOptionsSelectListener listener;
    private List<T> options1Items = Collections.emptyList();
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    private int option1;
    private int option2;
    private int option3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            refresh();
        }
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        if (wheel1 != null) {
            refresh();
        }
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        return texts;
    }

    private List<T> second(int i1) {
        return options2Items == null || i1 >= options2Items.size() ? null : options2Items.get(i1);
    }

    private List<T> third(int i1, int i2) {
        if (options3Items == null || i1 >= options3Items.size()) {
            return null;
        }
        List<List<T>> lists = options3Items.get(i1);
        return lists == null || i2 >= lists.size() ? null : lists.get(i2);
    }

    @Override
    protected void buildWheels() {
        wheel1 = addWheel(texts(options1Items), option1);
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            option1 = newVal;
            option2 = 0;
            option3 = 0;
            refreshLinked();
        });
        if (options2Items != null) {
            wheel2 = addWheel(texts(second(option1)), option2);
            wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
                option2 = newVal;
                option3 = 0;
                refreshLinked();
            });
        }
        if (options3Items != null) {
            wheel3 = addWheel(texts(third(option1, option2)), option3);
            wheel3.setOnValueChangedListener((picker, oldVal, newVal) -> option3 = newVal);
        }
    }

    private void refresh() {
        setValues(wheel1, texts(options1Items), option1);
        refreshLinked();
    }

    private void refreshLinked() {
        if (wheel2 != null) {
            setValues(wheel2, texts(second(option1)), option2);
        }
        if (wheel3 != null) {
            setValues(wheel3, texts(third(option1, option2)), option3);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (listener != null) {
            listener.onOptionsSelect(wheel1.getValue(), wheel2 == null ? 0 : wheel2.getValue(),
                    wheel3 == null ? 0 : wheel3.getValue(), v);
        }
    }
}
