/*
 * Keeps one shared record of the cart badge count and of how many more units of each limited
 * commodity may still be added. onNumChange stores the raw count and sends listeners a capped text
 * such as "99+". For limits, bindLimit records the original limit in limitMap. bindPurchase stores
 * the remaining count, limit minus the quantity in usedMap, in purchaseMap. cutPurchase and
 * increasePurchase step that count, and checkPurChaseCanAddToCart reads it. dealShopData rebuilds
 * usedMap from a cart response. Because bindPurchase binds an id only once, the used quantity it
 * subtracts is whatever usedMap holds at that first bind. dealTextNumShow renders digit runs of
 * 10000 or more in 万 units.
 */
package app.zalletix.zpage.decoration.help;

import android.text.TextUtils;
import android.widget.TextView;

import app.zalletix.center.ToastCenter;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.draleria.bussinessutils.utils.ListUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 购物车数量变化帮助类，统一根据购物车数量变化进行UI的变化
 */

public class NumHelper {
    /**
     * Neither scrolledDy nor currentDy is read or written by any method of this class.
     */
    public static int scrolledDy = 0;
    public static int currentDy = 0;
    private volatile static NumHelper instance;
    private Pattern pattern;
    /**
     * Maps a commodity id to the units still allowed. It is absent until the first bindPurchase,
     * and reBindPurchase does nothing before then.
     */
    private HashMap<String, Integer> purchaseMap;
    /**
     * Maps an id to its original limit, so reBindPurchase(id) and the restrain tip can recover it.
     */
    private HashMap<String, Integer> limitMap;
    /**
     * Maps an id to the quantity already in the cart. dealShopData fills it.
     */
    private HashMap<String, Integer> usedMap;
    private List<OnShopNumChangeListener> listeners;
    /**
     * Holds the raw, uncapped count from the last onNumChange, so getFinalShopNum can cap it at 99
     * later.
     */
    private String shopNum = "0";

    public static NumHelper getInstance() {
        if (instance == null) {
            synchronized (NumHelper.class) {
                if (instance == null) {
                    instance = new NumHelper();
                }
            }
        }
        return instance;
    }

    /**
     * A null listener is ignored. The same listener added twice is notified twice.
     */
    public void registShopNumChangeListener(OnShopNumChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void unRegistShopNumChangeListener(OnShopNumChangeListener listener) {
        if (listener != null && listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * For example, num "120" with maxValue "99" stores "120" and sends listeners "99+" together
     * with "99".
     */
    public void onNumChange(String num, String maxValue) {
        shopNum = num;
        String take = getMaxShopNum(num, maxValue);
        if (listeners != null) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).onResult(take, maxValue);
            }
        }
    }

    /**
     * Both strings go through Integer.parseInt, so a non-numeric value throws
     * NumberFormatException. Equal values return num, so ("99", "99") gives "99".
     */
    public String getMaxShopNum(String num, String max) {
        final String result =
                Integer.parseInt(num) > Integer.parseInt(max) ? max + "+" : num;
        return result;
    }

    public String getShopNum() {
        return shopNum;
    }

    public String getFinalShopNum() {
        return getMaxShopNum(shopNum, "99");
    }

    public NumHelper() {

    }

    public void bindPurchase(List<CategoryCommoditiesResult.ListBean> listBeans, int... promotionType) {
        if (ListUtils.isEmpty(listBeans)) {
            return;
        }
        for (CategoryCommoditiesResult.ListBean listBean : listBeans) {
            // Items with no promotion info are skipped before reaching the per-item overload.
            if (ListUtils.isEmpty(listBean.getPromotionSummaryInfos())) {
                continue;
            }
            bindPurchase(listBean, promotionType);
        }
    }

