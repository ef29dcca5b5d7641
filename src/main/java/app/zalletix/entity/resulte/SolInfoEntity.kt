/*
 * Holds one page of SolOrder results with paging counts and total.
 */
package app.zalletix.entity.resulte

data class SolInfoEntity(
  val list: List<SolOrder>? = null,
  val pageIndex: Int,
  val pageSize: Int,
  val pages: Int,
  val total: Int
)
