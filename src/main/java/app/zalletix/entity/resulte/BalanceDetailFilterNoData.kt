/*
 * Holds one tip string for the list and reports TYPE_NO_DATA, so the adapter draws the
 * empty-filter row instead of a header or a record.
 */
package app.zalletix.entity.resulte

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 余额明细按时间段筛选无结果时显示的一行提示。
 */
data class BalanceDetailFilterNoData(var tip: String) : MultiItemEntity {

    override fun getItemType(): Int = BalanceDetailEntity.TYPE_NO_DATA
}
