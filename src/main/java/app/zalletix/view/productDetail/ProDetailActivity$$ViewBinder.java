/*
 * Connects a ProDetailActivity's view fields to its layout by id. bind finds each required view in
 * source, casts it to the field's type and stores it on the target; it also gives the coupon row a
 * debounced tap that calls target.onClick(). unbind sets the same seventeen fields back to null so
 * the activity no longer holds those views. bind therefore needs the activity's content to be in
 * place, because every lookup is required.
 */
package app.zalletix.view.productDetail;

import android.view.View;

import app.zalletix.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the @Bind fields of ProDetailActivity by id; the coupon row's tap goes to onClick().
 */
public class ProDetailActivity$$ViewBinder<T extends ProDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair of calls finds a view, failing with the quoted description if the id is absent,
     * then casts it; castView reports the same description when the view's type does not match the
     * field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description strings appear only in error messages; they name the field so a layout
        // mismatch points straight at it.
        view = finder.findRequiredView(source, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'");
        target.promotionLabelInfoView = finder.castView(view, R.id.promotion_label_info_view, "field 'promotionLabelInfoView'");
        view = finder.findRequiredView(source, R.id.coupon_label_main_ll, "field 'couponLabelMainLl'");
        target.couponLabelMainLl = finder.castView(view, R.id.coupon_label_main_ll, "field 'couponLabelMainLl'");
        // Here the field name and the id differ (proCouponLl versus top_pro_coupon_ll), so search
        // by id when editing the layout.
        view = finder.findRequiredView(source, R.id.top_pro_coupon_ll, "field 'proCouponLl'");
        target.proCouponLl = finder.castView(view, R.id.top_pro_coupon_ll, "field 'proCouponLl'");
        // This description names both the field and the method because the same view also carries
        // the click binding set just below.
        view = finder.findRequiredView(source, R.id.get_pro_coupon_rl, "field 'getProCouponRl' and method 'onClick'");
        target.getProCouponRl = finder.castView(view, R.id.get_pro_coupon_rl, "field 'getProCouponRl'");
        // The debouncing listener ignores further taps until the main thread has re-enabled it, so
        // a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target.onClick() takes no arguments and so cannot tell which view was tapped;
                // only this row is wired to it.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.multi_line_product_label, "field 'multiLineProductLabel'");
        target.multiLineProductLabel = finder.castView(view, R.id.multi_line_product_label, "field 'multiLineProductLabel'");
        view = finder.findRequiredView(source, R.id.product_label_info_ll, "field 'productLabelInfoLl'");
        target.productLabelInfoLl = finder.castView(view, R.id.product_label_info_ll, "field 'productLabelInfoLl'");
        view = finder.findRequiredView(source, R.id.mMenuView, "field 'mMenuView'");
        target.mMenuView = finder.castView(view, R.id.mMenuView, "field 'mMenuView'");
        view = finder.findRequiredView(source, R.id.mLlytMenu, "field 'mLlytMenu'");
        target.mLlytMenu = finder.castView(view, R.id.mLlytMenu, "field 'mLlytMenu'");
        view = finder.findRequiredView(source, R.id.product_supplier_rl, "field 'productSupplierRl'");
        target.productSupplierRl = finder.castView(view, R.id.product_supplier_rl, "field 'productSupplierRl'");
        view = finder.findRequiredView(source, R.id.supplier_icon, "field 'supplierIcon'");
        target.supplierIcon = finder.castView(view, R.id.supplier_icon, "field 'supplierIcon'");
        view = finder.findRequiredView(source, R.id.product_provide_tv, "field 'productProvideTv'");
        target.productProvideTv = finder.castView(view, R.id.product_provide_tv, "field 'productProvideTv'");
        view = finder.findRequiredView(source, R.id.iv_group_border_line, "field 'groupBorderLineIv'");
        target.groupBorderLineIv = finder.castView(view, R.id.iv_group_border_line, "field 'groupBorderLineIv'");
        view = finder.findRequiredView(source, R.id.group_limit_tips_tv, "field 'groupLimitTipsTv'");
        target.groupLimitTipsTv = finder.castView(view, R.id.group_limit_tips_tv, "field 'groupLimitTipsTv'");
        view = finder.findRequiredView(source, R.id.pro_detail_live_ui_ll, "field 'proDetailLiveUiLl'");
        target.proDetailLiveUiLl = finder.castView(view, R.id.pro_detail_live_ui_ll, "field 'proDetailLiveUiLl'");
        view = finder.findRequiredView(source, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'");
        target.proDetailLiveContentLl = finder.castView(view, R.id.pro_detail_live_content_ll, "field 'proDetailLiveContentLl'");
        view = finder.findRequiredView(source, R.id.promotion_explain_rl, "field 'promotionExplainRl'");
        target.promotionExplainRl = finder.castView(view, R.id.promotion_explain_rl, "field 'promotionExplainRl'");
        view = finder.findRequiredView(source, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'");
        target.proDetailDeliveryModeView = finder.castView(view, R.id.pro_detail_delivery_mode_view, "field 'proDetailDeliveryModeView'");
    }

    /**
     * Clears exactly the fields bind set, and removes no listeners; any field added to bind must
     * be nulled here as well.
     */
    @Override
    public void unbind(T target) {
        target.promotionLabelInfoView = null;
        target.couponLabelMainLl = null;
        target.proCouponLl = null;
        target.getProCouponRl = null;
        target.multiLineProductLabel = null;
        target.productLabelInfoLl = null;
        target.mMenuView = null;
        target.mLlytMenu = null;
        target.productSupplierRl = null;
        target.supplierIcon = null;
        target.productProvideTv = null;
        target.groupBorderLineIv = null;
        target.groupLimitTipsTv = null;
        target.proDetailLiveUiLl = null;
        target.proDetailLiveContentLl = null;
        target.promotionExplainRl = null;
        target.proDetailDeliveryModeView = null;
    }
}
