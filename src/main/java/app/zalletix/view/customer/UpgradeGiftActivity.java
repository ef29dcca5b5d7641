/*
 * Upgrade gift list. initData uses the gift JSON in EXTRA_GIFT_DATA when it is not empty.
 * Otherwise it requests getUpgradeGift with the session customer id and the EXTRA_VIP_LEVEL extra.
 * Both routes parse a GiftListBean and pass it to show. show clears the container and writes the
 * congratulation line with the bean's level. It then inflates one row per gift, showing the image,
 * the summary and a type label.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.u1city.androidframe.common.image.ImageLoader;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;
import com.u1city.module.net.JsonParser;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;
import app.zalletix.model.javabean.customer.GiftBean;
import app.zalletix.model.javabean.customer.GiftListBean;

/**
 * 升级礼包：列出升到某等级得到的礼包（图片和说明；类型 1 为优惠券，0 为积分）。
 * 礼包数据由上一页带来（EXTRA_GIFT_DATA），没有时按 EXTRA_VIP_LEVEL 向 getUpgradeGift 查询。
 */
public class UpgradeGiftActivity extends BaseActivity {

    /**
     * Holds the JSON text of a GiftListBean, as passed by MyPrivilegeActivity.showGift.
     */
    public static final String EXTRA_GIFT_DATA = "EXTRA_GIFT_DATA";
    /**
     * Read only when no gift data was passed; without it the request sends VipLevel 0.
     */
    public static final String EXTRA_VIP_LEVEL = "EXTRA_VIP_LEVEL";
    static final String METHOD_UPGRADE_GIFT = "getUpgradeGift";

    private LinearLayout giftContainer;
    private TextView levelTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_upgrade_gift, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("升级礼包");
        findViewById(R.id.ibt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAnimation();
            }
        });
        giftContainer = (LinearLayout) findViewById(R.id.upgrade_gift_container_ll);
        levelTv = (TextView) findViewById(R.id.upgrade_gift_level_tv);
    }

    @Override
    public void initData() {
        super.initData();
        String data = getIntent().getStringExtra(EXTRA_GIFT_DATA);
        // TextUtils.isEmpty treats both a missing extra and an empty string as no data.
        if (!TextUtils.isEmpty(data)) {
            show(new JsonParser<GiftListBean>().parse(data, GiftListBean.class));
            // Returning here means no request is made when the data came with the intent.
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("VipLevel", String.valueOf(getIntent().getIntExtra(EXTRA_VIP_LEVEL, 0)));
        ApiManager.getInstance().get(METHOD_UPGRADE_GIFT, params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                show(new JsonParser<GiftListBean>().parse(response.getResult(), GiftListBean.class));
            }
        });
    }

    private void show(GiftListBean bean) {
        // Cleared first so a second call does not append duplicate rows; a null bean leaves the
        // list empty and the level text unchanged.
        giftContainer.removeAllViews();
        if (bean == null) {
            return;
        }
        levelTv.setText("恭喜升级至Lv" + bean.getCurrentVIPLevel());
        GiftBean[] gifts = bean.getPackageList();
        // A null package list leaves no rows but keeps the level line just set.
        if (gifts == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        for (GiftBean gift : gifts) {
            // Inflated against giftContainer for its layout params but attached only by the
            // addView below; gift type 1 is labelled 优惠券 and any other value 积分.
            View row = inflater.inflate(R.layout.item_simple_row, giftContainer, false);
            ImageView iv = (ImageView) row.findViewById(R.id.item_simple_row_iv);
            ImageLoader.getInstance().displayImage(gift.getPicUrl(), R.drawable.ic_default_square, iv);
            ((TextView) row.findViewById(R.id.item_simple_row_title_tv)).setText(gift.getSummary());
            ((TextView) row.findViewById(R.id.item_simple_row_sub_tv)).setText(gift.getType() == 1 ? "优惠券" : "积分");
            giftContainer.addView(row);
        }
    }
}
