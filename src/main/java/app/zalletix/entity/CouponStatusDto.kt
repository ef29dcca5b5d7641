/*
 * Coupon status code with its description and success message, serializable.
 */
package app.zalletix.entity

import java.io.Serializable

data class CouponStatusDto(
    val desc: String,
    val status: Int,
    val successInfo: String
):Serializable
