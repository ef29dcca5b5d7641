/*
 * Keeps per-page state and local-database cart rows for second-level commodity pages. Pages are
 * tracked as a stack of ids: initPageId pushes one, and the page type and active flag are stored
 * in maps keyed by whichever id is on top, so every init call and onDestroy act on the most
 * recently opened page. Cart rows are read through findSolitaireCartList, which filters by the
 * logged-in user, the top page id and the matched store id. Every write, insert, update, delete or
 * clear, then sends the new total quantity to the top page's listener.
 */
package app.zalletix.zpage.solitaire

import app.zalletix.common.App
import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.db.SolitaireCartBean
import app.zalletix.db.SolitaireCartBeanDao
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.ShareConfig

import com.google.gson.Gson

import org.greenrobot.greendao.query.QueryBuilder

/**
 * 二级商品页的拼团数据
 */
class SolitaireSecondCommDataHelper private constructor() {

    /**
     * 每打开一个page，存入ID，删除一个移除ID
     * */
    private val pageIdList = mutableListOf<Int>()
    /**
     * Returns the most recently pushed id, or 0 when no page is open; e.g. after initPageId(3)
     * then initPageId(7) it is 7, and once onDestroy pops 7 it is 3 again.
     */
    fun getCurrentPageId() = if (pageIdList.isEmpty()) 0 else pageIdList.last()

    /**
     * Must come before initPageType and initActiveState for the same page, since those key their
     * value by the current top id.
     */
    fun initPageId(pageId: Int) {
        pageIdList.add(pageId)
    }

    /**
     * 当前页面的类型
     * */
    private val pageTypeMap = hashMapOf<Int, Int?>()
    fun getCurrentPageType(): Int {
        // Falls back to 0 when no type was recorded for the top page id.
        return if (pageTypeMap.isNullOrEmpty()) 0 else pageTypeMap[getCurrentPageId()] ?: 0
    }

    fun initPageType(pageType: Int) {
        pageTypeMap[getCurrentPageId()] = pageType
    }

    /**
     * 通过当前页面的ID来区分哪个页面正处于激活状态，
     */
    private val activeStateMap = hashMapOf<Int, Boolean>()
    fun initActiveState(isActive: Boolean) {
        activeStateMap[getCurrentPageId()] = isActive
    }

    fun findActiveStateByPageId(): Boolean {
        val stateIsActive = activeStateMap[getCurrentPageId()]
        // A page with no recorded state counts as active.
        return stateIsActive ?: true
    }

    /**
     * 分享配置
     */
    var shareConfig: ShareConfig? = null


    /**
     * 界面和数据库的联动
     * */
    interface SolitaireCartChangeListener {
        fun onSolitaireCartCountChange(size: Long)
    }

    private val dbChangeListenerMap = hashMapOf<Int, SolitaireCartChangeListener?>()

    private var gsonCache: Gson? = null
    fun getGson(): Gson {
        return gsonCache ?: Gson()
    }

    /**
     * 拼团结束 或 拼团下单成功后：清空当前页面的拼团数据
     * */
    fun activeFinishOrOrderSuccess() {
        // Only the rows matching the current user, top page and store are deleted, in one
        // transaction; other pages' rows stay.
        cartDao.deleteInTx(findSolitaireCartList())
        //数据库变化通知
        notifySolitaireCartSize()
    }

    private val tag = SolitaireSecondCommDataHelper::class.java.simpleName
    private val cartDao: SolitaireCartBeanDao
        get() = App.getContext().daoSession.solitaireCartBeanDao

    private val cartDaoQueryBuilder: QueryBuilder<SolitaireCartBean>
        get() {
            val builder = cartDao.queryBuilder()
            return builder
        }

    /**
     * 找到拼团数据
     */
    fun findSolitaireCartList(): List<SolitaireCartBean> {
        val userId = LoginManager.getInstance().userInfo.userId

        val queryBuilder = cartDaoQueryBuilder
        // The store filter uses "0" when no store is matched, and insertSolitaire writes the same
        // three values, so its rows are found here.
        queryBuilder.where(
            SolitaireCartBeanDao.Properties.UserId.eq("$userId"),
            SolitaireCartBeanDao.Properties.PageId.eq(getCurrentPageId().toLong()),
            SolitaireCartBeanDao.Properties.StoreId.eq(MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo?.storeId
                ?: "0")
        )
        val list = queryBuilder.list()
        return list ?: emptyList()
    }

