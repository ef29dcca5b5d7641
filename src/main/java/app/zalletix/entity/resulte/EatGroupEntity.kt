package app.zalletix.entity.resulte

/**
 * 内容营销（吃什么）的一个分组（页签）。
 */
data class EatGroupEntity(
    val groupId: Int = 0,
    val groupName: String = "",
    val sort: Int = 0
)
