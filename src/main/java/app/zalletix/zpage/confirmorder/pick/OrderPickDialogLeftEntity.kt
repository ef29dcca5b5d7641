/*
 * Wraps one picker day as IPickParentData, returning its constructor values. A day always reports
 * valid with an empty message, so validity and messages are set only on its time slots.
 */
package app.zalletix.zpage.confirmorder.pick

import app.zalletix.view.controls.pick.base.IPickParentData

/**
 * 确认订单时间选择框左侧的一天。content 是接口给的日期（yyyy-MM-dd），
 * strategyContent 是展示的文字（今天、明天、MM-dd(周x)），children 是这一天的时间段。
 */
data class OrderPickDialogLeftEntity(private val content: String,
                                     private val strategyContent: String,
                                     private val children: List<OrderPickDialogRightEntity> = emptyList()) : IPickParentData {

    override fun realContent(): String = content

    override fun strategyContent(): String = strategyContent

    /**
     * Empty when the day is built without slots.
     */
    override fun getChildList(): List<OrderPickDialogRightEntity> = children

    override fun getMsg(): String = ""

    override fun isValid(): Boolean = true
}
