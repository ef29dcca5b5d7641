package app.zalletix.entity.resulte

/**
 * 视频的点赞、播放数据。isCustomerLike："1" 当前用户已点赞，"0" 未点赞。
 */
data class DecorationVideoRelationEntity(
    var videoUrl: String = "",
    var videoLikes: String = "0",    //点赞数
    var videoPlays: String = "0",    //播放数
    var isCustomerLike: String = "0"
)
