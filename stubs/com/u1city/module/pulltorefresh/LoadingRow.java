/*
 * Stand-in for the maker's u1city module library (not served): the row shown above or below a
 * pull-to-refresh view: a small spinner and a line of text telling what letting go will do.
 */
package com.u1city.module.pulltorefresh;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class LoadingRow extends LinearLayout {

    static final int PULL = 0;
    static final int RELEASE = 1;
    static final int LOADING = 2;

    private final boolean top;
    private final ProgressBar spinner;
    private final TextView label;
    private final int fullHeight;

    LoadingRow(Context context, boolean top) {
        super(context);
        this.top = top;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        fullHeight = (int) (56 * density);
        int size = (int) (20 * density);
        spinner = new ProgressBar(context);
        addView(spinner, new LayoutParams(size, size));
        label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        label.setTextColor(0xFF999999);
        label.setPadding((int) (8 * density), 0, 0, 0);
        addView(label);
        setState(PULL);
    }

    int fullHeight() {
        return fullHeight;
    }

    void setState(int state) {
        spinner.setVisibility(state == LOADING ? View.VISIBLE : View.GONE);
        switch (state) {
            case RELEASE:
                label.setText(top ? "松开刷新" : "松开加载更多");
                break;
            case LOADING:
                label.setText(top ? "正在刷新..." : "正在加载...");
                break;
            default:
                label.setText(top ? "下拉刷新" : "上拉加载更多");
                break;
        }
    }
}
