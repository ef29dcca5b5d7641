/*
 * Keeps three tabs' parts aligned by index in parallel arrays of titles, indicators and click
 * areas, so each constructor argument must go to the right index. A click selects its tab first
 * and then reports the tab's displayed text to the listener, if one is set.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

/**
 * 综合分类页顶部的三个页签（分类、品牌、供应商）：每个页签是一块可点区域、一个文字和下面的指示条，
 * 选中的页签文字为主色并显示指示条；点页签时把它的文字（"分类"/"品牌"/"供应商"）交给 TopIndicatorListener。
 */
public class GoodsCategoryIndicator {

    public interface TopIndicatorListener {
        void typeTopListener(String s);
    }

    private final Context context;
    private final TextView[] titles;
    private final View[] indicators;
    private TopIndicatorListener topIndicatorListener;

    public GoodsCategoryIndicator(Context context, TextView typeTv, View typeIndicator, TextView brandTv, View brandIndicator,
                                  View categoryIndicatorRl, View brandIndicatorRl, View supplierIndicatorRl,
                                  TextView supplierTv, View supplierIndicator) {
        this.context = context;
        this.titles = new TextView[]{typeTv, brandTv, supplierTv};
        this.indicators = new View[]{typeIndicator, brandIndicator, supplierIndicator};
        // The areas are needed only to attach listeners, so no field keeps them; each listener
        // captures its own index through the final copy.
        View[] areas = {categoryIndicatorRl, brandIndicatorRl, supplierIndicatorRl};
        for (int i = 0; i < areas.length; i++) {
            final int index = i;
            areas[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    if (topIndicatorListener != null) {
                        topIndicatorListener.typeTopListener(titles[index].getText().toString());
                    }
                }
            });
        }
        // The first tab starts selected, but this is not reported because no listener can be set
        // yet.
        select(0);
    }

    public void setTopIndicatorListener(TopIndicatorListener listener) {
        this.topIndicatorListener = listener;
    }

    /** 选中第 index 个页签（0 分类，1 品牌，2 供应商） */
    public void select(int index) {
        int mainColor = context.getResources().getColor(app.zalletix.R.color.main_color);
        // An index outside 0 to 2 leaves every tab in the unselected color. INVISIBLE, unlike
        // GONE, keeps each bar's space, so the tabs do not shift.
        for (int i = 0; i < titles.length; i++) {
            titles[i].setTextColor(i == index ? mainColor : Color.parseColor("#333333"));
            indicators[i].setVisibility(i == index ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
