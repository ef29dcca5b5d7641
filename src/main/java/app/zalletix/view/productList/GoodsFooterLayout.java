/*
 * A LinearLayout that fills itself from a layout resource when it is constructed.
 */
package app.zalletix.view.productList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.zalletix.R;

/**
 * 商品列表上拉加载时显示在底部的一行：转圈和"正在加载..."。
 */
public class GoodsFooterLayout extends LinearLayout {

    public GoodsFooterLayout(Context context) {
        this(context, null);
    }

    public GoodsFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing true for attachToRoot makes the inflated views children of this layout.
        LayoutInflater.from(context).inflate(R.layout.view_goods_footer, this, true);
    }
}
