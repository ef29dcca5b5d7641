/*
 * Lists the current store's welfare coupons through the paged-list base and lets the customer
 * claim one by tapping it. The tap posts receiveCoupon with the customer, coupon and store ids,
 * and on success shows a toast and calls getData(true).
 */
package app.zalletix.view.coupon;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.utils.StoreUtils;
import app.zalletix.view.SimplePagedListActivity;

/**
 * 抢福利：按页列出导购发放、可以领取的福利券（名称、面额、剩余张数），点一张向 receiveCoupon 领取。
 */
public class RobWelfareActivity extends SimplePagedListActivity {

    static final String METHOD_WELFARE_LIST = "getWelfareCouponList";
    static final String METHOD_RECEIVE_COUPON = "receiveCoupon";

    @Override
    protected String pageTitle() {
        return "抢福利";
    }

    @Override
    protected String listMethod() {
        return METHOD_WELFARE_LIST;
    }

    @Override
    protected String listKey() {
        return "couponList";
    }

    @Override
    protected String emptyText() {
        return "暂时没有福利";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        // The store id comes from StoreUtils both here and in the claim request, so the list and
        // the claim refer to the same store.
        params.put("StoreId", String.valueOf(StoreUtils.getStoreId(this)));
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.titleTv.setText(item.optString("couponName"));
        // A missing surplusNum shows as "剩余0张".
        row.subTv.setText("剩余" + item.optString("surplusNum", "0") + "张");
        row.rightTv.setText("¥" + item.optString("couponValue"));
    }

    @Override
    protected void onRowClick(JSONObject item) {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("CouponId", item.optString("couponId"));
        params.put("StoreId", String.valueOf(StoreUtils.getStoreId(this)));
        // Only onSuccess is overridden here; after the toast, getData(true) is called so the list,
        // with its remaining counts, is loaded again.
        ApiManager.getInstance().post(METHOD_RECEIVE_COUPON, params, new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtils.show(RobWelfareActivity.this, "领取成功，可在我的优惠券中查看");
                getData(true);
            }
        });
    }
}
