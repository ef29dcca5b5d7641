package app.zalletix.entity

import app.zalletix.entity.resulte.CategoryCommoditiesResult

/**
 * 一个菜谱（内容营销页）：封面、标题及菜谱用到的商品。
 * imgUrlType：2 图文，8 视频，9 长图。
 */
data class EatData(
    var pageId: String = "",
    var mainHead: String = "",
    var subHead: String = "",
    var imgUrl: String = "",
    var imgUrlType: Int = 0,
    var commodityList: List<CategoryCommoditiesResult.ListBean>? = null
)
