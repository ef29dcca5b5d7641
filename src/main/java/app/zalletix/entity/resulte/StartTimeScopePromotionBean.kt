package app.zalletix.entity.resulte

/**
 * Every field is a non-null var; equality and hashCode cover all fields, so changing one alters
 * both.
 */
data class StartTimeScopePromotionBean(
    var promotionId: String,//促销活动ID
    var promotionNo: String,//编码
    var name: String,//促销活动名称
    var channelId: Int,//渠道ID
    var channelName: String,//渠道名称
    var channelNo: String,//渠道编码
    var scope: Int,// 适用范围
    var tag: String,//标签
    var status: Int,//状态
    var createTime: String,
    var startTime: String,
    var endTime: String,
    var description: String,//简介
    var storeCommodityIds: List<String>,
    var couponNos: List<String>
)
