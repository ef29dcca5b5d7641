/*
 * Lists the commodities of one promotion under a header that shows the promotion's terms.
 * newInstance stores the promotion type and the promotion in the arguments. initView reads them
 * back, sets up the refresh layout and SubtractAdapter, then adds a PromotionHeadView whose
 * content depends on the type. Paging runs through the base class: onDataPrepare asks
 * PromotionPresenter for the promotion's storeCommodityIds at the current pageIndex, and
 * onCategoryCommoditiesSuccess passes the page to executeOnLoadDataSuccess.
 */
package app.zalletix.zpage.active.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.zalletix.R
import app.zalletix.common.base.BaseLazyRefreshRecFragment
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.PromotionBean
import app.zalletix.proxy.CommodityDealProxy
import app.zalletix.view.controls.CountDownTimeView
import app.zalletix.view.controls.PromotionHeadView
import app.zalletix.zpage.active.adapter.SubtractAdapter
import app.zalletix.zpage.active.presenter.PromotionContact
import app.zalletix.zpage.active.presenter.PromotionPresenter
import app.zalletix.zpage.decoration.DecorationAnimHeader
import app.zalletix.zpage.decoration.help.TimerHelper
import app.zalletix.zpage.store.NormalClassifyFooter
import app.draleria.bussinessutils.utils.DateUtils
import app.draleria.bussinessutils.utils.StringUtils

class PromotionCommodityListFragment : BaseLazyRefreshRecFragment(), PromotionContact.IView {

    private var promotionBean: PromotionBean? = null
    private lateinit var mSubtractAdapter: SubtractAdapter
    /**
     * -1 matches no branch of the header's when, so with this value the header is added but
     * nothing is shown in it.
     */
    private var mPromotionType = -1

