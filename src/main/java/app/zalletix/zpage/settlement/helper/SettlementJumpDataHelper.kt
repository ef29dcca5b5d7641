/*
 * Keeps one process-wide instance, created lazily on the first getInstance call, whose state
 * outlives any single page. clearProductList resets both the product list and the express-only
 * flag back to false.
 */
package app.zalletix.zpage.settlement.helper

/**
 * 结算页与它打开的页面之间传递的数据：
 * - 切换收货地址前记下本单是否只能快递，地址页据此决定是否同时更新默认地址和定位门店；
 * - "查看全部"商品清单页要展示的商品（Item，或同一套餐的 List<Item>），结算页关闭时清空。
 */
class SettlementJumpDataHelper private constructor() {

    private var onlyExpressDelivery = false

    private val productList = mutableListOf<Any>()

    fun setOnlyExpressDeliveryForSettlement(onlyExpress: Boolean) {
        onlyExpressDelivery = onlyExpress
    }

    fun getOnlyExpressDeliveryForSettlement(): Boolean = onlyExpressDelivery

    fun setProductList(list: List<Any>) {
        productList.clear()
        // The list is copied in here, and getProductList copies it out, so later changes to a
        // caller's own list do not reach the stored one.
        productList.addAll(list)
    }

    fun getProductList(): List<Any> = productList.toList()

    fun clearProductList() {
        productList.clear()
        onlyExpressDelivery = false
    }

    companion object {
        private val holder by lazy { SettlementJumpDataHelper() }

        fun getInstance(): SettlementJumpDataHelper = holder
    }
}
