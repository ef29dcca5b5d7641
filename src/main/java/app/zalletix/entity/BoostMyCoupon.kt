/*
 * Pairs a coupon number with boost info, which may be absent.
 */
package app.zalletix.entity

import app.zalletix.entity.resulte.CategoryCommoditiesResult

data class BoostMyCoupon(
        val couponNo: String,
        val promotionBoostInfo: CategoryCommoditiesResult.ListBean.PromotionBoostInfo?=null,
)
