package app.zalletix.zpage.cartnew.contact;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.CouponNewVo;
import app.zalletix.entity.resulte.DiscountCouponResult;
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule;

import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/**
 * Contract of the cart tab (Java generation): each presenter request reports back through the
 * matching view callback.
 */
public interface CartContact {

    interface View extends BaseView {
        /**
         * The "for you" recommendations, already merged with their good comments.
         */
        void onCartForUSuccess(CategoryCommoditiesResult result);

        /**
         * Items were deleted: edit mode resets.
         */
        void onDeleteSuccess();

        void getCardVoucher(DiscountCouponResult discountCouponResult);

        void showStoreCouponList(List<CouponNewVo> couponVoList);

        /**
         * The cart rebuilt as vlayout sections: per store a header, its commodities and a settle
         * row, then one section of invalid items. The list may be changed in place by the view.
         */
        void dealResult(List<DelegateAdapter.Adapter> adapterList);

        /**
         * The checkout check passed; module is the request to open the settlement page with.
         */
        void orderCheck(List<ConfirmShopBean> resultBean, String orderKey, boolean isC2m, ConfirmSubmitModule module);

        /**
         * The server refused the checkout because a purchase limit was exceeded (code 990407).
         */
        void onLimitingError();
    }

    interface Presenter {
        void getCartForU(String storeId, int pageIndex, int pageSize);

        /**
         * @param items      the selected cart item ids sent with the request
         * @param showNotice whether a stock or limit notice in the answer is shown as a toast
         */
        void getCartData(List<String> items, boolean showNotice);

        void deleteShopCartItems(List<String> itemCartIds);

        void getStoreCouponList();
    }
}
