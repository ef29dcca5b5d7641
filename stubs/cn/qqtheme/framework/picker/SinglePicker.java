/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework.picker.SinglePicker), under the method names of
 * the shrunk build the app was written against: a dialog with a cancel / confirm bar over one
 * wheel of items; confirming reports the chosen index and item. The shrunk names are read from
 * the calls and their arguments (the picker's usual set-up): j(boolean) cycle disabled,
 * b(float) divider ratio, j(int, int) shadow colour and alpha, b(int) offset, f(boolean) use
 * weight, e(int) text size in sp, k(int) dialog gravity, w(int) cancel text colour, x(int) submit
 * text colour, f(int) item text colour, a(listener) the pick listener, v() show. The wheel is an
 * Android NumberPicker, which draws no shadow and keeps its own divider and number of visible
 * items, so those three settings are kept but change nothing on screen.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SinglePicker<T> {
    private final Activity activity;
    private final List<T> items;
    private OnItemPickListener<T> onItemPickListener;
    private int selectedIndex;
    private boolean cycleDisable;
    private float dividerRatio;
    private int shadowColor = Color.WHITE;
    private int shadowAlpha = 100;
    private int offset = 3;
    private boolean useWeight;
    private int textSizeSp = 16;
    private int gravity = Gravity.BOTTOM;
    private int cancelTextColor = Color.BLACK;
    private int submitTextColor = Color.BLACK;
    private int textColor = Color.BLACK;
    private Dialog dialog;
    private NumberPicker wheel;

    public SinglePicker(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, new ArrayList<>(Arrays.asList(items)));
    }

    /** Cycle disabled: the wheel stops at its ends instead of wrapping. */
    public void j(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** Divider ratio (0: full width). */
    public void b(float dividerRatio) {
        this.dividerRatio = dividerRatio;
    }

    /** Shadow colour and alpha. */
    public void j(int color, int alpha) {
        this.shadowColor = color;
        this.shadowAlpha = alpha;
    }

    /** Offset: items shown above and below the chosen one. */
    public void b(int offset) {
        this.offset = offset;
    }

    /** Use weight: the wheel takes the width by weight. */
    public void f(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Item text size, in sp. */
    public void e(int textSize) {
        this.textSizeSp = textSize;
    }

    /** Dialog gravity. */
    public void k(int gravity) {
        this.gravity = gravity;
    }

    /** Cancel text colour. */
    public void w(int color) {
        this.cancelTextColor = color;
    }

    /** Submit text colour. */
    public void x(int color) {
        this.submitTextColor = color;
    }

    /** Item text colour. */
    public void f(int color) {
        this.textColor = color;
    }

    /** The pick listener, told on confirm. */
    public void a(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    /** Shows the picker (built on first show, at the last chosen item after that). */
    public void v() {
        if (dialog == null) {
            dialog = build();
        }
        dialog.show();
    }

    private Dialog build() {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int padding = (int) (16 * density);
        TextView cancel = new TextView(activity);
        cancel.setText("取消");
        cancel.setTextColor(cancelTextColor);
        cancel.setGravity(Gravity.CENTER_VERTICAL);
        cancel.setPadding(padding, 0, padding, 0);
        TextView submit = new TextView(activity);
        submit.setText("确定");
        submit.setTextColor(submitTextColor);
        submit.setGravity(Gravity.CENTER_VERTICAL);
        submit.setPadding(padding, 0, padding, 0);
        int barHeight = (int) (44 * density);
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        bar.addView(new TextView(activity), new LinearLayout.LayoutParams(0, barHeight, 1));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight));
        root.addView(bar);

        wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selectedIndex, texts.length - 1));
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setTextColor(textColor);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                activity.getResources().getDisplayMetrics()));
        LinearLayout.LayoutParams wheelParams = useWeight
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout wheelRow = new LinearLayout(activity);
        wheelRow.setGravity(Gravity.CENTER);
        wheelRow.addView(wheel, wheelParams);
        root.addView(wheelRow);

        final Dialog built = new Dialog(activity);
        built.requestWindowFeature(Window.FEATURE_NO_TITLE);
        built.setContentView(root);
        Window window = built.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> built.dismiss());
        submit.setOnClickListener(v -> {
            built.dismiss();
            selectedIndex = wheel.getValue();
            if (onItemPickListener != null && selectedIndex < items.size()) {
                onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
            }
        });
        return built;
    }

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }
}
