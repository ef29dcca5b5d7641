/*
 * Holds one lottery order's status, prize name and picture, and scope, where 1 marks a win.
 */
package app.zalletix.entity.resulte

data class LotteryEntity(
        val orderNo: String,

        //1:参与状态 2:追热点状态 3:邀请助力状态
        val status: Int,
        val promotionId: Int,
        val prizeName: String,
        val prizePic: String,
        val scope: Int //0 未中将 1 中奖
)