    /**
     * 用于添加数据库变化的数据改动通知
     */
    fun addCartDbChangeListener(pageId: Int, listener: SolitaireCartChangeListener) {
        // Replaces any listener already registered for this page id; it is removed again only
        // through onDestroy for that page.
        dbChangeListenerMap[pageId] = listener
    }

    /**
     * 移除数据库变化的数据改动通知
     */
    private fun removeCartDbChangeListener(pageId: Int) {
        dbChangeListenerMap.remove(pageId)
    }

    /**
     * 通知数据库变化，改变界面
     */
    fun notifySolitaireCartSize() {
        //通知界面购物车的商品总数
        val findCartList = findSolitaireCartList()
        var size = 0L
        // Sums quantities rather than counting rows; e.g. rows with 2 and 3 give 5.
        findCartList.forEach {
            size += it.quantity
        }
        // Only the top page's listener is told; other open pages are not refreshed.
        dbChangeListenerMap[getCurrentPageId()]?.onSolitaireCartCountChange(size)
    }

    /**
     * 插入拼团
     */
    fun insertSolitaire(
        cartResult: CategoryCommoditiesResult.ListBean,
        quantity: Int
    ) {

        // 查询用户id
        val userId = LoginManager.getInstance().userInfo.userId
        // 获取当前购物车中的所有商品
        val cartList = findSolitaireCartList()
        // 在购物车中查找当前商品
        val idx = cartList.indexOfFirst {
            // Compares as strings because the stored id is a Long while the incoming one is text.
            it.storeCommodityId.toString() == cartResult.storeCommodityId
        }

        if (idx == -1) { // 购物车不存在
            val cartItem = SolitaireCartBean()

            cartItem.userId = "$userId"
            cartItem.pageId = getCurrentPageId().toLong()
            cartItem.quantity = quantity.toLong()
            cartItem.storeCommodityId = cartResult.storeCommodityId.toLong()
            cartItem.shopInfo = getGson().toJson(cartResult)
            //商店ID，判断商店是否是同一个店的商品
            cartItem.storeId =
                MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo?.storeId ?: "0"
            cartDao.insertInTx(cartItem)
        } else { // 购物车存在
            val cartItem = cartList[idx]
            // An existing row has the new quantity added; e.g. 2 in the cart plus 3 gives 5.
            cartItem.quantity += quantity
            cartDao.update(cartItem)
        }
        notifySolitaireCartSize()
    }

    /**
     * 修改拼团
     */
    fun updateSolitaire(cartItem: SolitaireCartBean) {
        cartDao.update(cartItem)
        //修改投团数量，通知界面改变购物车数量
        notifySolitaireCartSize()
    }

    /**
     * 删除投团
     */
    fun deleteSolitaire(cartItem: SolitaireCartBean) {
        cartDao.delete(cartItem)
        //删除投团，通知界面购物车数量改变
        notifySolitaireCartSize()
    }


    companion object {

        /**
         * Renames the Java getter of instance so it does not clash with the getInstance() function
         * below.
         */
        @get:JvmName("instanceValue")
        val instance: SolitaireSecondCommDataHelper by lazy {
            SolitaireSecondCommDataHelper()
        }

        /**
         * The same instance, for the callers that ask for it as getInstance().
         */
        fun getInstance(): SolitaireSecondCommDataHelper = instance
    }

    /**
     * 页面销毁时移除当前页面的数据
     */
    fun onDestroy() {
        // Clears the shared share config whichever page is destroyed.
        shareConfig = null
        //取消对应的激活状态
        activeStateMap.remove(getCurrentPageId())
        //删除对应的数据库监听
        removeCartDbChangeListener(getCurrentPageId())
        //删除对应的页面类型
        pageTypeMap.remove(getCurrentPageId())
        // The maps are cleared for the top id before it is popped, so pages must be destroyed in
        // reverse order of initPageId.
        pageIdList.removeAt(pageIdList.lastIndex)
        if (pageIdList.isEmpty()) gsonCache = null
    }
}
