/*
 * Shows a mixed list of commodities and boost coupons as one vertical vlayout section, deciding
 * each row's kind by whether its bean carries a boostCouponEntity. On each bind the row is handed
 * to a fresh SupportActiveCommodityProxy or SupportActiveCouponProxy, whose chained calls receive
 * the row's views found by id, the two constructor flags, and observers that subclasses build
 * through the two abstract factory methods. The list is replaced through setDatas or extended
 * through addDataList, and both redraw every row.
 */
package app.zalletix.zpage.zhuli.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.zalletix.R
import app.zalletix.center.PictureDealCenter
import app.zalletix.common.App
import app.zalletix.common.base.BaseObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult.ListBean
import app.zalletix.zpage.decoration.Decoration
import app.zalletix.zpage.zhuli.AddCartState
import app.zalletix.zpage.zhuli.SupportActiveCommodityProxy
import app.zalletix.zpage.zhuli.SupportActiveCouponProxy
import app.draleria.bussinessutils.utils.ListUtils

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 助力 推荐商品 选择支持活动的adapter
 */
abstract class BaseSupportCommodityAdapter(context: Context,
                                            isSupportFromMe: Boolean ,
                                            isSupportFromDetail: Boolean ,
                                            datas: List<ListBean>?) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Protected so subclasses can reach the context passed in at construction.
     */
    protected var mContext = context
    /**
     * May stay null; getItemCount then returns 0, so no row is ever bound.
     */
    private var mDatas = datas
    /**
     * Passed unchanged to setCurSupportActiveType of both proxies on every bind.
     */
    private var mIsSupportFromMe = isSupportFromMe
    /**
     * Passed unchanged to setFromSource of both proxies on every bind.
     */
    private var mIsSupportFromDetail = isSupportFromDetail

    /**
     * View type values returned by getItemViewType and checked by onCreateViewHolder.
     */
    companion object {
        //普通商品
        const val TYPE_COMMODITY = 1
        //助力优惠券
        const val TYPE_COUPON = 2
    }

    /**
     * Only TYPE_COMMODITY gets the commodity layout; any other value, including a fallback type,
     * inflates the coupon layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder =
            if (type == TYPE_COMMODITY) {
                // Inflated with attachToRoot false so the RecyclerView adds the view itself.
                SupportCommodityHolder(LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.view_support_active_commodity, viewGroup, false))
            } else {
                SupportCouponHolder(LayoutInflater.from(viewGroup.context)
                        .inflate(R.layout.item_boost_coupon, viewGroup, false))
            }

    override fun getItemViewType(position: Int) =
            mDatas?.let {
                // A non-null boostCouponEntity alone marks a coupon row, whatever else the bean
                // holds.
                if (it[position].boostCouponEntity == null) {
                    TYPE_COMMODITY
                } else {
                    TYPE_COUPON
                }
            } ?: run {
                // Fallback for a null list; with null data the count is 0, so RecyclerView does
                // not ask for it.
                super.getItemViewType(position)
            }

    /**
     * Reports 0 when ListUtils calls the list empty, otherwise its size.
     */
    override fun getItemCount(): Int =
            if (ListUtils.isEmpty(mDatas)) {
                0
            } else {
                mDatas?.size ?: 0
            }

    override fun onCreateLayoutHelper(): LayoutHelper {
        val linearLayoutHelper = LinearLayoutHelper()
        // Read from App.context rather than mContext; the same dp_10 is used on both sides.
        val dimen = App.context.resources.getDimensionPixelSize(R.dimen.dp_10)
        linearLayoutHelper.marginLeft = dimen
        linearLayoutHelper.marginRight = dimen
        return linearLayoutHelper
    }

    /**
     * Built on the first bind and then shared by every commodity image: center crop plus dp_6
     * rounded corners.
     */
    private var requestOptions:RequestOptions? = null
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = mDatas?.get(position)
        // The item's RecyclerView.LayoutParams are edited in place and set back below.
        val linearLayoutManager = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // 最后一项不留底部间距
        if(position == (mDatas?.size?:0)-1){
            linearLayoutManager.bottomMargin = 0
        }else{
            linearLayoutManager.bottomMargin = Decoration.getDistance(R.dimen.dp_10)
        }
        // Setting the params back makes the view take the new bottom margin.
        holder.itemView.layoutParams = linearLayoutManager

        if (requestOptions == null) {
            requestOptions = PictureDealCenter.createRequestOptions(
                    CenterCrop(),
                    RoundedCorners(Decoration.getDistance(R.dimen.dp_6)))
        }
        // A null bean, possible only when mDatas is null, leaves the row unbound.
        bean?.let{
            // Holder class, chosen from the view type, picks the proxy, so it matches
            // boostCouponEntity being null.
            if(holder is SupportCommodityHolder){
                // A new proxy is built per bind and each chained call gets views looked up by id
                // in this row; finalPrice is passed to both settingPrice and dealPriceTag, and
                // fresh observers are made for this bean each time.
                SupportActiveCommodityProxy()
                        .with(holder.itemView.context)
                        .loadData(bean)
                        .setFromSource(mIsSupportFromDetail)
                        .setCurSupportActiveType(mIsSupportFromMe)
                        .settingPrice(holder.itemView.findViewById(R.id.finalPrice), 14f, 12f, 16, 20, 16)
                        .dealSupportTitle(holder.itemView.findViewById(R.id.tv_commodity_name), holder.itemView.findViewById(R.id.tv_tag))
                        .dealCommodityPic(holder.itemView.findViewById(R.id.iv_commodity), bean.commodityUrl, requestOptions, null, 0, 0)
                        .dealCommodityTag(holder.itemView.findViewById(R.id.commodity_tag))

                        .dealSaleOut(holder.itemView.findViewById(R.id.sellOut))
                        .dealSalePoint(holder.itemView.findViewById(R.id.tv_sale_point))
                        .dealSupportActiveStateAndLimitNum(holder.itemView.findViewById(R.id.tv_support_active), holder.itemView.findViewById(R.id.tv_limit_num))
                        .dealPriceTag(holder.itemView.findViewById(R.id.finalPrice))
                        .dealSupportBtn(holder.itemView, holder.itemView.findViewById(R.id.iv_commodity), holder.itemView.findViewById(R.id.btn_add_cart), createAddCartObserver(bean), createItemClickObserver(bean))
                        .dealCountDownTime(holder.itemView.findViewById(R.id.rl_countdown), holder.itemView.findViewById(R.id.countdownTitle), holder.itemView.findViewById(R.id.limit_discounts_time))
            }else{
                // The cast holds because every non-commodity view type is created as a
                // SupportCouponHolder.
                with(holder as SupportCouponHolder){
                    SupportActiveCouponProxy()
                            .with(holder.itemView.context)
                            .loadData(bean)
                            .setFromSource(mIsSupportFromDetail)
                            .setCurSupportActiveType(mIsSupportFromMe)
                            .dealCouponBaseInfo(
                                    holder.itemView.findViewById(R.id.couponLeft),
                                    holder.itemView.findViewById(R.id.couponName),
                                    holder.itemView.findViewById(R.id.couponMoney),
                                    holder.itemView.findViewById(R.id.couponRule),
                                    holder.itemView.findViewById(R.id.couponDeadline))
                            .dealRemarkUI(
                                    holder.itemView.findViewById(R.id.remarkItem),
                                    holder.itemView.findViewById(R.id.couponRemark),
                                    holder.itemView.findViewById(R.id.openIcon),
                                    holder.itemView.findViewById(R.id.other),
                                    holder.itemView.findViewById(R.id.commodityRuleItem),
                                    holder.itemView.findViewById(R.id.commodityRule),
                                    holder.itemView.findViewById(R.id.commodityRuleIcon),
                                    holder.itemView.findViewById(R.id.storeRuleItem),
                                    holder.itemView.findViewById(R.id.storeRule),
                                    holder.itemView.findViewById(R.id.storeRuleIcon),
                                    holder.itemView.findViewById(R.id.storeDelivery),
                                    holder.itemView.findViewById(R.id.couponNum))
                            .dealSupportBtn(//处理助力活动
                                    holder.itemView,
                                    holder.itemView.findViewById(R.id.btnAddCart),
                                    createAddCartObserver(bean),
                                    createItemClickObserver(bean)
                            )
                            .dealCountDownTime(//处理倒计时
                                    holder.itemView.findViewById(R.id.countdown),
                                    holder.itemView.findViewById(R.id.countDownTitle),
                                    holder.itemView.findViewById(R.id.limitDiscountsTime))
                            .dealSupportActiveStateAndLimitNum(//处理助力活动剩余条数
                                    holder.itemView.findViewById(R.id.needBoostNum),
                                    holder.itemView.findViewById(R.id.remainderNum),
                                    holder.itemView.findViewById(R.id.llNewer))
                            .dealCouponStatus(//处理显示状态
                                    holder.itemView.findViewById(R.id.couponStatus),
                                    holder.itemView.findViewById(R.id.tvCouponStatus),
                                    holder.itemView.findViewById(R.id.newer))
                }
            }
        }
    }

    /**
     * Returns the held list itself, not a copy.
     */
    fun getData() = mDatas

    /**
     * A null argument is ignored and the current list kept; otherwise the reference is swapped and
     * all rows redraw.
     */
    fun setDatas(datas: List<ListBean>?) {
        datas?.let {
            mDatas = it
            notifyDataSetChanged()
        }
    }

    /**
     * Open so subclasses can change how pages are appended; null or empty input changes nothing.
     */
    open fun addDataList(datas: List<ListBean>?) {
        if (datas.isNullOrEmpty()) return
        // Starts a new ArrayList when no list has been set yet.
        if(mDatas == null){
            mDatas = ArrayList()
        }
        (mDatas as ArrayList<ListBean>).addAll(datas)
        // All rows are redrawn, not just the inserted range; 10 items plus 3 appended gives a
        // count of 13.
        mDatas?.let {
            val curInsertStartPosition = it.size
            val insertItemCount = datas.size
            notifyDataSetChanged()
        }
    }

    /**
     * Holds no view fields; every bind looks views up by id on itemView.
     */
    inner class SupportCommodityHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    /**
     * Same as SupportCommodityHolder: views are found by id at bind time.
     */
    inner class SupportCouponHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Supplies, per bean, the observer passed to dealSupportBtn for add-to-cart state on both row
     * kinds.
     */
    abstract fun createAddCartObserver(bean: ListBean): BaseObserver<AddCartState>
    /**
     * Supplies, per bean, the Int observer passed to dealSupportBtn for item clicks.
     */
    abstract fun createItemClickObserver(bean: ListBean): BaseObserver<Int>

}
