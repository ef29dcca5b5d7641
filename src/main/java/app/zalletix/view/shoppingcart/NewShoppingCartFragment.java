/*
 * Shows the current store's shopping cart and lets the user check items, change quantities, delete
 * items and go to checkout, with the check marks held only on the client. loadCart fetches the
 * list, carries over earlier check marks by cart id and calls showItems. showItems refreshes the
 * list, the empty view and the bottom bar, and through updateTotal the total, the select-all box
 * and the settle button. Quantity and delete requests change the local item only after the server
 * call succeeds, then post sticky cart-changed events. The fragment stays registered on EventBus
 * from onCreate to onDestroy and reloads on tab-click or resume events.
 */
package app.zalletix.view.shoppingcart;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.center.CenterNavigator;
import app.zalletix.core.AppSession;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.shoppingcart.event.CartChangedEvent;

/**
 * 购物车页（主页的购物车 tab，也由 ShoppingCartActivity 单独打开）：列出当前门店购物车里的商品，
 * 可勾选、改数量、删除；底部显示勾选商品的合计，"去结算"把勾选的购物车 id 交给下单页。
 * 购物车有变化时发出粘性的 CartChangedEvent，主页和商品详情据此刷新购物车数量。
 * 点击购物车 tab（CartTabClickEvent）或主页回到前台（CartResumeEvent）时，页面可见才重新加载。
 */
