/*
 * Immutable order record: channel, customer, store and timestamp fields, with equality, copy and
 * toString generated over every constructor property.
 */
package app.zalletix.entity.resulte

/**
 * Only orderDetails has a default, null, so it may be omitted when constructing; readers must
 * treat null apart from an empty list.
 */
data class SolOrder(
    val channelId: Int,
    val channelName: String,
    val channelNo: String,
    val createTime: String,
    val customerId: Int,
    val customerPhone: String,
    val id: Int,
    val isRepeat: Boolean,
    val msg: String,
    val orderDetails: List<SolOrderDetail>? = null,
    val orderNo: String,
    val orderPayTime: String,
    val selfPickId: Int,
    val shoppingGuide: String,
    val sloId: Int,
    val storeId: Int,
    val storeName: String,
    val storeNo: String,
    val updateTime: String
)
