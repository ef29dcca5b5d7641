/*
 * One page of integral tasks, with page index, size and total count.
 */
package app.zalletix.entity.resulte

data class IntegralTaskListEntity(
        val pageIndex: Int,
        val pageSize: Int,
        val total: Int,

        val list: List<IntegralTaskEntity>
)
