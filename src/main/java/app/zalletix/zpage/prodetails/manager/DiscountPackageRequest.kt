package app.zalletix.zpage.prodetails.manager

import android.content.Context
import android.text.TextUtils

import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.entity.GroupCommodityEntity
import app.zalletix.remote.NetFactory

/**
 * The discount packages (钜惠套餐) of a product, or the packages named by id, page by page
 * (api/commodities/app/available-group-commodity/page).
 */
class DiscountPackageRequest {

    /**
     * @param commodityId       the product whose packages are shown (may be empty)
     * @param groupCommodityIds the packages asked for by id, comma separated (may be empty)
     */
    fun getGroupCommodity(commodityId: String?, groupCommodityIds: String?, pageIndex: Int, context: Context,
                          observer: BaseObserver<GroupCommodityEntity>) {
        val params = HashMap<String, Any>()
        params["storeId"] = Constants.getStoreId()
        if (!TextUtils.isEmpty(commodityId)) {
            params["commodityId"] = commodityId!!
        }
        if (!TextUtils.isEmpty(groupCommodityIds)) {
            params["groupCommodityIds"] = groupCommodityIds!!.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
        LoginManager.getInstance().userInfo?.let { params["customerId"] = it.customerId }
        params["pageIndex"] = pageIndex
        params["pageSize"] = PAGE_SIZE
        NetFactory.SERVICE_API.getGroupCommodityList(params)
                .subscribe(object : SuccessObserver<GroupCommodityEntity>() {
                    override fun onSuccess(entity: GroupCommodityEntity?) {
                        observer.onNext(entity)
                    }

                    override fun onFail(code: String?, message: String?): Boolean {
                        observer.onError(Throwable(message))
                        return true
                    }
                })
    }

    companion object {
        const val PAGE_SIZE = 30
    }
}
