/*
 * Holds one page of SupplierInfo records. The list is nullable and defaults to null.
 */
package app.zalletix.entity

data class MySupplierListEntity(
    var pageIndex: Int,//当前页
    var pageSize: Int,//每页大小
    var total: Int,//总条数
    var list: List<SupplierInfo>? = null
)
