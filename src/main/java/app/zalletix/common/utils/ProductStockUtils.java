/*
 * Keeps one shared cache of shopping-cart quantities and promotion selections, built from server
 * cart data. It has two stores. One is a JSON map of store commodity id to quantity, kept through
 * Constants, written by the saveItemNumber overloads and read by getCartNumber and isHave. The
 * other is a set of in-memory maps filled by saveCartItemNum, which clears or replaces them, walks
 * groups, partitions and items, and passes each partition's items to cachePromotionCommodity. The
 * getters then answer from whatever the last refresh left, and callers reach this state through
 * getInstance.
 */
package app.zalletix.common.utils;

import android.text.TextUtils;
import android.util.Log;

import app.zalletix.common.Constants;
import app.zalletix.entity.resulte.ShoppingCartBean;
import app.zalletix.proxy.CommodityDealProxy;
import app.draleria.bussinessutils.utils.BaseParser;
import app.draleria.bussinessutils.utils.ListUtils;
import app.draleria.bussinessutils.utils.StringUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProductStockUtils {
    /**
     * Becomes true on any saveCartItemNum call made once itemNumMap already exists, that is from
     * the second refresh on. No code in this class sets it back to false, and while it is true
     * each refresh ends with CommodityDealProxy's onDataChange.
     */
    private volatile boolean isNeedfreash = false;
    private static ProductStockUtils stockUtils;
    /**
     * Store commodity id as a string, mapped to quantity, for items with no combination id. Each
     * refresh replaces it with a new map instead of clearing it.
     */
    private ConcurrentHashMap<String, Integer> itemNumMap;
    /**
     * Combination id mapped to combination quantity; items that carry a combination id are kept
     * out of itemNumMap.
     */
    private ConcurrentHashMap<String, Integer> combinationMap;

    /**
     * Cart group code mapped to the item ids of all its items, in the order they were met, with
     * duplicates kept.
     */
    private ConcurrentHashMap<String, ArrayList<String>> cartGroupAllItemIds;  //分仓商品
    /**
     * Cart group code mapped to the items whose purchase method is 2, read by the two
     * getCurCartGroup lookups.
     */
    private ConcurrentHashMap<String, ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean>> cartGroupExchangeCommodity;  //兑换商品

    private ProductStockUtils() {
    }

    //别的页面增加商品到购物车时
    public boolean isAddCard(int zplNumber, int beforZplNumber) {
        // True only when the new count is strictly larger, so 3 after 2 counts as an add, while 2
        // after 2 does not.
        if (zplNumber > beforZplNumber) {
            return true;
        }
        return false;
    }

    /**
     * Decodes the cached JSON map and parses the value for productId as an int. With {"101":"3"}
     * cached it returns 3 for "101" and -1 for "102". A blank cache or an empty map also gives -1.
     * A value that is not an integer string makes Integer.valueOf throw NumberFormatException.
     */
    public int getCartNumber(String productId) {
        if (!StringUtils.isEmpty(Constants.getCardNumber())) {
            //使用“com.google.gson.Gson”插件包解析json字符串为Map
            Gson MyGson = new Gson();
            Map<String, String> cartNumbers = MyGson.fromJson(Constants.getCardNumber(), Map.class);
            if (cartNumbers != null && !cartNumbers.isEmpty()) {
                //遍历cartNumbers，如果获取到对应的cartNumber，那么跳出循环
                for (Map.Entry<String, String> entry : cartNumbers.entrySet()) {
                    String cartProductId = entry.getKey();
                    String cartNumber = entry.getValue();
                    if (StringUtils.isEquals(cartProductId, productId)) {
                        int number = Integer.valueOf(cartNumber);
                        Log.e("11111111", "------存值 meterNumber-----" + number);
                        return number;
                    }
                }
                return -1;
            } else {
                return -1;
            }
        }
        return -1;
    }

    /**
     * Same lookup as getCartNumber, but it only tests that the key exists, so an entry with any
     * value, even "0", counts as present.
     */
    public boolean isHave(String productId) {
        if (!StringUtils.isEmpty(Constants.getCardNumber())) {
            //使用“com.google.gson.Gson”插件包解析json字符串为Map
            Gson MyGson = new Gson();
            Map<String, String> cartNumbers = MyGson.fromJson(Constants.getCardNumber(), Map.class);
            if (cartNumbers != null && !cartNumbers.isEmpty()) {
                //遍历cartNumbers，如果获取到对应的key，那么跳出循环
                for (Map.Entry<String, String> entry : cartNumbers.entrySet()) {
                    String cartProductId = entry.getKey();
                    if (StringUtils.isEquals(cartProductId, productId)) {
                        Log.e("11111111", "============");
                        return true;
                    }
                }
                return false;
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Rebuilds the cached JSON map from full cart data, keyed by store commodity id. When one id
     * appears in several partitions, the last item's quantity wins. A null or empty list writes an
     * empty JSON object, which drops every earlier entry.
     */
    public void saveItemNumber(List<ShoppingCartBean> response) {
        Map<String, String> cartNumbers = new HashMap<>();
        if (!ListUtils.isEmpty(response)) {
            for (int j = 0; j < response.size(); j++) {
                if (null != response.get(j).getValidPartition()) {
                    for (int i = 0; i < response.get(j).getValidPartition().size(); i++) {
                        for (int k = 0; null != response.get(j).getValidPartition().get(i).getCartItems() && k < response.get(j).getValidPartition().get(i).getCartItems().size(); k++) {
                            ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean = response.get(j).getValidPartition().get(i).getCartItems().get(k);
                            cartNumbers.put(String.valueOf(itemsBean.getStoreCommodityId()), String.valueOf(itemsBean.getQuantity()));
                        }
                        // The partial map is written after each partition. The write after the
                        // loops stores the full map even when no group had partitions.
                        Constants.cacheCardNumber(new Gson().toJson(cartNumbers));
                        Log.e("11111111", "------存值 cacheCardNumber-----" + new Gson().toJson(cartNumbers));
                    }
                }

            }
            Constants.cacheCardNumber(new Gson().toJson(cartNumbers));
        } else {
            Constants.cacheCardNumber(new Gson().toJson(cartNumbers));
        }
    }


    /**
     * When productId is already cached, adds value to its count, both parsed with
     * BaseParser.parseInt; for integer strings, "2" cached plus "3" stores "5". When the id is
     * new, or the cache is blank or empty, stores value as given. Other entries are written back
     * unchanged.
     */
    public void saveItemNumber(String productId, String value) {
        Map<String, String> cartNumbers;
        if (!StringUtils.isEmpty(Constants.getCardNumber())) {
            Gson MyGson = new Gson();
            cartNumbers = MyGson.fromJson(Constants.getCardNumber(), Map.class);
            if (cartNumbers != null && !cartNumbers.isEmpty()) {
                if (cartNumbers.containsKey(productId)) {
                    int count = BaseParser.parseInt(cartNumbers.get(productId));
                    cartNumbers.put(productId, String.valueOf(count + BaseParser.parseInt(value)));
                } else {
                    cartNumbers.put(productId, value);
                }
            } else {
                cartNumbers = new HashMap<>();
                cartNumbers.put(productId, value);
            }
        } else {
            cartNumbers = new HashMap<>();
            cartNumbers.put(productId, value);
        }
        Constants.cacheCardNumber(new Gson().toJson(cartNumbers));
    }

    /**
     * Creates the instance on first use and checks for null again inside the class lock, so two
     * threads racing on the first call do not each build one.
     */
    static public ProductStockUtils getInstance() {
        if (stockUtils == null) {
            synchronized (ProductStockUtils.class) {
                if (stockUtils == null) {
                    stockUtils = new ProductStockUtils();
                }
            }
        }
        return stockUtils;
    }


    /**
     * 获取当前购物车分仓兑换商品数量
     */
    public int getCurCartGroupExchangeCommodityNum(String cartGroupCode) {
        // Sums the quantities of the purchase-method-2 items recorded for this group by the last
        // refresh, so quantities 1 and 2 give 3. It returns 0 when the group or the map is absent.
        int totalNum = 0;
        if (null != cartGroupExchangeCommodity && cartGroupExchangeCommodity.containsKey(cartGroupCode)) {
            ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean> validPartitionBeans = cartGroupExchangeCommodity.get(cartGroupCode);
            if (null != validPartitionBeans) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean : validPartitionBeans) {
                    totalNum += itemsBean.getQuantity();
                }
            }
        }
        return totalNum;
    }

    /**
     * 获取当前购物车分仓兑换商品
     */
    public ShoppingCartBean.ValidPartitionBean.CartItemsBean getCurCartGroupCommodity(String cartGroupCode, int commodtityId) {
        // Matches on commodity id, not store commodity id, and returns the first exchange item
        // found, or null.
        if (null != cartGroupExchangeCommodity && cartGroupExchangeCommodity.containsKey(cartGroupCode)) {
            ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean> validPartitionBeans = cartGroupExchangeCommodity.get(cartGroupCode);
            if (null != validPartitionBeans) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean : validPartitionBeans) {
                    if (itemsBean.getCommodityId() == commodtityId) {
                        return itemsBean;
                    }
                }
            }
        }
        return null;
    }

    /**
     * For a known group, returns the list held in cartGroupAllItemIds itself, so a caller's
     * changes show in later calls until the next refresh. An unknown group gets a new empty list.
     */
    public List<String> getCurCartGroupAllCommodity(String cartGroupCode) {
        ArrayList<String> allCommodities = new ArrayList<>();
        if (null != cartGroupAllItemIds && cartGroupAllItemIds.containsKey(cartGroupCode)) {
            allCommodities = cartGroupAllItemIds.get(cartGroupCode);
        }
        return allCommodities;
    }

    /**
     * Synchronized like cachePromotionCommodity. The nested calls below take the same monitor,
     * which Java allows because monitors are reentrant.
     */
    public synchronized void saveCartItemNum(List<ShoppingCartBean> groups) {
        // Checked before itemNumMap is replaced below, so the first refresh fills the maps without
        // notifying listeners.
        if (itemNumMap != null) isNeedfreash = true;

        if (combinationMap == null)
            combinationMap = new ConcurrentHashMap<>();
        combinationMap.clear();

        if (cartGroupAllItemIds == null) {
            cartGroupAllItemIds = new ConcurrentHashMap<>();
        }
        cartGroupAllItemIds.clear();

        if (cartGroupExchangeCommodity == null) {
            cartGroupExchangeCommodity = new ConcurrentHashMap<>();
        }
        cartGroupExchangeCommodity.clear();

        itemNumMap = new ConcurrentHashMap<>();
        // Promotion data is cleared here because cachePromotionCommodity only adds to its counts;
        // without this step, the counts would grow on every refresh.
        if (promotionCommodityNum != null)
            promotionCommodityNum.clear();
        if (promotionCommodityMap != null)
            promotionCommodityMap.clear();

        // With no groups every map stays empty, so the getters give 0, null or empty results, and
        // listeners are still told once isNeedfreash is set.
        if (ListUtils.isEmpty(groups)) {
            if (promotionCommodityMap != null)
                promotionCommodityMap.clear();
            if (isNeedfreash) {
                CommodityDealProxy.getDefault().onDataChange();
            }
            return;
        }
        for (int i = 0; i < groups.size(); i++) {
            List<ShoppingCartBean.ValidPartitionBean> partitionBeans = groups.get(i).getValidPartition();
            if (ListUtils.isEmpty(partitionBeans)) {
                continue;
            }
            //分持货
            for (int z = 0; z < partitionBeans.size(); z++) {
                List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> items = partitionBeans.get(z).getCartItems();
                if (!ListUtils.isEmpty(items)) {
                    for (ShoppingCartBean.ValidPartitionBean.CartItemsBean cartItemsBean : items) {
                        // Appends the item id to the group's list, creating the list on the
                        // group's first item; the put is needed only for that new list.
                        ArrayList<String> strings = cartGroupAllItemIds.get(groups.get(i).getCartGroupCode());
                        if (null == strings) {
                            strings = new ArrayList<>();
                        }
                        strings.add(cartItemsBean.getItemId());
                        cartGroupAllItemIds.put(groups.get(i).getCartGroupCode(), strings);
                        //兑换商品
                        if (cartItemsBean.getPurchaseMethod() == 2) {
                            // An exchange item is recorded here as well as in the group's id list.
                            ArrayList<ShoppingCartBean.ValidPartitionBean.CartItemsBean> exchangeCommodity = cartGroupExchangeCommodity.get(groups.get(i).getCartGroupCode());
                            if (null == exchangeCommodity) {
                                exchangeCommodity = new ArrayList<>();
                            }
                            exchangeCommodity.add(cartItemsBean);
                            cartGroupExchangeCommodity.put(groups.get(i).getCartGroupCode(), exchangeCommodity);
                        }
                        //其他
                        if (!TextUtils.isEmpty(cartItemsBean.getCombinationId()))
                            combinationMap.put(cartItemsBean.getCombinationId(), cartItemsBean.getCombinationQuantity());
                        else {
                            // Items without a combination id are keyed by store commodity id, and
                            // a later item with the same id overwrites the earlier quantity.
                            itemNumMap.put(String.valueOf(cartItemsBean.getStoreCommodityId()), cartItemsBean.getQuantity());
                        }
                    }
                }
                // Runs for every partition; for null items it returns at once, and for an empty
                // list its loop does nothing.
                cachePromotionCommodity(items);
            }
        }
        if (isNeedfreash) {
            CommodityDealProxy.getDefault().onDataChange();
        }
    }

    public boolean isNeedfreash() {
        return isNeedfreash;
    }

    /**
     * Returns the cached quantity, or 0 when the id is unknown or no refresh has run; exceptions
     * from the lookup are printed and also give 0.
     */
    public int getCartCombinationNum(String combinationId) {
        try {
            if (null != combinationMap && combinationMap.containsKey(combinationId))
                return combinationMap.get(combinationId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * The keys are store commodity ids written as strings by saveCartItemNum, so an unknown id, or
     * a call before any refresh, gives 0.
     */
    public int getCartItemNum(String itemId) {
        try {
            if (null != itemNumMap && itemNumMap.containsKey(itemId))
                return itemNumMap.get(itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Promotion id mapped to its checked items, keyed by store commodity id.
     */
    private ConcurrentHashMap<String, HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean>> promotionCommodityMap;
    /**
     * Promotion id mapped to how many item entries carry that promotion, checked or not.
     */
    private HashMap<String, Integer> promotionCommodityNum;

    /**
     * For each type-6 promotion with a non-empty id on each item, adds one to that promotion's
     * count. It then records the item under the promotion if it is checked, or removes it if not.
     * For example, two items in promotion "P", one of them checked, give a count of 2 and a map
     * for "P" holding only the checked item. Counts add to earlier ones, so repeated calls outside
     * saveCartItemNum keep raising them.
     */
    public synchronized void cachePromotionCommodity(List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> items) {
        if (null == items) return;
        if (null == promotionCommodityMap) {
            promotionCommodityMap = new ConcurrentHashMap<>();
        }
        if (null == promotionCommodityNum) {
            promotionCommodityNum = new HashMap<>();
        }
        HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean> lowerReachCommodity = null;
        for (ShoppingCartBean.ValidPartitionBean.CartItemsBean itemsBean : items) {
            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean> promotionInfos = itemsBean.getPromotionInfos();
            if (null != promotionInfos) {
                for (ShoppingCartBean.ValidPartitionBean.CartItemsBean.PromotionInfosBean promotionInfosBean : promotionInfos) {
                    if (promotionInfosBean.getPromotionType() == 6) {
                        String promotionId = promotionInfosBean.getPromotionId();
                        if (!TextUtils.isEmpty(promotionId)) {
                            try {
                                //缓存活动商品
                                if (promotionCommodityNum.containsKey(promotionId)) {
                                    int count = promotionCommodityNum.get(promotionId) + 1;
                                    promotionCommodityNum.put(promotionId, count);
                                } else {
                                    promotionCommodityNum.put(promotionId, 1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (itemsBean.isChecked()) {
                                if (promotionCommodityMap.containsKey(promotionId)) {
                                    lowerReachCommodity = promotionCommodityMap.get(promotionId);
                                    if (null == lowerReachCommodity) {
                                        lowerReachCommodity = new HashMap<>();
                                    }
                                } else {
                                    lowerReachCommodity = new HashMap<>();
                                }
                                // A bean already recorded for this store commodity id is kept; a
                                // later bean with the same id does not replace it.
                                if (!lowerReachCommodity.containsKey(itemsBean.getStoreCommodityId())) {
                                    lowerReachCommodity.put(itemsBean.getStoreCommodityId(), itemsBean);
                                    promotionCommodityMap.put(promotionId, lowerReachCommodity);
                                }
                            } else {
                                if (promotionCommodityMap.containsKey(promotionId)) {
                                    lowerReachCommodity = promotionCommodityMap.get(promotionId);
                                    if (null != lowerReachCommodity && lowerReachCommodity.containsKey(itemsBean.getStoreCommodityId())) {
                                        lowerReachCommodity.remove(itemsBean.getStoreCommodityId());
                                        promotionCommodityMap.put(promotionId, lowerReachCommodity);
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
     * Returns the stored inner map when there is one, otherwise a new empty map, so the result is
     * never null.
     */
    public HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean> getPromotionCommodities(String promotionId) {
        HashMap<Integer, ShoppingCartBean.ValidPartitionBean.CartItemsBean> promotionItems = null;
        if (null != promotionCommodityMap) {
            promotionItems = promotionCommodityMap.get(promotionId);
        }
        if (null == promotionItems) {
            promotionItems = new HashMap<>();
        }
        return promotionItems;
    }

    /**
     * Gives 0 when the promotion never appeared or no refresh has run.
     */
    public synchronized int getPromotionCommoditiesNum(String promotionId) {
        return null != promotionCommodityNum && null != promotionCommodityNum.get(promotionId) ? promotionCommodityNum.get(promotionId) : 0;
    }
}
