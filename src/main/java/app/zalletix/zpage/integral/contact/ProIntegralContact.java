/*
 * Declares the calls a points-exchange detail screen makes to its presenter and the results the
 * presenter reports back. Loading starts with getGoodsDetails or getGoodsDetailsCoupon, and the
 * result arrives in showProIntegral. Physical goods then go through checkout to onCheckoutSuccess.
 * Coupons and cards go through sumitOrders to onOrderSuccess, then getPayIntegral.
 */
package app.zalletix.zpage.integral.contact;

import android.app.Activity;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.PayModule;
import app.zalletix.entity.resulte.ProIntegralDetailVo;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.presenter.platinum.PayPlatinumModule;

import java.util.List;

/**
 * 积分兑换详情页（积分商品、积分券、会员卡）与 ProIntegralPresenter 之间的约定
 */
public interface ProIntegralContact {

    /**
     * The last three callbacks have empty default bodies, so a screen implements them only when it
     * needs pay failures, the card follow-up or the recommendations.
     */
    interface View extends BaseView {
        /**
         * 兑换品详情
         */
        void showProIntegral(ProIntegralDetailVo data);

        /**
         * 商品图文详情（HTML）；没有时为空
         */
        void onH5Success(String h5Content);

        /**
         * 实物兑换的结算结果，去确认订单
         */
        void onCheckoutSuccess(BuyShopNowModule buyShopNowModule, List<ConfirmShopBean> result);

        /**
         * 兑换券 / 会员卡的订单已提交
         */
        void onOrderSuccess(ConfirmSuccessBean data);

        /**
         * 积分支付成功
         */
        void onIntegralPaySuccess();

        /**
         * 积分支付失败
         */
        default void onIntegralPayError() {
        }

        /**
         * 会员卡订单已提交（开通白金会员的页面在这里继续支付）
         */
        default void openPlatinumMember(ConfirmSuccessBean data) {
        }

        /**
         * 常买商品推荐
         */
        default void onOftenBuyData(CategoryCommoditiesResult result) {
        }
    }

    /**
     * Each call reports back through View. The two detail calls differ only in whether the item is
     * looked up by commodity id or by coupon number.
     */
    interface Presenter {
        void getGoodsDetails(String commodityId, String storeId, Activity activity);

        void getGoodsDetailsCoupon(String couponNo, String storeId, Activity activity);

        void checkout(BuyShopNowModule module, Activity activity);

        void sumitOrders(List<PayPlatinumModule> modules);

        void getPayIntegral(PayModule module, String orderNo);

        void getH5(String storeCommodityId);
    }
}
