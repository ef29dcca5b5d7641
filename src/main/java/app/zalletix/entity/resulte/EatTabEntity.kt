package app.zalletix.entity.resulte

/**
 * 内容营销（吃什么）列表：分组（页签）及当前页的文章。
 */
data class EatTabEntity(
    val groupList: List<EatGroupEntity>? = null,
    val marketList: List<EatEntity> = emptyList()
)
