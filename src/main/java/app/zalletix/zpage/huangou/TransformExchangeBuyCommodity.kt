/*
 * Converts exchange-purchase commodity entities into the list bean used by commodity lists, trims
 * a list to at most ten items, and collects commodity ids. transformData and
 * getExchangeCommodityIds always build new lists. subData returns the input list itself when it
 * has ten or fewer items.
 */
package app.zalletix.zpage.huangou

import app.zalletix.entity.ExchangeBuyCommodity
import app.zalletix.entity.resulte.CategoryCommoditiesResult

object TransformExchangeBuyCommodity {
    /**
     * Fields are copied one by one, with picUrl mapped onto commodityUrl; the order and length of
     * data are kept.
     */
    fun transformData(data: List<ExchangeBuyCommodity>): List<CategoryCommoditiesResult.ListBean> {
        val list = arrayListOf<CategoryCommoditiesResult.ListBean>()
        data.forEach {
            list.add(CategoryCommoditiesResult.ListBean().also { bean ->
                bean.commodityId = it.commodityId
                bean.commodityLimitBuyNum = it.commodityLimitBuyNum
                bean.commodityName = it.commodityName
                bean.commodityNo = it.commodityNo
                bean.finalPrice = it.finalPrice
                bean.sourcePrice = it.sourcePrice
                bean.isAllowedAddCart = it.isAllowedAddCart
                bean.storeId = it.storeId
                bean.commodityUrl = it.picUrl
                bean.limitBuyNum = it.limitBuyNum
            })
        }
        return list
    }

    // Keeps only the first 10 commodities
    fun subData(data: List<ExchangeBuyCommodity>): List<ExchangeBuyCommodity> {
        // Example: 15 items give a new list of the first 10 in order; exactly 10 returns data as
        // the same list object.
        if (data.size > 10) {
            val list = arrayListOf<ExchangeBuyCommodity>()
            data.forEachIndexed { index, exchangeBuyCommodity ->
                run {
                    if (index < 10) {
                        list.add(exchangeBuyCommodity)
                    }
                }
            }
            return list
        } else {
            return data
        }
    }


    /**
     * Ids keep the input order, duplicates included; an empty input gives an empty list.
     */
    fun getExchangeCommodityIds(data: List<ExchangeBuyCommodity>): List<String> {
        val list = arrayListOf<String>()
        data.forEach {
            list.add(it.commodityId)
        }
        return list
    }
}
