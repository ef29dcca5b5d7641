package app.zalletix.entity.resulte

import java.io.Serializable

/**
 * 一个可选项（如缺货处理方式），按 name 判断相等，
 * 所以 stock.indexOf(ConfirmBean(name)) 能找到同名的一项。
 */
data class ConfirmBean(val name: String = "") : Serializable
