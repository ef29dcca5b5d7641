package app.zalletix.entity

/**
 * 商品详情页的“推荐菜谱”：与该商品相关的菜谱。
 */
data class CookBookListEntity(
    val list: List<EatData> = emptyList()
)
