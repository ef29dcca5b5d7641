/*
 * Runs the two requests behind the coupon's usable-goods pages and hands their results to the
 * view. getCategory sends the current store id, plus the coupon number when one is given, and
 * always answers the view with a list. getCommoditiesListByCoupon sends the search module
 * unchanged. It passes the view the page's list, which may be null, together with the page index
 * the request was sent with.
 */
package app.zalletix.zpage.coupon

import android.app.Activity
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.NewStoreClassificationEntity
import app.zalletix.presenter.search.GoodsSearchModule
import app.zalletix.remote.NetFactory

/**
 * 卡券可用商品：券可用商品的分类（store-commodities/get-category-from-es）和按券查询的商品列表
 * （store-commodities/list-by-coupon）。失败时提示信息已显示，再交给 view 的 onError 收起刷新。
 */
class CouponUsePresenter(private val view: CouponUseContact.CouponUseView, private val activity: Activity) :
    BaseNPresenter(), CouponUseContact.Presenter {

    override fun getCategory(couponNo: String?) {
        val params = HashMap<String, Any>()
        params["storeId"] = Constants.getStoreId()
        // A null couponNo leaves the key out rather than putting a null value into the map.
        couponNo?.let { params["couponNo"] = it }
        NetFactory.SERVICE_API.getCategory(params)
            .subscribe(object : BSuccessObserver<List<NewStoreClassificationEntity>>(this) {
                override fun onSuccess(list: List<NewStoreClassificationEntity>?) {
                    // A response with no body becomes an empty list, so the view's non-null
                    // parameter is always met.
                    view.dealCategoryResult(list?.toMutableList() ?: mutableListOf())
                }
            })
    }

    override fun getCommoditiesListByCoupon(module: GoodsSearchModule) {
        // Read once before the request, so the callback reports the index this request was sent
        // with even if the module is changed later.
        val pageIndex = module.pageIndex
        // 第一页在加载框下请求，之后的页由上拉加载的底部提示表示进度
        NetFactory.SERVICE_API.getCommoditiesListByCoupon(module)
            .subscribe(object : BDialogObserver<CategoryCommoditiesResult>(this, activity, pageIndex == 1) {
                override fun onSuccess(result: CategoryCommoditiesResult?) {
                    view.dealCommoditiesListByCoupon(result?.list, pageIndex)
                }

                override fun onFail(code: String?, message: String?): Boolean {
                    view.onError(code, message)
                    return false
                }
            })
    }
}