    /**
     * Each promotion entry whose type is in promotionType calls bindPurchase(id, limit). Only the
     * first call with a positive limit takes effect, because later calls find the id already
     * bound. An empty promotionType binds nothing.
     */
    public void bindPurchase(CategoryCommoditiesResult.ListBean listBean, int... promotionType) {
        if (listBean == null) {
            return;
        }
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionMarketingInfos = listBean.getPromotionSummaryInfos();
        for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionMarketingInfosBean : promotionMarketingInfos) {
            if (promotionType != null) {
                for (int i : promotionType) {
                    if (promotionMarketingInfosBean.getPromotionType() == i) {
                        bindPurchase(listBean.getCommodityId(), promotionMarketingInfosBean.getLimitBuyNum());
                        break;
                    }
                }
            }
        }

    }


    /**
     * Binds only the first positive limit per id. With limit 5 and 2 units used, 3 remain. With
     * limit 2 and 3 used, the value is -1. A limit of 0 or less records nothing.
     */
    public void bindPurchase(String id, int limit) {
        if (purchaseMap == null) {
            purchaseMap = new HashMap<>();
        }
        if (!purchaseMap.containsKey(id) && limit > 0) {
            bindLimit(id, limit);
            //已用，在购物车所用
            final int canPurchase = limit - getUsedNum(id);
            purchaseMap.put(id, canPurchase);
        }

    }

    /**
     * Overwrites any earlier value with the full limit and does not subtract the used quantity.
     */
    public void reBindPurchase(String id, int limit) {
        if (purchaseMap != null) {
            bindLimit(id, limit);
            purchaseMap.put(id, limit);
        }
    }

    /**
     * 重设为 原始限购数量
     *
     * @param id
     */
    public void reBindPurchase(String id) {
        if (purchaseMap != null) {
            // For an id with no recorded limit, getLimit gives 0, so the id ends up with 0 units
            // remaining.
            int limit = getLimit(id);
            bindLimit(id, limit);
            purchaseMap.put(id, limit);
        }
    }


    /**
     * @param allowOverLimit 是否允许超出限购
     * @return true 可以加入购物车, false 不可以加入购物车
     */
    public boolean checkPurChaseCanAddToCart(String id, boolean allowOverLimit, String alowTip, String restrainTip) {
        // Ids with nothing bound read as Integer.MAX_VALUE, so they always pass.
        boolean canAddToCart = getPurchase(id) > 0;
        if (allowOverLimit) {
            // When over-limit buying is allowed, alowTip is shown only if restrainTip is non-empty
            // and no units remain. The method then returns true either way.
            if (!TextUtils.isEmpty(restrainTip) && !canAddToCart) {
                ToastCenter.init().showCenter(alowTip, true);
            }
            return true;
        } else {
            // When over-limit buying is not allowed, the result is simply whether any units
            // remain. restrainTip is shown when none do.
            if (!canAddToCart && !TextUtils.isEmpty(restrainTip)) {
                ToastCenter.init().showCenter(restrainTip);
            }
            return canAddToCart;
        }
    }

    /**
     * Builds the restrain tip from the caller's limitNum, for example 3 gives "该商品限购3件".
     */
    public boolean checkPurChaseCanAddToCart(String id, boolean allowOverLimit, int limitNum) {
        final String tip = "已超过限购数量\n超出部分将按原价计算";
        return checkPurChaseCanAddToCart(id, allowOverLimit, tip, "该商品限购" + limitNum + "件");
    }

    /**
     * Takes the limit for the tip from limitMap, which gives 0 for an id without a recorded limit.
     */
    public boolean checkPurChaseCanAddToCart(String id, boolean allowOverLimit) {
        final String tip = "已超过限购数量\n超出部分将按原价计算";
        return checkPurChaseCanAddToCart(id, allowOverLimit, tip, "该商品限购" + getLimit(id) + "件");
    }

    /**
     * @param listBean
     * @param promotionType 相同类型Id取第一个满足条件的
     * @return 第一个为限购数量  第二个为是否超出限购金额按原价售卖
     */
    public Object[] getPurchaseByType(CategoryCommoditiesResult.ListBean listBean, int... promotionType) {
        // Returns an empty array when nothing matches. Otherwise index 0 holds the Integer limit
        // and index 1 the Boolean over-limit flag, taken from the first matching entry in list
        // order. Callers must check the length before reading them.
        if (listBean == null || ListUtils.isEmpty(listBean.getPromotionSummaryInfos())) {
            return new Object[]{};
        }
        List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean> promotionMarketingInfos = listBean.getPromotionSummaryInfos();
        for (CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean promotionMarketingInfosBean : promotionMarketingInfos) {
            if (promotionType != null) {
                for (int i : promotionType) {
                    if (promotionMarketingInfosBean.getPromotionType() == i) {
                        return new Object[]{promotionMarketingInfosBean.getLimitBuyNum(),
                                promotionMarketingInfosBean.isOverLimitAvailable()};
                    }
                }
            }
        }
        return new Object[]{};
    }

    /**
     * 未绑定限购时返回最大数量值
     *
     * @param id
     * @return
     */
    public int getPurchase(String id) {
        try {
            if (purchaseMap != null && purchaseMap.containsKey(id)) {
                return purchaseMap.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached when an exception is caught, so an error reads the same as "no limit".
        return Integer.MAX_VALUE;
    }

    /**
     * Decrements with no lower bound, so repeated calls can go below zero. Ids with nothing bound
     * are left alone.
     */
    public void cutPurchase(String id) {
        if (purchaseMap != null && purchaseMap.containsKey(id)) {
            final Integer before = purchaseMap.get(id);
            purchaseMap.put(id, before - 1);
        }
    }

    public void bindLimit(String id, int limit) {
        if (limitMap == null) {
            limitMap = new HashMap<>();
        }
        limitMap.put(id, limit);
    }

    public int getLimit(String id) {
        try {
            if (limitMap != null && limitMap.containsKey(id)) {
                return limitMap.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unknown ids yield 0, which the restrain tip and reBindPurchase(id) then use.
        return 0;
    }

    /**
     * The second argument is stored as the used quantity, despite its name.
     */
    public void saveUsedNum(String id, int limit) {
        if (usedMap == null) {
            usedMap = new HashMap<>();
        }
        usedMap.put(id, limit);
    }

    public int getUsedNum(String id) {
        try {
            if (usedMap != null && usedMap.containsKey(id)) {
                return usedMap.get(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Increments with no upper bound. It can raise the count past the original limit and does
     * nothing for ids with nothing bound.
     */
    public void increasePurchase(String id) {
        if (purchaseMap != null && purchaseMap.containsKey(id)) {
            final Integer before = purchaseMap.get(id);
            purchaseMap.put(id, before + 1);
        }
    }


    public interface OnShopNumChangeListener {
        void onResult(String numText, String maxValue);
    }

    /**
     * An empty cart list first resets each id that was in usedMap to its full limit. usedMap is
     * then cleared either way. A non-empty cart only records new quantities; ids already in
     * purchaseMap keep their remaining count, because bindPurchase skips them.
     */
    public void dealShopData(List<ShoppingCartBean> shoppingCartBeanList) {
        if (usedMap != null) {
            if (ListUtils.isEmpty(shoppingCartBeanList)) {
                //重设
                for (Map.Entry<String, Integer> entry : usedMap.entrySet()) {
                    String key = entry.getKey();
                    reBindPurchase(key, getLimit(key));
                }
            }
            usedMap.clear();
        }
        if (!ListUtils.isEmpty(shoppingCartBeanList)) {
            for (ShoppingCartBean shoppingCartBean : shoppingCartBeanList) {
                List<ShoppingCartBean.ValidPartitionBean> validPartitionBeanList =
                        shoppingCartBean.getValidPartition();
                if (ListUtils.isEmpty(validPartitionBeanList)) {
                    continue;
                }
                for (ShoppingCartBean.ValidPartitionBean validPartitionBean : validPartitionBeanList) {
                    List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> cartItemsBeans =
                            validPartitionBean.getCartItems();
                    if (ListUtils.isEmpty(cartItemsBeans)) {
                        continue;
                    }
                    for (ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItem :
                            cartItemsBeans) {
                        if (cartItem != null) {
                            //绑定已用数量
                            final String id = String.valueOf(cartItem.getCommodityId());
                            saveUsedNum(id, cartItem.getQuantity());

                            final List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean> promotionMarketingInfos = cartItem.getPromotionInfos();
                            if (promotionMarketingInfos != null) {
                                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean promotion :
                                        promotionMarketingInfos) {
                                    final int limit = promotion.getLimitBuyNum();
                                    final int type = promotion.getPromotionType();
                                    // Only promotion types 1 and 5 bind a limit. The break means
                                    // only the first such promotion per cart item is used.
                                    if (type == 5 || type == 1) {
                                        bindPurchase(id, limit);
                                        //只取第一个满足条件的限购
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Takes the first run of digits in the text. For example, "12345件" becomes 12345 / 10000 =
     * 1.2345, rounded half-up to 1.23, giving "1.23万件"; "10000" gives "1.00万".
     */
    public void dealTextNumShow(TextView textView, String result) {
        if (result == null || textView == null) {
            return;
        }
        //大于1W处理成 万
        if (pattern == null) {
            pattern = Pattern.compile("\\d+");
        }
        Matcher matcher = pattern.matcher(result);
        if (matcher.find()) {
            //这里一定要注意数字位数，否则长度不一样的比较会出问题
            if (matcher.group().compareTo("0") > 0) {
                if (Integer.parseInt(matcher.group()) >= 10000) {
                    String num = new BigDecimal(matcher.group()).divide(new BigDecimal(10000), 2, BigDecimal.ROUND_HALF_UP).toString() + "万";
                    // String.replace swaps every occurrence of the digit run, not only the first
                    // match.
                    result = result.replace(matcher.group(), num);
                }
            }
            textView.setText(result);
        } else {
            textView.setText(result);
        }
    }

    /**
     * A call with only a list bean resolves to this overload rather than the varargs one, so it
     * binds nothing.
     */
    public void bindPurchase(CategoryCommoditiesResult.ListBean listBean) {
    }

    /**
     * The list form also resolves here when no promotion types are given, and binds nothing.
     */
    public void bindPurchase(List<CategoryCommoditiesResult.ListBean> listBeans) {
    }
}
