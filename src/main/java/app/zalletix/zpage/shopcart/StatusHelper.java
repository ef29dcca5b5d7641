package app.zalletix.zpage.shopcart;

import app.zalletix.entity.resulte.ShoppingCartBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车勾选状态：按购物车条目id记住用户在本地勾选或取消的结果，使购物车重新加载后各行保持原来的勾选。
 * An item the user has not touched yet takes the server's checked flag. The state lives for the
 * process; it is cleared when the cart page stops being visible and on logout.
 */
public class StatusHelper {

    private static volatile StatusHelper instance;

    private final Map<String, Boolean> statusMap = new HashMap<>();

    private StatusHelper() {
    }

    public static StatusHelper getInstance() {
        if (instance == null) {
            synchronized (StatusHelper.class) {
                if (instance == null) {
                    instance = new StatusHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Records the checked state of one cart item.
     */
    public synchronized void put(String itemId, boolean checked) {
        if (itemId == null) {
            return;
        }
        statusMap.put(itemId, checked);
    }

    /**
     * Records a change of state made on a row already shown (same as put).
     */
    public synchronized void update(String itemId, boolean checked) {
        put(itemId, checked);
    }

    /**
     * The remembered state of an item, or null when the user has not touched it.
     */
    public synchronized Boolean get(String itemId) {
        return itemId == null ? null : statusMap.get(itemId);
    }

    public synchronized void clear() {
        statusMap.clear();
    }

    /**
     * Sets each row's page check state: the remembered state when there is one, otherwise the
     * server's checked flag of this load (not remembered: a row the user has not touched follows the
     * server, which unticks an exchange line below its threshold). Only commodity rows (itemType 1) and
     * combination rows (itemType 2, keyed by their first member's itemId) are selectable; the ids of
     * checked ones are put into selectMap.
     *
     * @return the same list, for chaining
     */
    public synchronized List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> dealData(
            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> list, Map<String, Boolean> selectMap) {
        if (list == null) {
            return null;
        }
        for (ShoppingCartBean.ValidPartitionBean.CartItemsBean bean : list) {
            if (bean == null || (bean.getItemType() != 1 && bean.getItemType() != 2)) {
                continue;
            }
            Boolean remembered = statusMap.get(bean.getItemId());
            boolean checked = remembered != null ? remembered : bean.isChecked();
            bean.setCheck(checked);
            if (selectMap != null && bean.getItemId() != null) {
                if (checked) {
                    selectMap.put(bean.getItemId(), true);
                } else {
                    selectMap.remove(bean.getItemId());
                }
            }
        }
        return list;
    }

    /**
     * dealData without collecting the selected ids.
     */
    public List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> dealData(
            List<ShoppingCartBean.ValidPartitionBean.CartItemsBean> list) {
        return dealData(list, null);
    }
}
