package app.zalletix.center;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.zalletix.presenter.search.GoodsSearchModule;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品、优惠券展示上的小工具
 */
public class Utils {

    /**
     * 商品列表排序方式
     */
    public enum CommoditySort {
        /**
         * 默认排序（由服务端决定）
         */
        NO,
        /**
         * 价格从低到高
         */
        PRICE_UP,
        /**
         * 价格从高到低
         */
        PRICE_DOWN
    }

    /**
     * 去掉小数末尾的 0：如 "8.50" 为 "8.5"，"8.0" 为 "8"；空值为空串，不是数字时原样返回
     */
    public static String dealEndWithZero(String number) {
        if (TextUtils.isEmpty(number)) {
            return "";
        }
        try {
            BigDecimal value = new BigDecimal(number.trim());
            if (value.signum() == 0) {
                return "0";
            }
            return value.stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 销量以“万”为单位，保留一位小数（去掉末尾的 .0），如 123456 为 "12.3万"；
     * 达到 max 时显示为 max 的万数加“+”，如 max 为 2000000 时显示 "200万+"
     */
    public static String dealSaleNum(int num, int max) {
        BigDecimal tenThousand = BigDecimal.valueOf(10000);
        if (num >= max) {
            return BigDecimal.valueOf(max).divide(tenThousand, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万+";
        }
        if (num < 10000) {
            return String.valueOf(num);
        }
        return BigDecimal.valueOf(num).divide(tenThousand, 1, RoundingMode.DOWN).stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * 按排序方式给搜索条件加上价格排序字段（与搜索结果页相同：按 commodityPrice 升序或降序）
     */
    public static void assembleGoodSearchModuleSort(GoodsSearchModule module, CommoditySort sort) {
        if (module == null || sort == null) return;
        List<String> list = new ArrayList<>();
        switch (sort) {
            case PRICE_UP:
                list.add("commodityPrice");
                module.setAscs(list);
                break;
            case PRICE_DOWN:
                list.add("commodityPrice");
                module.setDescs(list);
                break;
            default:
                break;
        }
    }

    /**
     * 取图片资源并设置好边界（可直接用于 setCompoundDrawables）
     */
    public static Drawable getDrawable(Context context, int id) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        return drawable;
    }
}
