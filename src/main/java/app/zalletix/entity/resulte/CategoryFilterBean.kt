/*
 * Holds one category record, with its code, parent code, level and sort order, for a multi-item
 * list.
 */
package app.zalletix.entity.resulte

import com.chad.library.adapter.base.entity.MultiItemEntity

data class CategoryFilterBean(
    val categoryCode: String,
    val categoryType: Int,
    val channelId: Int,
    val id: Int,
    val isShow: Boolean,
    val level: Int,
    val name: String,
    val parentCode: String,
    val picUrl: String,
    val sort: Int,
    val tagPicUrl: String,
) : MultiItemEntity {

    /**
     * Every instance reports type 0, so all entries share one item type.
     */
    override fun getItemType(): Int = 0
}
