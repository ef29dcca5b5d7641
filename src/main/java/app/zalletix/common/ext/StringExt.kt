/*
 * String helpers for input checks and display: a mainland mobile-number test against a precompiled
 * pattern, masking of a number's middle digits, and distance text in metres or kilometres worked
 * out with BigDecimal, so no floating-point error enters.
 */
package app.zalletix.common.ext

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.regex.Pattern

/**
 * A 1, then 3 to 9, then nine more digits: 11 digits in all, matched after trimming.
 */
private val MOBILE_PATTERN: Pattern = Pattern.compile("^1[3-9]\\d{9}$")

/**
 * 是否为 11 位大陆手机号
 */
fun String?.isMobileNO(): Boolean = !this.isNullOrEmpty() && MOBILE_PATTERN.matcher(this.trim()).matches()

/**
 * 手机号中间四位隐藏，如 "13812345678" 为 "138****5678"；不是 11 位时原样返回（null 为空串）
 */
fun String?.mobileHide(): String {
    val value = this?.trim() ?: return ""
    if (value.length != 11) return value
    return value.substring(0, 3) + "****" + value.substring(7)
}

/**
 * 距离显示：不足 1 公里显示米（取整），否则显示公里（保留一位小数，去掉末尾的 .0）。
 * 距离默认以米为单位，isKm 为 true 时以公里为单位；空值或不是数字时原样返回（null 为空串）
 */
fun String?.formatDistance(isKm: Boolean = false): String {
    val value = this?.trim() ?: return ""
    if (value.isEmpty()) return ""
    val number = value.toBigDecimalOrNull() ?: return value
    val meters = if (isKm) number.multiply(BigDecimal(1000)) else number
    return if (meters < BigDecimal(1000)) {
        // The test uses the unrounded value, so "999.6" prints "1000m".
        meters.setScale(0, RoundingMode.HALF_UP).toPlainString() + "m"
    } else {
        // For example, "20000" gives 20.0, stripTrailingZeros makes it 2E+1 and toPlainString
        // prints "20km". "1250" rounds half up to "1.3km".
        meters.divide(BigDecimal(1000), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "km"
    }
}
