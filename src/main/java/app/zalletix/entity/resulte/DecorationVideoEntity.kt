package app.zalletix.entity.resulte

/**
 * 装修“视频”模块的一个视频（由装修详情的 value 解析）。
 * relationEntity 为单独请求到的点赞、播放数据。
 */
data class DecorationVideoEntity(
    var videoUrl: String = "",
    var imgUrl: String = "",     //封面
    var title: String = "",
    var des: String = "",        //描述
    var relationEntity: DecorationVideoRelationEntity? = null
)
