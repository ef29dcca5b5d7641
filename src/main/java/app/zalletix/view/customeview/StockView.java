package app.zalletix.view.customeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 商品的销量/库存条：左边“已售 / 已拼 N件”，右边“剩余 / 限量 N件”。
 * CommodityDealProxy fills both texts and may keep only one of them (setOnlyShowSale /
 * setOnlyShowStock).
 */
public class StockView extends LinearLayout {

    private final TextView saleCount;
    private final TextView stock;

    public StockView(Context context) {
        this(context, null);
    }

    public StockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        saleCount = createText(context);
        stock = createText(context);
        LayoutParams saleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        addView(saleCount, saleParams);
        LayoutParams stockParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(stock, stockParams);
    }

    private static TextView createText(Context context) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setSingleLine(true);
        return tv;
    }

    public void setSaleCountContent(String content) {
        saleCount.setText(content);
    }

    public void setStockContent(String content) {
        stock.setText(content);
    }

    /**
     * Shows the sale count alone (true) or next to the stock (false).
     */
    public void setOnlyShowSale(boolean onlySale) {
        saleCount.setVisibility(VISIBLE);
        stock.setVisibility(onlySale ? GONE : VISIBLE);
    }

    /**
     * Shows the stock alone (true) or next to the sale count (false).
     */
    public void setOnlyShowStock(boolean onlyStock) {
        stock.setVisibility(VISIBLE);
        saleCount.setVisibility(onlyStock ? GONE : VISIBLE);
    }
}
