/*
 * Inserts a synthetic good-reviews entry into a recommendation result and returns the same
 * forUModel, with its list changed in place. The entry is only added when goodCommentModel has at
 * least 20 items. It holds the commodity image URLs of the first four of them. A null forUModel,
 * or an empty good-comment list, is returned untouched.
 */
package app.zalletix.zpage.active

import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.draleria.bussinessutils.utils.ListUtils

object GoodCommentUtil {
    /**
     * 在为你推荐数据中插入好评榜数据
     */
    @JvmStatic
    fun dealForUAndGoodCommentData(forUModel: CategoryCommoditiesResult?, goodCommentModel: CategoryCommoditiesResult): CategoryCommoditiesResult? {
        if (forUModel == null) {
            return forUModel
        }
        if (ListUtils.isEmpty(goodCommentModel.list)) {
            return forUModel
        }
        // For example, 25 items take the URLs at indices 0 to 3, while 19 items insert nothing.
        if (goodCommentModel.list.size >= 20) {//不少于20条时插入好评榜，取前4个商品图
            val hotBean = CategoryCommoditiesResult.ListBean()
            hotBean.goodCommentUrl = arrayListOf()
            goodCommentModel.list.forEachIndexed { index, listBean ->
                if (index < 4) {
                    hotBean.goodCommentUrl.add(listBean.commodityUrl)
                }
            }
            // With fewer than two items the entry is appended; with a list of two or more it
            // becomes the third item.
            if (forUModel.list != null && forUModel.list.size < 2) {
                forUModel.list.add(hotBean)
            } else if (forUModel.list != null) {
                forUModel.list.add(2, hotBean)
            }
        }
        return forUModel
    }
}