    companion object {
        const val PROMOTION_BEAN = "promotionBean"

        /**
         * The type is stored under the literal key "promotionType", which dealInitData reads back
         * with the same literal; changing one side alone breaks the lookup.
         */
        fun newInstance(promotionType: Int, promotion: PromotionBean): PromotionCommodityListFragment {
            val fragment = PromotionCommodityListFragment()
            val bundle = Bundle()
            bundle.putInt("promotionType", promotionType)
            bundle.putParcelable(PROMOTION_BEAN, promotion)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return onCreateView(
            inflater,
            container,
            R.layout.fragment_promotion_list,
            false,
            false
        )
    }

    override fun initView() {
        super.initView()
        // Order matters: dealInitData fills the fields the header reads, and initRecycleView
        // creates the lateinit mSubtractAdapter that the header is added to.
        dealInitData()
        initRecycleView()
        initPromotionHeadView()
    }

    private fun dealInitData() {
        promotionBean = arguments?.getParcelable(PROMOTION_BEAN)
        // Bundle.getInt returns 0 for a missing key, so -1 is used only when arguments itself is
        // null.
        mPromotionType = arguments?.getInt("promotionType") ?: -1
    }

    private fun initRecycleView() {
        smartRefreshLayout.setRefreshFooter(NormalClassifyFooter(context))
        smartRefreshLayout.setRefreshHeader(DecorationAnimHeader(context).apply { setBg(Color.TRANSPARENT) })
        recyclerView.setBackgroundColor(Color.TRANSPARENT)
        // The adapter starts empty; rows arrive later through executeOnLoadDataSuccess.
        mSubtractAdapter = SubtractAdapter(null)
        initAdapter(mSubtractAdapter, 1)
    }

    /**
     * 初始化促销活动头部
     */
    private fun initPromotionHeadView() {
        // With no context the method returns before any header is added.
        val promotionHeadView = PromotionHeadView(context ?: return)
        mSubtractAdapter.addHeaderView(promotionHeadView)
        var ladderDescription = promotionBean?.ladderDescriptions
        //适配预定
        if (mPromotionType == 14 && ladderDescription == null) {
            val description = promotionBean?.tag ?: ""
            ladderDescription = listOf("", description, "")
        }
        //促销模块与头部关联
        when (mPromotionType) {
            //限时折扣
            1 -> {
                promotionHeadView.showLimitDiscounts(
                    promotionBean?.endTime,
                    "距结束：",
                    CountDownTimeView.OnCountDownTimeListener { })
            }
            // These types share the ladder header; a null ladderDescription skips the call and
            // leaves the header empty.
            2, 3, 9, 11, 14 -> {
                ladderDescription?.run { promotionHeadView.showFullReduction(this, mPromotionType) }
            }
            //预售
            4 -> {
                dealPreSale(promotionHeadView)
            }
            //定金预售
            10 -> {
                dealPreSaleDeposit(promotionHeadView)
            }
        }
    }

    /**
     * 定金预售
     */
    private fun dealPreSaleDeposit(promotionHeadView: PromotionHeadView) {
        promotionBean?.run {
            val payStart = TimerHelper.getInstance().parseTimeStyle3(depositPreSaleInfo?.payDepositStartTime)
            val payEnd = TimerHelper.getInstance().parseTimeStyle3(depositPreSaleInfo?.payDepositEndTime)
            val finalStart = TimerHelper.getInstance().parseTimeStyle3(depositPreSaleInfo?.finalPayStartTime)
            val finalEnd = TimerHelper.getInstance().parseTimeStyle3(depositPreSaleInfo?.finalPayEndTime)
            var endTime = ""
            var distance = ""
            var title = "尾款支付时间"
            var time = ""
            // Status 1 shows the deposit payment window without a countdown, 2 counts down to
            // payDepositEndTime and shows the final payment window, 3 and 4 show only the final
            // window, and any other status or a null info leaves time empty under the default
            // title.
            when (depositPreSaleInfo?.status) {
                1 -> {
                    title = "定金支付时间"
                    time = "$payStart-$payEnd"
                }
                2 -> {
                    // This branch is reached only when depositPreSaleInfo is not null, because a
                    // null info makes the status null.
                    endTime = depositPreSaleInfo.payDepositEndTime
                    distance = "付定金距结束"
                    time = "$finalStart-$finalEnd"
                }
                3, 4 -> {
                    time = "$finalStart-$finalEnd"
                }
            }
            promotionHeadView.showPreSaleDeposit(
                endTime,
                distance,
                title,
                time,
                CountDownTimeView.OnCountDownTimeListener { })
        }
    }

    /**
     * 预售
     */
    private fun dealPreSale(promotionHeadView: PromotionHeadView) {
        promotionBean?.run {
            // Status 1 counts down to startTime under the start label; every other status counts
            // down to endTime.
            val timer = if (status == 1) startTime else endTime
            val distance = if (status == 1) "距开始：" else "距结束："
            // With afterDate the text is the start date, followed by "~" and the end date when
            // endDate is set or by the "begins" wording otherwise, then the "ships" wording;
            // without afterDate it is built from afterDays alone.
            val salesDate = if (!StringUtils.isEmpty(presaleInfo?.afterDate)) {
                val startDate = CommodityDealProxy.getDefault()
                    .dealTimer(DateUtils.getYearToDay(presaleInfo?.afterDate))
                val endDate = if (!TextUtils.isEmpty(presaleInfo?.endDate)) {
                    "$startDate~${CommodityDealProxy.getDefault()
                        .dealTimer(DateUtils.getYearToDay(presaleInfo?.endDate))}"
                } else {
                    "${startDate}开始"
                }
                "${endDate}发货"
            } else {
                "下单${presaleInfo?.afterDays}日后发货"
            }
            // When the countdown ends, the listener swaps status between 1 and 2 on the promotion
            // itself; the header is not redrawn here.
            promotionHeadView.showPreSale(timer, distance, salesDate, CountDownTimeView.OnCountDownTimeListener {
                when (status) {
                    //活动开始时间
                    2 -> status = 1
                    //活动结束时间
                    1 -> status = 2
                }
            })
        }
    }

    /**
     * Created lazily on the first data request, so the fragment already has an activity to pass
     * in.
     */
    private val promotionPresenter: PromotionPresenter by lazy { PromotionPresenter(this, activity) }

    override fun onError(msg: String?) {

    }

    override fun onPromotionSuccess(promotionBeanList: MutableList<PromotionBean>?) {

    }

    override fun onCategoryCommoditiesSuccess(result: CategoryCommoditiesResult) {
        hintLoading()
        // isDrawDown comes from the base class and is passed along so it can treat this page as a
        // refresh or as an appended page.
        executeOnLoadDataSuccess(result.list, result.total, isDrawDown)
    }

    override fun showLoadingDialog() {
        showLoading()
    }

    override fun hintLoadingDialog() {
        hintLoading()
    }

    /**
     * With no promotion no request is sent, so loading is never completed through
     * onCategoryCommoditiesSuccess.
     */
    override fun onDataPrepare(isDrawDown: Boolean) {
        promotionBean?.run {
            promotionPresenter.getCategoryCommodities(storeCommodityIds, pageIndex)
        }
    }

    override fun setOnRetryClick() {
        // Retry and network-error clicks reload through the same getData(true) call.
        getData(true)
    }

    override fun setOnNetWorkClick() {
        getData(true)
    }

    override fun onInvisible() {
    }

    /**
     * Null when the arguments carried no promotion or before initView has read them.
     */
    fun getPromDescription(): String? {
        return promotionBean?.description
    }
}
