/*
 * Records where the user came from on a decoration page: the page id, event id, floor and module
 * type, plus the second-level page currently open. These fields are attached to the goods-detail
 * view and add-to-cart tracking events sent through BPSDK. Callers set the public properties when
 * navigating, and decorationSecondPagerDestroy clears all five. The lazily created INSTANCE is the
 * single shared holder, so a later navigation overwrites the source that events report.
 */
package app.zalletix.common

import android.content.Context
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.DecorationEntity
import com.buried.point.BPSDK
import java.util.HashMap

/**
 * 商品相关的埋点：记录从装修页点击进入的来源（页面、事件、楼层、模块类型），
 * 在商品详情浏览和加购时一起上报。
 */
class CommodityRecordPointEventManager private constructor() {

    companion object {
        val INSTANCE by lazy { CommodityRecordPointEventManager() }
    }

    /**
     * 来源装修页id
     */
    var decorationSourcePageId: String? = null

    /**
     * 来源事件id（首页点击为 home_view）
     */
    var decorationSourceEventId: String? = null

    /**
     * 来源楼层（模块排序）
     */
    var decorationSourceFloorId: String? = null

    /**
     * 来源模块类型
     */
    var decorationSourceModuleType: String? = null

    /**
     * 当前打开的装修二级页id
     */
    var decorationPagerPageId: String? = null

    /**
     * 商品详情浏览（离开详情页时上报）
     */
    fun goodsDetailLookEvent(context: Context, goodsDetails: CategoryCommoditiesResult.ListBean?) {
        goodsDetails ?: return
        val map = sourceMap()
        // Missing goods fields are sent as empty strings. Missing source fields, by contrast, are
        // left out of the map.
        map["商品ID"] = goodsDetails.commodityId ?: ""
        map["商品名称"] = goodsDetails.commodityName ?: ""
        map["storeCommodityId"] = goodsDetails.storeCommodityId ?: ""
        BPSDK.getInstance().track(context, "goods-detail_view", map)
    }

    /**
     * 装修页商品卡片上的默认加购点击
     */
    fun addDefaultAddCartClickRecordPointEvent(
        context: Context,
        listBean: CategoryCommoditiesResult.ListBean?,
        module: DecorationEntity.DecorationModule?
    ) {
        listBean ?: return
        val map = sourceMap()
        map["商品ID"] = listBean.commodityId ?: ""
        map["商品名称"] = listBean.commodityName ?: ""
        // Module fields are added after the source fields. Without a module, the event carries
        // only source and goods fields.
        module?.let {
            map["pageID"] = it.pageId
            map["sort"] = it.sort
            map["模块ID"] = it.moduleType
        }
        BPSDK.getInstance().track(context, "module_add-to-cart_click", map)
    }

    /**
     * 装修二级页关闭（或从商品详情回到首页）时清除来源
     */
    fun decorationSecondPagerDestroy() {
        decorationSourcePageId = null
        decorationSourceEventId = null
        decorationSourceFloorId = null
        decorationSourceModuleType = null
        decorationPagerPageId = null
    }

    /**
     * Builds a new map for each event and adds only the source properties that are set. For
     * example, with only decorationSourcePageId set, the map starts with a single SourcePageID
     * entry.
     */
    private fun sourceMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        decorationSourcePageId?.let { map["SourcePageID"] = it }
        decorationSourceEventId?.let { map["SourceEventID"] = it }
        decorationSourceFloorId?.let { map["SourceSort"] = it }
        decorationSourceModuleType?.let { map["SourceModuleType"] = it }
        decorationPagerPageId?.let { map["PageId"] = it }
        return map
    }
}
