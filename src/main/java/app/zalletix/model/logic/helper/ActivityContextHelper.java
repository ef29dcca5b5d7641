/*
 * Gathers helpers for older screens: finding the hosting Activity behind a wrapped Context,
 * opening the store page, passing scan results to ScanCodeModelWork, and loading the cart count
 * into a badge. The static methods keep no state. unwrap builds on getActivity, and the int
 * overload of openStoreDetail ends in the String one. loadShoppingCartNum is an instance method
 * that sends an asynchronous request and updates the badge from its callback through parseNum and
 * showNum.
 */
package app.zalletix.model.logic.helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.modelWork.scan.ScanCodeModelWork;
import app.zalletix.view.found.SubbranchInfoActivity;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧版页面共用的几件事：从 View / Adapter 拿到的 Context 里找出所在的 Activity，打开门店页，
 * 处理扫码结果，取购物车数量显示在角标上。
 * <p>
 * 门店页为 SubbranchInfoActivity（extra "storeId"，文字）。购物车数量走旧接口
 * {@link #METHOD_CART_NUM}（CustomerId、BusinessId、StoreId），Result.cartNum 为件数。
 */
public class ActivityContextHelper {

    /** 购物车件数的接口名 */
    public static final String METHOD_CART_NUM = "getShoppingCartNum";
    /** 角标最多显示到 99，再多显示 99+ */
    private static final int MAX_BADGE_NUM = 99;

    // ---- Context ----

    /** context 所在的 Activity（沿 ContextWrapper 向里找），找不到时为 null */
    public static Activity getActivity(Context context) {
        // Walks the ContextWrapper chain inward. It stops with null on a non-wrapper, on a null
        // base, or on a wrapper whose base is itself, which would otherwise loop forever. A
        // ContextThemeWrapper around an Activity resolves to that Activity.
        Context c = context;
        while (c != null) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            if (!(c instanceof ContextWrapper)) {
                break;
            }
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == c) {
                break;
            }
            c = base;
        }
        return null;
    }

    /** context 所在的 Activity；不在 Activity 里时原样返回 context */
    public static Context unwrap(Context context) {
        Activity activity = getActivity(context);
        return activity != null ? activity : context;
    }

    // ---- 门店 ----

    /** 打开门店页 */
    public static void openStoreDetail(Context context, String storeId) {
        // Null, blank or whitespace-only ids are ignored. Otherwise the trimmed id is sent, so "
        // 12 " opens store "12".
        if (context == null || storeId == null || storeId.trim().length() == 0) {
            return;
        }
        Context c = unwrap(context);
        Intent intent = new Intent(c, SubbranchInfoActivity.class);
        intent.putExtra("storeId", storeId.trim());
        // Android requires FLAG_ACTIVITY_NEW_TASK when an Activity is started from a context that
        // is not an Activity, such as the application context.
        if (!(c instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // BaseActivity pages go through their own two-argument startActivity, and any other
        // context uses the platform call.
        if (c instanceof BaseActivity) {
            ((BaseActivity) c).startActivity(intent, false);
        } else {
            c.startActivity(intent);
        }
    }

    /** 打开门店页；storeId 不大于 0 时不打开 */
    public static void openStoreDetail(Context context, int storeId) {
        // 0 and negative ids count as no store, so openStoreDetail(ctx, 0) does nothing, while 25
        // is passed on as "25".
        if (storeId > 0) {
            openStoreDetail(context, String.valueOf(storeId));
        }
    }

    // ---- 扫码 ----

    /** 扫码页带回的结果：交给 ScanCodeModelWork 处理 */
    public static void handleScanResult(Activity activity, String scanResult) {
        if (activity == null) {
            return;
        }
        // Creates a fresh ScanCodeModelWork bound to this activity each time, so no earlier page
        // is kept.
        ScanCodeModelWork.getInstance(activity).handleCode(scanResult);
    }

    // ---- 购物车数量 ----

    /**
     * 取当前门店购物车的件数显示在 badge 上：有件数时显示（超过 99 显示 99+），没有时隐藏；
     * 请求失败时 badge 保持不变。未登录不请求。
     */
    public void loadShoppingCartNum(Activity activity, final TextView badge, int businessId, int storeId) {
        // Returns before building the request when logged out, so the badge keeps whatever state
        // it already had.
        if (activity == null || badge == null || !AppSession.isLogin()) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("BusinessId", String.valueOf(businessId));
        params.put("StoreId", String.valueOf(storeId));
        // The callback runs after the request returns, so the badge is captured as a final
        // reference to be updated then. Only onSuccess is overridden.
        ApiManager.getInstance().get(METHOD_CART_NUM, params, new HttpCallback(activity, false, false) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                showNum(badge, parseNum(response.optString("cartNum")));
            }
        });
    }

    /**
     * Parses through double so that decimal text works: "3" and "3.0" give 3, and "2.7" truncates
     * to 2. Text that is not a number gives 0, which hides the badge.
     */
    private static int parseNum(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * For example, 5 shows "5", 99 shows "99" and 150 shows "99+". Zero or a negative count sets
     * the badge to GONE, so it takes no layout space.
     */
    private static void showNum(TextView badge, int num) {
        if (num > 0) {
            badge.setText(num > MAX_BADGE_NUM ? MAX_BADGE_NUM + "+" : String.valueOf(num));
            badge.setVisibility(View.VISIBLE);
        } else {
            badge.setVisibility(View.GONE);
        }
    }
}
