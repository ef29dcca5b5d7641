/*
 * Groups balance records under one month header that carries income and expense totals (both
 * default to "0") and an empty record list; the companion constants are the view types the
 * multi-type adapter switches on, and this header always reports TYPE_MONTH.
 */
package app.zalletix.entity.resulte

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 余额明细中一个月（筛选时为所选时间段）的分组头：收入、支出合计及当月的记录。
 */
data class BalanceDetailEntity(
    var tradeType: Int = 0,
    var monthTime: String? = null,
    var incomeAmount: String? = "0",
    var expendAmount: String? = "0",
    var list: MutableList<BalanceDetailItemEntity> = ArrayList()
) : MultiItemEntity {

    override fun getItemType(): Int = TYPE_MONTH

    companion object {
        /** 月份分组头 */
        const val TYPE_MONTH = 0

        /** 一条交易记录 */
        const val TYPE_ITEM = 1

        /** 筛选无数据的提示行 */
        const val TYPE_NO_DATA = 2
    }
}
