/*
 * Bottom sheet listing a product's coupons in two parts: coupons the user can claim, each with a
 * claim button, and coupons shown for information only. setCouponListData stores the product and
 * store ids and has fill rebuild both containers. Tapping claim posts receiveCoupon with the
 * customer, coupon, product and store ids, and on success that row's button becomes a disabled
 * "已领取". The second part and its title are hidden when its list is null or empty.
 */
package app.zalletix.view.productDetail;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.coupon.CashCouponBean;

/**
 * 商品详情的优惠券列表（底部弹出）：上面是可领取的券（点"领取"向 receiveCoupon 领券，领到后按钮变为"已领取"），
 * 下面是不可领的券（只显示）。
 */
public class ProDetailCouponListDialog extends Dialog {

    /**
     * Method name passed to ApiManager.post when a coupon is claimed.
     */
    static final String METHOD_RECEIVE_COUPON = "receiveCoupon";

    private final Activity activity;
    private final LinearLayout availableLl;
    private final LinearLayout unavailableLl;
    private final TextView unavailableTitleTv;
    /**
     * Set by setCouponListData and read only when claim is tapped, so a claim uses the ids from
     * the most recent call.
     */
    private String proId;
    private String storeId;

    /**
     * layoutResId lets the caller pick the layout, but it must contain every id looked up below,
     * or the lookups return null and later calls on those views fail.
     */
    public ProDetailCouponListDialog(Activity activity, int layoutResId) {
        super(activity, R.style.dialog_bottom);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResId);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        availableLl = (LinearLayout) findViewById(R.id.dialog_coupon_list_available_ll);
        unavailableLl = (LinearLayout) findViewById(R.id.dialog_coupon_list_unavailable_ll);
        unavailableTitleTv = (TextView) findViewById(R.id.dialog_coupon_list_unavailable_title_tv);
        findViewById(R.id.dialog_coupon_list_close_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setCouponListData(List<CashCouponBean> available, List<CashCouponBean> unavailable, String proId, String storeId) {
        this.proId = proId;
        this.storeId = storeId;
        fill(availableLl, available, true);
        fill(unavailableLl, unavailable, false);
        // Only the second part is hidden when empty; the first container stays visible even with
        // no rows.
        boolean hasUnavailable = unavailable != null && !unavailable.isEmpty();
        unavailableTitleTv.setVisibility(hasUnavailable ? View.VISIBLE : View.GONE);
        unavailableLl.setVisibility(hasUnavailable ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds the container from scratch on every call; a null list leaves it empty.
     */
    private void fill(LinearLayout container, List<CashCouponBean> coupons, boolean canReceive) {
        container.removeAllViews();
        if (coupons == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (final CashCouponBean coupon : coupons) {
            // Coupon type 1 shows ¥ plus the value truncated by the int cast (9.9 shows ¥9); other
            // types show the coupon title. The name falls back to the title when it is null.
            View row = inflater.inflate(R.layout.item_pro_detail_coupon, container, false);
            ((TextView) row.findViewById(R.id.item_pro_coupon_value_tv)).setText(
                    coupon.getCouponType() == 1 ? "¥" + (int) coupon.getCouponValue() : coupon.getCouponTitle());
            ((TextView) row.findViewById(R.id.item_pro_coupon_name_tv)).setText(
                    coupon.getCouponName() == null ? coupon.getCouponTitle() : coupon.getCouponName());
            final TextView receiveTv = (TextView) row.findViewById(R.id.item_pro_coupon_receive_tv);
            // Rows in the second part still get a listener, but the button is GONE so it cannot be
            // tapped.
            receiveTv.setVisibility(canReceive ? View.VISIBLE : View.GONE);
            receiveTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    receive(coupon, receiveTv);
                }
            });
            container.addView(row);
        }
    }

    private void receive(CashCouponBean coupon, final TextView receiveTv) {
        Map<String, String> params = new HashMap<>();
        // The customer id comes from the session, and empty strings stand in for missing product
        // or store ids so no parameter value is null.
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("CouponId", coupon.getCouponId());
        params.put("LocalItemId", proId == null ? "" : proId);
        params.put("StoreId", storeId == null ? "" : storeId);
        ApiManager.getInstance().post(METHOD_RECEIVE_COUPON, params, new HttpCallback(activity, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtils.show(activity, "领取成功");
                // Only a successful claim changes the button, so after a failure it stays enabled
                // and can be tapped again.
                receiveTv.setText("已领取");
                // Disabling the button stops a second claim from this row; the state lasts until
                // fill rebuilds the rows.
                receiveTv.setEnabled(false);
            }
        });
    }
}
