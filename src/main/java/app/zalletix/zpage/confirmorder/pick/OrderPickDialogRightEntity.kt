/*
 * Wraps one picker time slot as IPickChildData, returning its constructor values. Unlike a day, a
 * slot can be marked invalid and carry a message.
 */
package app.zalletix.zpage.confirmorder.pick

import app.zalletix.view.controls.pick.base.IPickChildData

/**
 * 确认订单时间选择框右侧的一个时间段。content 是提交用的原文（如 "09:00-10:00"），
 * strategyContent 是展示的文字；isTimeLy 表示这是"立即送达"的时间段。
 */
data class OrderPickDialogRightEntity(private val content: String,
                                      private val strategyContent: String,
                                      val isTimeLy: Boolean = false,
                                      private val valid: Boolean = true,
                                      private val message: String? = null) : IPickChildData {

    override fun realContent(): String = content

    override fun strategyContent(): String = strategyContent

    /**
     * A slot is valid unless it is built with valid = false.
     */
    override fun isValid(): Boolean = valid

    /**
     * Null when no message is given, whereas a day returns an empty string.
     */
    override fun getMsg(): String? = message
}
