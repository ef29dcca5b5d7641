/*
 * Merges a queue of advertisement entries into paged commodity lists at their target positions.
 * One lazily created shared instance holds the ad list and a pending queue. initData must run
 * first, insert is called once per loaded page, and clear drops both lists. Page 1 refills the
 * queue from all ads. Each page then takes the ads that fall inside it, or past its end when the
 * page is short, and any later ads stay queued for the next pages.
 */
package app.zalletix.more

import app.zalletix.common.ext.kotIsNullOrEmpty
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.NewAdvertiseBean
import app.zalletix.zpage.decoration.CommodityRequest

class MoreProductJumpDataHelper private constructor() {
    private var _adList: MutableList<NewAdvertiseBean>? = null
    /**
     * Queue of ads not yet placed; it stays null until initData runs, and while it is null insert
     * returns pages unchanged.
     */
    private var _waitInsertList: MutableList<NewAdvertiseBean>? = null

    fun initData(adList: MutableList<NewAdvertiseBean>) {
        _adList = adList
        // Sorting by num puts ads in ascending position order, so each insert shifts the indices
        // of only the ads placed after it.
        if (adList.size > 1) {
            //排序
            adList.sortBy {
                it.num
            }
        }
        _waitInsertList = ArrayList()
    }

    /**
     * _adList is the same list passed to initData, so this also empties the caller's list.
     */
    fun clear() {
        _adList?.clear()
        _adList = null
        _waitInsertList?.clear()
        _waitInsertList = null
    }

    /**
     * 处理选品插入广告逻辑
     *
     * @param pageIndex 页码
     */
    fun insert(listBeans: MutableList<CategoryCommoditiesResult.ListBean>?, pageIndex: Int): MutableList<CategoryCommoditiesResult.ListBean>? {
        // Loading page 1 again refills the queue, so a refresh places every ad again.
        if (pageIndex == 1 && _waitInsertList != null && !_adList.kotIsNullOrEmpty()) {
            //第一页
            _waitInsertList!!.clear()
            _waitInsertList!!.addAll(_adList!!)
        }
        // A full page (size at least pageSize) may have more pages after it, so its out-of-range
        // ads stay queued; a shorter page is treated as the last and gets them appended.
        if (!listBeans.kotIsNullOrEmpty() && !_waitInsertList.kotIsNullOrEmpty()) {
            //为空判断
            val iterator: MutableIterator<NewAdvertiseBean> =
                _waitInsertList!!.iterator()
            //广告是否完全集中在数据之外
            val isOutList = listBeans!!.size >= CommodityRequest.pageSize
            while (iterator.hasNext()) {
                val bean = iterator.next()
                val insertBean = CategoryCommoditiesResult.ListBean()
                insertBean.newAdvertiseBean = bean
                if (pageIndex == 1) {
                    //第一页
                    if (bean.num <= listBeans.size) {
                        //位置全在数据内的广告插入（完全按照位置插入）
                        dealInsertBySamePosition(listBeans, insertBean, bean.num.coerceAtLeast(0))
                        //删除广告
                        iterator.remove()
                    } else { //位置存在大于数据数量的广告
                        if (!isOutList) {//本页存在全数据外的广告位置，直接移动到数据尾部
                            listBeans.add(insertBean)
                            //删除广告
                            iterator.remove()
                        }
                    }
                } else { //非第一页
                    //根据分页计算页码，计算出正确的插入位置
                    val count = bean.num - CommodityRequest.pageSize * (pageIndex - 1)
                    if (count <= listBeans.size) {
                        //位置全在数据内的广告插入（完全按照位置插入）
                        dealInsertBySamePosition(listBeans, insertBean, count)
                        //删除广告
                        iterator.remove()
                    } else { //位置存在大于数据数量的广告
                        if (!isOutList) {//本页存在全数据外的广告位置，直接移动到数据尾部
                            listBeans.add(insertBean)
                            //删除广告
                            iterator.remove()
                        }
                    }
                }
            }
        }
        return listBeans
    }

    /**
     * 处理广告插入queue(集合中间出现同样的插入位置的广告，递归插入)
     *
     * @param insertBean 模型
     */
    fun dealInsertBySamePosition(listBeans: MutableList<CategoryCommoditiesResult.ListBean>, insertBean: CategoryCommoditiesResult.ListBean, insertPosition: Int) {
        // When the slot already holds an ad with the same num, the method moves one step on, so
        // two ads with num 3 land at indices 3 and 4; an index past the end appends.
        if (listBeans.size > insertPosition) {
            //数据在集合内
            val bean = listBeans[insertPosition]
            if (bean.newAdvertiseBean != null && bean.newAdvertiseBean.num == insertBean.newAdvertiseBean.num) {
                //位置相同 广告向后递增一位再插入
                dealInsertBySamePosition(listBeans, insertBean, insertPosition + 1)
            } else {
                //普通广告直接插入
                listBeans.add(insertPosition, insertBean)
            }
        } else {
            //数据在集合外
            listBeans.add(insertBean)
        }
    }

    companion object {
        /**
         * Shared instance, so its state lasts across callers until clear.
         */
        val instance by lazy { MoreProductJumpDataHelper() }
    }
}
