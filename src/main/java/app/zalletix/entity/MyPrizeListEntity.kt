/*
 * Holds one page of MyPrize records. The list defaults to null, so callers must handle it being
 * absent.
 */
package app.zalletix.entity

data class MyPrizeListEntity(
    var pageIndex: Int,//当前页
    var pageSize: Int,//每页大小
    var total: Int,//总条数
    var list: List<MyPrize>? = null
)
