/*
 * Stand-in for the maker's u1city androidframe library (not served): a ListView that measures to
 * the full height of its rows, for use inside a ScrollView or another list.
 */
package com.u1city.androidframe.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExactlyListView extends ListView {

    public ExactlyListView(Context context) {
        super(context);
    }

    public ExactlyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExactlyListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expanded = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expanded);
    }
}
