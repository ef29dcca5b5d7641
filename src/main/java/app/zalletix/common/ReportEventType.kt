package app.zalletix.common

/**
 * 上报给导购平台的用户行为类型（eventType 为上报的编号）
 */
enum class ReportEventType(val eventType: Int) {
    /**
     * 商品详情分享到微信
     */
    SHOP_DETAIL_SHARE_WECHAT(1),

    /**
     * 商品详情保存海报成功
     */
    SHOP_DETAIL_SAVE_POSTER_SUCCESS(2),

    /**
     * 装修二级页分享
     */
    SHARE_IN_SECONDARY_PAGER(3)
}
