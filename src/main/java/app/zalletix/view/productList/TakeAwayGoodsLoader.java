/*
 * Handles the add-to-cart, plus and minus buttons on take-away goods rows. It reads the row
 * position from the clicked view, works out the new quantity and posts it with
 * updateTakeAwayCartNum. On success it writes the quantity into the item and refreshes the list.
 * load must be called to register this object as the adapter's action listener; until then clicks
 * don't reach it.
 */
package app.zalletix.view.productList;

import android.app.Activity;
import android.view.View;

import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.productList.TakeAwayGoodsBean;
import app.zalletix.utils.LoginChecker;

/**
 * 外卖商品列表的加购操作：load 后，行上的"加入购物车"、"+"、"-"按钮改外卖购物车里这件商品的数量
 * （updateTakeAwayCartNum，成功后更新行上的数量）；数量不超过库存。未登录时先去登录。
 */
public class TakeAwayGoodsLoader implements View.OnClickListener {

    /**
     * Server method that sets one item's take-away cart quantity to the absolute Num sent.
     */
    static final String METHOD_UPDATE_TAKE_AWAY_CART = "updateTakeAwayCartNum";

    private final Activity activity;
    private final TakeAwayGoodsAdapter adapter;
    private final String storeId;

    public TakeAwayGoodsLoader(Activity activity, TakeAwayGoodsAdapter adapter, String storeId) {
        this.activity = activity;
        this.adapter = adapter;
        this.storeId = storeId;
    }

    public void load() {
        adapter.setTakeAwayGoodsActionListener(this);
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag(R.id.tag_position);
        // Views without an Integer position tag are ignored, and a false result from
        // LoginChecker.checkLogin also ends the click.
        if (!(tag instanceof Integer) || !LoginChecker.checkLogin(activity)) {
            return;
        }
        final TakeAwayGoodsBean goods = adapter.getItem((Integer) tag);
        if (goods == null) {
            return;
        }
        // The remove button lowers the quantity by one; any other tagged button, including add to
        // cart, raises it by one, e.g. itemNum 0 becomes 1.
        final int num = v.getId() == R.id.item_take_away_goods_num_remove_iv ? goods.getItemNum() - 1 : goods.getItemNum() + 1;
        // Stops below zero and, when storeCount is positive, above the stock: with storeCount 5
        // and itemNum 5 a plus press is dropped, while storeCount 0 or less sets no upper limit
        // here.
        if (num < 0 || (goods.getStoreCount() > 0 && num > goods.getStoreCount())) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("StoreId", storeId);
        params.put("LocalItemId", goods.getLocalItemId());
        params.put("Num", String.valueOf(num));
        ApiManager.getInstance().post(METHOD_UPDATE_TAKE_AWAY_CART, params, new HttpCallback(activity, true, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The local quantity changes only after the server accepts it, so a failed call
                // leaves the row as it was.
                goods.setItemNum(num);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
