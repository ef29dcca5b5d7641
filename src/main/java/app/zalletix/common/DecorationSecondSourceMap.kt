/*
 * Works out the source page id and type for tracking when a second-level page is opened. source()
 * checks three things in order: the start-page ad flag, the home pop-up ad flag, and the class
 * name of the activity just below the top of AppManager's stack, looked up in a fixed table. The
 * ad flags stay set until resetAdvertiseStatusOnPageDestroy clears them.
 */
package app.zalletix.common

import app.zalletix.MainActivity
import app.zalletix.zpage.decoration.DecorationSecondActivity
import app.zalletix.zpage.prodetails.ProDetailsActivity
import app.zalletix.zpage.search.NewSearchActivity
import app.zalletix.zpage.search.SearchResultActivity

/**
 * 进入装修二级页、结算页时的来源页面（埋点 SourcePageID / SourcePageType）：
 * 由启动页广告或首页弹窗广告进入时记为对应的广告，否则按上一个页面的类名查表。
 */
class DecorationSecondSourceMap private constructor() {

    companion object {
        private val INSTANCE by lazy { DecorationSecondSourceMap() }

        @JvmStatic
        fun getInstance(): DecorationSecondSourceMap = INSTANCE

        private const val START_AD_PAGE_ID = "start_page_ad"
        private const val START_AD_PAGE_TYPE = "启动页广告"
        private const val POP_AD_PAGE_ID = "home_pop_ad"
        private const val POP_AD_PAGE_TYPE = "首页弹窗广告"
    }

    /**
     * 上一个页面类名 -> (来源页面id, 来源页面类型)
     */
    private val sourceMap: Map<String, Pair<String, String>> = mapOf(
        MainActivity::class.java.name to ("home_view" to "首页"),
        DecorationSecondActivity::class.java.name to ("decoration_second_view" to "装修二级页"),
        ProDetailsActivity::class.java.name to ("goods_detail_view" to "商品详情"),
        NewSearchActivity::class.java.name to ("search_view" to "搜索"),
        SearchResultActivity::class.java.name to ("search_result_view" to "搜索结果")
    )

    /**
     * 点击启动页广告进入
     */
    var appStartPageAdvertiseClick: Boolean = false

    /**
     * 点击首页弹窗广告进入
     */
    var advertiseDialogClick: Boolean = false

    /**
     * 来源页面id；上一个页面不在表中时为 null
     */
    val sourcePageIdByLastPageName: String?
        get() = source()?.first

    /**
     * 来源页面类型；上一个页面不在表中时为 null
     */
    val pageTypeByLastPageName: String?
        get() = source()?.second

    /**
     * 二级页关闭时清除广告来源标记
     */
    fun resetAdvertiseStatusOnPageDestroy() {
        appStartPageAdvertiseClick = false
        advertiseDialogClick = false
    }

    /**
     * The two public getters each call this separately, so the id and type agree only if the flags
     * and the stack do not change between the two reads.
     */
    private fun source(): Pair<String, String>? {
        // The start-page ad flag wins even when the pop-up flag is also set.
        if (appStartPageAdvertiseClick) return START_AD_PAGE_ID to START_AD_PAGE_TYPE
        if (advertiseDialogClick) return POP_AD_PAGE_ID to POP_AD_PAGE_TYPE
        val last = AppManager.getAppManager().previousActivity() ?: return null
        // The lookup needs the exact fully qualified class name. If the previous activity is
        // ProDetailsActivity, the result is ("goods_detail_view", "商品详情"); an unlisted activity or
        // a subclass gives null.
        return sourceMap[last.javaClass.name]
    }
}
