/*
 * Declares the contract between the boost detail screen and its presenter. Each Presenter method
 * starts one request, and its View callback receives the result: getBoostDetail pairs with
 * onBoostDetailSuccess, launchBoost with onLaunchBoostSuccess, checkout with onCheckoutSuccess,
 * getCartForU with onCartForUSuccess and getCouponDetail with onGetCoupon. View declares no error
 * callback, so failures never reach it through this interface.
 */
package app.zalletix.zpage.zhuli.presenter;

import android.app.Activity;

import app.zalletix.entity.BoostCouponEntity;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.presenter.confirmorder.BuyShopNowModule;

import java.util.List;

public interface SupportDetailContact {

    interface View {
        void onBoostDetailSuccess(CategoryCommoditiesResult.ListBean model);

        void onGetCoupon(List<BoostCouponEntity> model);

        void onCheckoutSuccess(BuyShopNowModule module, List<ConfirmShopBean> model);

        void onLaunchBoostSuccess(CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost model);

        void onCartForUSuccess(CategoryCommoditiesResult o);
    }

    interface Presenter {
        void getBoostDetail(String commodityId, String promotionBoostNo, String couponNo);

        void launchBoost(String promotionId, String commodityId, String couponNo,int couponId, String promotionBoostNo);

        void checkout(BuyShopNowModule o, Activity mActivity);

        void getCartForU(String storeId, int pageIndex, int pageSize);

        void getCouponDetail(List<String> couponNoList);
    }

}
