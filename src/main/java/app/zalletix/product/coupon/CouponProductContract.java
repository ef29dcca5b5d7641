/*
 * Pairs a view that shows one page of products at a time with a presenter that loads pages by
 * store, coupon, page index and page size, and adds single items to the cart through an
 * AddShopCartPresenter handed over with addShopCardControl.
 */
package app.zalletix.product.coupon;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.presenter.shopcart.AddShopCartPresenter;

/**
 * 优惠券可用商品 / 满减活动商品列表
 */
public interface CouponProductContract {

    interface View extends BaseView {
        /**
         * 一页商品
         */
        void showData(CategoryCommoditiesResult result);
    }

    interface Presenter {
        /**
         * 加载一页商品
         */
        void loadData(String storeId, String couponId, int pageIndex, int pageSize);

        /**
         * 设置加入购物车使用的请求
         */
        void addShopCardControl(AddShopCartPresenter addShopCartPresenter);

        /**
         * 商品加入购物车
         */
        void addShopCard(CategoryCommoditiesResult.ListBean data);

        void showMessage(String msg, boolean isLong);
    }
}
