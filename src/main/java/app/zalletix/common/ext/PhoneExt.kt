package app.zalletix.common.ext

/**
 * 是否为 11 位大陆手机号（函数形式，同 String.isMobileNO）
 */
fun isMobileNO(phone: String?): Boolean = phone.isMobileNO()

/**
 * 手机号中间四位隐藏（函数形式，同 String.mobileHide）
 */
fun mobileHide(phone: String?): String = phone.mobileHide()
