package app.zalletix.entity


/**
 * 商品的优惠套餐（组合购）列表，每个套餐含若干子商品。
 */
data class GroupCommodityEntity(
    var pageIndex: Int = 0,
    var pageSize: Int = 0,
    var pages: Int = 0,
    val list: List<DatumListBean> = emptyList()
) {
    /**
     * 一个套餐。价格为元（字符串）。
     */
    data class DatumListBean(
        var combinationId: String = "",
        var combinationName: String = "",
        var combinationPrice: String = "0",    //套餐价
        var sourcePrice: String = "0",         //原价合计
        var subCommodityList: List<SubCommodity>? = null
    )
}
