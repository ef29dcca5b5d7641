package app.zalletix.entity.resulte

/**
 * 分类配送方式
 */
data class ClassifyDeliveryWayBean(
    val way: String = "全部时效",
    val type: Int = 0//0表示全部
)
