/*
 * Shows one coupon's claim records as a paged list. The shared paged-list base is given the title,
 * request method and response key. This screen adds the coupon's record id to the request, and
 * each returned item fills one row with avatar, nickname and claim time.
 */
package app.zalletix.view.coupon;

import org.json.JSONObject;

import java.util.Map;

import app.zalletix.view.SimplePagedListActivity;

/**
 * 福利券的领取记录：按页列出领取了这张券（extra couponId，为券的记录 id）的好友（头像、昵称、领取时间）。
 */
public class FuVoucherReceiveDetailActivity extends SimplePagedListActivity {

    static final String METHOD_COUPON_RECEIVE_LIST = "getCouponReceiveList";

    @Override
    protected String pageTitle() {
        return "领取详情";
    }

    @Override
    protected String listMethod() {
        return METHOD_COUPON_RECEIVE_LIST;
    }

    @Override
    protected String listKey() {
        return "receiveList";
    }

    @Override
    protected Map<String, String> listParams() {
        Map<String, String> params = super.listParams();
        // A missing couponId extra becomes 0, so the request is still sent, with RecordId "0".
        params.put("RecordId", String.valueOf(getIntent().getIntExtra("couponId", 0)));
        return params;
    }

    @Override
    protected void bindRow(RowViews row, JSONObject item) {
        row.setImage(item.optString("logoUrl"));
        row.titleTv.setText(item.optString("nick"));
        row.subTv.setText(item.optString("receiveTime"));
    }
}
