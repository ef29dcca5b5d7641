/*
 * Coupon record that adds channel, name, source, promotion summaries and use-time text to
 * CouponNewVo, and supports Java serialization.
 */
package app.zalletix.entity

import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.CouponNewVo

import java.io.Serializable

data class BoostCouponEntity(
        val clientChannel: Int,
        val cname: String,
        val createSource: Int,
        val promotionSummaryInfos: List<CategoryCommoditiesResult.ListBean.PromotionSummaryInfosBean>,
        val sendConditionId: Int,
        val useTimeStr: String
):CouponNewVo(), Serializable
