package app.zalletix.zpage.cart_kotlin.contact

import app.zalletix.common.base.BaseView
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.CouponNewVo
import app.zalletix.entity.resulte.DiscountCouponResult
import app.zalletix.entity.resulte.NewConfirmShopEntity
import app.zalletix.presenter.confirmorder.ConfirmSubmitModule

import com.alibaba.android.vlayout.DelegateAdapter

/**
 * Contract of the cart tab: the main cart page (View / Presenter) and its "often bought" page
 * (OFenBuyView / OFenBuyPresenter). Each presenter request reports back through the matching view
 * callback.
 */
interface CartContact {

    interface View : BaseView {
        /**
         * The "for you" recommendations, already merged with their good comments.
         */
        fun onCartForUSuccess(categoryCommoditiesResult: CategoryCommoditiesResult?)

        /**
         * Items were deleted, or the cart came back empty: edit mode and the settle bar reset.
         */
        fun onDeleteSuccess()

        fun getCardVoucher(result: DiscountCouponResult?)

        fun showStoreCouponList(voList: List<CouponNewVo>?)

        /**
         * The cart rebuilt as vlayout sections: per store a header, its commodities and a bottom
         * row, then one section of invalid items.
         */
        fun dealResult(mCreators: ArrayList<DelegateAdapter.Adapter<*>>)

        /**
         * The checkout check passed; selectModule is the request to open the settlement page with.
         */
        fun orderCheck(confirmBean: NewConfirmShopEntity?, tipMsg: String?, isC2m: Boolean, selectModule: ConfirmSubmitModule?)

        /**
         * The server refused the checkout because a purchase limit was exceeded (code 990407).
         */
        fun onLimitingError()
    }

    interface Presenter {
        fun checkOrder(selectModule: ConfirmSubmitModule?, isC2m: Boolean)

        fun getCartForU(storeId: String, pageIndex: Int, pageSize: Int)

        /**
         * @param items      the selected cart item ids sent with the request
         * @param showNotice whether a stock or limit notice in the answer is shown as a toast
         */
        fun getCartData(items: List<String>, showNotice: Boolean)

        fun deleteShopCartItems(itemCartId: List<String>)

        fun getStoreCouponList()
    }

    interface OFenBuyView : BaseView {
        fun onCartForUSuccess(categoryCommoditiesResult: CategoryCommoditiesResult?)

        /**
         * One page of the commodities the customer bought before.
         */
        fun dealCommonShop(commoditiesResult: CategoryCommoditiesResult?)
    }

    interface OFenBuyPresenter {
        fun getCommonShop(pageIndex: Int, pageSize: Int)

        fun getCartForU(storeId: String, pageIndex: Int, pageSize: Int)
    }
}
