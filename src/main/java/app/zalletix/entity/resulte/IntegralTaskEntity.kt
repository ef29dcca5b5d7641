package app.zalletix.entity.resulte

/**
 * One task; channelCommodityId and pageId are null unless supplied, every other field is required.
 */
data class IntegralTaskEntity(
        //积分自律任务编号
        val integralAwardNo: String,
        val channelNo: String,

        //奖励类型 0:抽奖获得
        val awardType: Int,
        val awardDec: String,
        val viewSeconds: Int,
        val integralNum: String,
        val picUrl: String,
        //0:未领取 1:已领取 2:已浏览 3:已点赞 4:已选购 5:已完成
        val doStatus: Int,
        val channelCommodityId: String? = null,
        val pageId: String? = null
)