public class NewShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Optional argument keys; a missing or empty business or store id falls back to the session
     * value and StoreUtils.
     */
    public static final String EXTRA_BUSINESS_ID = "businessId";
    public static final String EXTRA_STORE_ID = "storeId";
    public static final String EXTRA_SORT_TYPE = "sortType";

    /**
     * Server method names for the cart list, the quantity update and the delete.
     */
    static final String METHOD_CART_LIST = "getShoppingCartList";
    static final String METHOD_CART_NUM_UPDATE = "updateShoppingCartNum";
    static final String METHOD_CART_DELETE = "deleteShoppingCart";

    /**
     * Always two decimals, e.g. 12.5 shows as 12.50.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");
    /**
     * Backing list of the adapter; every screen update and the checkout read from it.
     */
    private final List<CartItem> items = new ArrayList<>();
    private CartAdapter adapter;

    private ListView listView;
    private View emptyView;
    private View bottomBar;
    private CheckBox selectAllCb;
    private TextView totalTv;
    private TextView settleTv;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_new_shopping_cart, false, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate rather than with the view, so events can arrive while the view is
        // gone; each handler checks view for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        super.initView();
        listView = (ListView) findViewById(R.id.shopping_cart_lv);
        emptyView = findViewById(R.id.shopping_cart_empty_ll);
        bottomBar = findViewById(R.id.shopping_cart_bottom_ll);
        selectAllCb = (CheckBox) findViewById(R.id.shopping_cart_select_all_cb);
        totalTv = (TextView) findViewById(R.id.shopping_cart_total_tv);
        settleTv = (TextView) findViewById(R.id.shopping_cart_settle_tv);
        adapter = new CartAdapter();
        listView.setAdapter(adapter);
        selectAllCb.setOnClickListener(this);
        settleTv.setOnClickListener(this);
        // Go-shopping button, shown for an empty cart.
        findViewById(R.id.shopping_cart_go_shopping_tv).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        loadCart();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the same way as the first load.
        loadCart();
    }

    private String businessId() {
        Bundle args = getArguments();
        // An empty string argument counts as missing.
        if (args != null && !TextUtils.isEmpty(args.getString(EXTRA_BUSINESS_ID))) {
            return args.getString(EXTRA_BUSINESS_ID);
        }
        return AppSession.getBusinessId();
    }

    private String storeId() {
        Bundle args = getArguments();
        if (args != null && !TextUtils.isEmpty(args.getString(EXTRA_STORE_ID))) {
            return args.getString(EXTRA_STORE_ID);
        }
        return String.valueOf(StoreUtils.getStoreId(getActivity()));
    }

    private Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("BusinessId", businessId());
        params.put("StoreId", storeId());
        return params;
    }

    /** 取购物车列表：Result 的 cartList 为购物车商品数组 */
    private void loadCart() {
        // When logged out, the cart is cleared locally and shown as empty without any request.
        if (!AppSession.isLogin()) {
            items.clear();
            showItems();
            return;
        }
        Map<String, String> params = baseParams();
        Bundle args = getArguments();
        // SortType defaults to 0 when there are no arguments or no sort type.
        params.put("SortType", String.valueOf(args == null ? 0 : args.getInt(EXTRA_SORT_TYPE, 0)));
        ApiManager.getInstance().get(METHOD_CART_LIST, params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The view may be gone by the time the reply arrives; then nothing is touched.
                if (view == null) {
                    return;
                }
                List<CartItem> list = new JsonParser<CartItem>().parseList(response.optString("cartList"), CartItem.class);
                // 重新加载时保留原来的勾选
                Map<String, Boolean> checked = new HashMap<>();
                for (CartItem old : items) {
                    checked.put(old.cartId, old.checked);
                }
                for (CartItem item : list) {
                    Boolean was = checked.get(item.cartId);
                    // Items not seen before start checked and known ones keep their mark, e.g. a
                    // new cart id gives true while an old unchecked one stays false.
                    item.checked = was == null || was;
                }
                items.clear();
                items.addAll(list);
                showItems();
            }

            @Override
            public void onError(int errorCode) {
                // On failure the list is redrawn from the items already held.
                if (view != null) {
                    showItems();
                }
            }
        });
    }

    private void showItems() {
        // The list refresh comes first; then the empty view, the list and the bottom bar all
        // follow whether items is empty.
        adapter.notifyDataSetChanged();
        boolean empty = items.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        listView.setVisibility(empty ? View.GONE : View.VISIBLE);
        bottomBar.setVisibility(empty ? View.GONE : View.VISIBLE);
        updateTotal();
    }

    private void updateTotal() {
        double total = 0;
        int count = 0;
        // Select-all starts true only when there are items; any unchecked item turns it off.
        boolean all = !items.isEmpty();
        for (CartItem item : items) {
            if (item.checked) {
                // Only checked items count, e.g. 2 × 9.90 and 1 × 5.00 checked give 24.80 and a
                // count of 3 pieces.
                total += item.price * item.num;
                count += item.num;
            } else {
                all = false;
            }
        }
        selectAllCb.setChecked(all);
        totalTv.setText("合计：¥" + priceFormat.format(total));
        settleTv.setText(count > 0 ? "去结算(" + count + ")" : "去结算");
        // Settle is disabled while nothing is checked.
        settleTv.setEnabled(count > 0);
    }

    private void changeNum(final CartItem item, final int num) {
        // Quantity never drops below 1 from here; minus at 1 does nothing, and removing an item
        // goes through delete instead.
        if (num < 1) {
            return;
        }
        Map<String, String> params = baseParams();
        params.put("CartId", item.cartId);
        params.put("Num", String.valueOf(num));
        ApiManager.getInstance().post(METHOD_CART_NUM_UPDATE, params, new HttpCallback(this, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The local quantity changes only after the server accepts it.
                item.num = num;
                showItems();
                notifyCartChanged();
            }
        });
    }

    private void delete(final CartItem item) {
        Map<String, String> params = baseParams();
        // CartIds carries this one item's id.
        params.put("CartIds", item.cartId);
        ApiManager.getInstance().post(METHOD_CART_DELETE, params, new HttpCallback(this, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Removes the same object the row was bound to.
                items.remove(item);
                showItems();
                notifyCartChanged();
            }
        });
    }

    private void notifyCartChanged() {
        // Posts two sticky cart-changed events of different classes, the nested ShoppingCartEvents
        // one and the one from the event package, so subscribers of either type learn of the
        // change.
        EventBus.getDefault().postSticky(new ShoppingCartEvents().new CartChangedEvent(true));
        EventBus.getDefault().postSticky(new CartChangedEvent(true));
    }

    private void settle() {
        // Joins checked cart ids with commas, e.g. ids 11 and 13 give "11,13".
        StringBuilder cartIds = new StringBuilder();
        for (CartItem item : items) {
            if (item.checked) {
                if (cartIds.length() > 0) {
                    cartIds.append(',');
                }
                cartIds.append(item.cartId);
            }
        }
        // Nothing checked shows a toast and stays on the page.
        if (cartIds.length() == 0) {
            ToastUtils.show(getActivity(), "请选择要结算的商品");
            return;
        }
        // Checkout receives a query-style string, e.g. "cartIds=11,13&storeId=5".
        CenterNavigator.startConfirmOrder(getActivity(), "cartIds=" + cartIds + "&storeId=" + storeId());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.shopping_cart_select_all_cb) {
            // The box already holds its new state when the click arrives; that state is copied to
            // every item.
            boolean check = selectAllCb.isChecked();
            for (CartItem item : items) {
                item.checked = check;
            }
            showItems();
        } else if (id == R.id.shopping_cart_settle_tv) {
            settle();
        } else if (id == R.id.shopping_cart_go_shopping_tv) {
            // Asks for tab 0 through a sticky event; when hosted by ShoppingCartActivity, that
            // activity also closes.
            EventBus.getDefault().postSticky(new ShoppingCartEvents().new CartTabSwitchEvent(0));
            if (getActivity() instanceof ShoppingCartActivity) {
                getActivity().finish();
            }
        }
    }

    private boolean isShown() {
        // Visible means the view exists and the fragment is added, not hidden and resumed.
        return view != null && isAdded() && !isHidden() && isResumed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShoppingCartEvents.CartTabClickEvent event) {
        // Removed at once so the sticky event isn't delivered again on a later registration.
        EventBus.getDefault().removeStickyEvent(event);
        // forceLoad reloads even when the page is not visible, though a view is still required.
        if (view != null && (event.forceLoad || isShown())) {
            loadCart();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ShoppingCartEvents.CartResumeEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (view != null && (event.forceLoad || isShown())) {
            loadCart();
        }
    }

    /** 购物车里的一件商品 */
    public static class CartItem {
        /**
         * cartId is bound by an explicit JSON field name.
         */
        @JSONField(name = "cartId")
        public String cartId;
        public String localItemId;
        public String title;
        public String picUrl;
        public String skuName;
        public double price;
        public int num;
        public int storeId;
        /**
         * Client-only state kept out of JSON parsing and output; parsed items start checked until
         * loadCart applies earlier marks.
         */
        @JSONField(serialize = false, deserialize = false)
        public boolean checked = true;
    }

    private class CartAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CartItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopping_cart, parent, false);
            }
            final CartItem item = getItem(position);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.item_cart_cb);
            ImageView picIv = (ImageView) convertView.findViewById(R.id.item_cart_pic_iv);
            TextView titleTv = (TextView) convertView.findViewById(R.id.item_cart_title_tv);
            TextView skuTv = (TextView) convertView.findViewById(R.id.item_cart_sku_tv);
            TextView priceTv = (TextView) convertView.findViewById(R.id.item_cart_price_tv);
            TextView numTv = (TextView) convertView.findViewById(R.id.item_cart_num_tv);

            // A listener is set on each bind, replacing the recycled row's old one so it acts on
            // this row's item.
            checkBox.setChecked(item.checked);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox updates its item and the totals without a full list refresh.
                    item.checked = ((CheckBox) v).isChecked();
                    updateTotal();
                }
            });
            ImageLoader.getInstance().displayImage(item.picUrl, R.drawable.list_loading_goods2, picIv);
            titleTv.setText(item.title == null ? "" : item.title);
            skuTv.setText(item.skuName == null ? "" : item.skuName);
            priceTv.setText("¥" + priceFormat.format(item.price));
            numTv.setText(String.valueOf(item.num));
            // Minus and plus ask the server for num - 1 and num + 1; the row redraws only after
            // success.
            convertView.findViewById(R.id.item_cart_minus_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(item, item.num - 1);
                }
            });
            convertView.findViewById(R.id.item_cart_plus_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeNum(item, item.num + 1);
                }
            });
            convertView.findViewById(R.id.item_cart_delete_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    delete(item);
                }
            });
            picIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-zero storeId on the item is used, otherwise the page's store.
                    CenterNavigator.startGoodsDetail(getActivity(), item.localItemId,
                            item.storeId != 0 ? String.valueOf(item.storeId) : storeId());
                }
            });
            return convertView;
        }
    }
}
