/*
 * Holds read-only values for one commodity entry: ids, name and picture URL, prices kept as
 * strings, Int buy limits, and Boolean flags for cart, checking and delivery options.
 */
package app.zalletix.entity

/**
 * A plain class rather than a data class, so equality is by reference and there is no copy or
 * toString.
 */
class ExchangeBuyCommodity(
        val commodityId: String,
        val commodityLimitBuyNum: Int,
        val commodityName: String,
        val commodityNo: String,
        val finalPrice: String,
        val isAllowedAddCart: Boolean,
        val isCanChecked: Boolean,
        val isChecked: Boolean,
        val limitBuyNum: Int,
        val maxExchangeNum: Int,
        val needCollectPrice: String,
        val onlyExpress: Boolean,
        val onlyToStore: Boolean,
        val picUrl: String,
        val purchaseMethod: String,
        val require: String,
        val sourcePrice: String,
        val storeId: String
)
