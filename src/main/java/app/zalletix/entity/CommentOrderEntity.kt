package app.zalletix.entity

//评论上传结果
data class CommentOrderEntity(var isSuccess:Boolean,var sendIntegral:Int)
