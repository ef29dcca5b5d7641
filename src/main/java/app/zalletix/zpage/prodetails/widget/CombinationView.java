/*
 * Shows one discount package of a product on the product page, with a link to all of its packages.
 * initMenu rebuilds the section on every call. It counts the packages that have goods and chooses
 * the one to show. It then fills the shared package layout through
 * SingleDiscountPackageAdapter.bindPackage, with fromGoodsDetail set to true. The link's text
 * depends on the count, and tapping it logs the click and opens the package page for this product.
 */
package app.zalletix.zpage.prodetails.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.entity.GroupCommodityEntity;
import app.zalletix.zpage.prodetails.CombinationActivity;
import app.zalletix.zpage.prodetails.adapter.SingleDiscountPackageAdapter;

import com.buried.point.BPSDK;

/**
 * 钜惠套餐 on the product page: one discount package the product is in (its price, saving and
 * goods), and "查看全部" to all packages of the product when there are more.
 */
public class CombinationView extends FrameLayout {

    private final LinearLayout llPackage;
    private final TextView tvMore;

    public CombinationView(Context context) {
        this(context, null);
    }

    public CombinationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_combination_view, this, true);
        llPackage = findViewById(R.id.ll_package);
        tvMore = findViewById(R.id.tv_package_more);
    }

    /**
     * @param index       the package shown (-1: the first with goods)
     * @param commodityId the product, for the page of all its packages
     */
    public void initMenu(Activity activity, GroupCommodityEntity entity, int index, String commodityId) {
        // Clearing first keeps repeated calls from stacking package views; empty input leaves the
        // section empty.
        llPackage.removeAllViews();
        if (entity == null || entity.getList().isEmpty()) {
            return;
        }
        GroupCommodityEntity.DatumListBean shown = null;
        int withGoods = 0;
        // Every package with goods is counted, but only the first match is shown. index is
        // compared with the position in the full list, not among packages with goods.
        for (int i = 0; i < entity.getList().size(); i++) {
            GroupCommodityEntity.DatumListBean bean = entity.getList().get(i);
            if (bean.getSubCommodityList() == null || bean.getSubCommodityList().isEmpty()) {
                continue;
            }
            withGoods++;
            // With [A empty, B with goods, C with goods], index -1 shows B and index 2 shows C.
            // Index 0 names A, which has no goods, so nothing is shown.
            if (shown == null && (index < 0 || index == i)) {
                shown = bean;
            }
        }
        // No matching package returns with the section empty and the link's text and click
        // unchanged.
        if (shown == null) {
            return;
        }
        View packageView = LayoutInflater.from(activity).inflate(R.layout.view_discount_package, llPackage, false);
        SingleDiscountPackageAdapter.bindPackage(packageView, shown, true);
        llPackage.addView(packageView);
        // Two packages with goods give 查看全部2个套餐, and one gives 查看详情.
        tvMore.setText(withGoods > 1 ? "查看全部" + withGoods + "个套餐" : "查看详情");
        tvMore.setOnClickListener(v -> {
            BPSDK.getInstance().track(activity, "good-detail_discount-package_more_click");
            // An empty second argument asks for the product's packages by commodityId rather than
            // by package ids.
            CombinationActivity.Companion.startDiscountPackageActivity(activity, commodityId, "");
        });
    }
}
