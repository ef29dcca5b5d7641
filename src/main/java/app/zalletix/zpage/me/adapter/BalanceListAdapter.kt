/*
 * Renders three row kinds in one list and chooses a layout from each entity's item type. It also
 * branches on the entity's runtime class to fill that layout. Header rows join income and expense
 * totals in an order set by the constructor's type. Transaction rows derive a display name, a
 * signed amount and a colour from the item's type code. The only interaction this class adds is a
 * child click on the header's filter area.
 */
package app.zalletix.zpage.me.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.entity.resulte.BalanceDetailEntity
import app.zalletix.entity.resulte.BalanceDetailFilterNoData
import app.zalletix.entity.resulte.BalanceDetailItemEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 余额明细列表：月份（筛选时为所选时间段）分组头、分组下的交易记录、筛选无数据的提示行。
 * type 与余额明细页的标签一致：0 消费记录，1 充值记录。
 * 分组头上的筛选按钮（filterLayout）作为子 view 点击交给页面处理。
 */
class BalanceListAdapter<T : MultiItemEntity>(private val type: Int) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(ArrayList()) {

    /**
     * The item type each entity reports selects one of these layouts, so these constants must
     * match what the entity classes return.
     */
    init {
        addItemType(BalanceDetailEntity.TYPE_MONTH, R.layout.item_balance_list_group)
        addItemType(BalanceDetailEntity.TYPE_ITEM, R.layout.item_balance_list_child)
        addItemType(BalanceDetailEntity.TYPE_NO_DATA, R.layout.item_balance_filter_no_data)
    }

    override fun convert(helper: BaseViewHolder, item: T?) {
        // A null item or an item of any other class matches no branch, so the row is left as it
        // was.
        when (item) {
            is BalanceDetailEntity -> {
                // A missing month shows as blank text.
                helper.setText(R.id.tvMonth, item.monthTime ?: "")
                // 消费记录页先列支出，充值记录页先列充值收入
                val income = "收入 ¥" + (item.incomeAmount ?: "0")
                // A missing amount reads as 0; for example, type 1 with income 50 and no expense
                // gives "收入 ¥50  支出 ¥0".
                val expend = "支出 ¥" + (item.expendAmount ?: "0")
                helper.setText(R.id.tvMonthAmount, if (type == 1) "$income  $expend" else "$expend  $income")
                // This is registered again on every bind, so a recycled header row keeps a working
                // filter click.
                helper.addOnClickListener(R.id.filterLayout)
            }
            is BalanceDetailItemEntity -> {
                // 服务端没给类型名称时按类型码取名称，与交易详情页一致
                val name = if (TextUtils.isEmpty(item.typeName)) Constants.typeMap[item.type] else item.typeName
                // If typeName is empty and the code is not in typeMap, the name is left blank.
                helper.setText(R.id.tvTypeName, name ?: "")
                helper.setText(R.id.tvTradeTime, item.tradeTime ?: "")
                helper.setText(R.id.tvTradeAmount, signedAmount(item))
                // Expense rows use tv_color_222 and all other rows use price_color; both branches
                // set a colour, so recycled rows never keep the old one.
                helper.setTextColor(
                    R.id.tvTradeAmount,
                    ContextCompat.getColor(helper.itemView.context, if (isExpend(item)) R.color.tv_color_222 else R.color.price_color)
                )
            }
            is BalanceDetailFilterNoData -> helper.setText(R.id.tvNoData, item.tip)
        }
    }

    /** 类型码 "2"、"3" 为支出，其余为收入（与交易详情页的判断一致） */
    private fun isExpend(item: BalanceDetailItemEntity): Boolean = item.type == "2" || item.type == "3"

    /** 金额前补上收支符号，服务端已带符号的原样显示 */
    private fun signedAmount(item: BalanceDetailItemEntity): String {
        // A null amount shows as an empty string with no sign.
        val amount = item.tradeAmount ?: return ""
        // A value already signed is shown as-is. For example, type "2" with "12.50" becomes
        // "-12.50", type "1" with "8" becomes "+8", and "+5" is left unchanged.
        if (amount.startsWith("-") || amount.startsWith("+")) return amount
        return (if (isExpend(item)) "-" else "+") + amount
    }
}
