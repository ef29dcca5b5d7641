/*
 * Shows the details of one claimed coupon and routes "use now" to the right page. The status
 * passed in the intent is shown at once. The coupon is then fetched by number and store, and
 * showCoupon fills every field and replaces that status with the server's. useCoupon needs the
 * fetched coupon, so taps made before the response arrives do nothing.
 */
package app.zalletix.zpage.coupon

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.zalletix.R
import app.zalletix.center.CouponUtil
import app.zalletix.center.UIHelper
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.common.utils.BusinessUtils
import app.zalletix.entity.resulte.CouponInfoVo
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.prodetails.ProDetailsActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 领券后的券详情：金额、门槛、有效期、使用范围，以及“立即使用”。
 * 券号以 "couponNo" 传入；"status" 为领取时该券的发放状态（0 发放中，2 暂停，3 结束，4 已抢光），
 * 在券信息加载出来之前先按它显示。
 */
class CouponDetailActivity : BaseActivity() {

    companion object {
        private const val KEY_COUPON_NO = "couponNo"
        private const val KEY_STATUS = "status"

        @JvmStatic
        fun startMyInPager(context: Context, couponNo: String?, status: Int) {
            InternalIntent.internalStartActivity(context, CouponDetailActivity::class.java,
                KEY_COUPON_NO to couponNo, KEY_STATUS to status)
        }
    }

    private val disposables = CompositeDisposable()
    private var couponNo: String? = null
    private var coupon: CouponInfoVo? = null

    private lateinit var couponMoney: TextView
    private lateinit var couponRule: TextView
    private lateinit var couponName: TextView
    private lateinit var couponValidity: TextView
    private lateinit var couponScope: TextView
    private lateinit var couponStatus: TextView
    private lateinit var offLineTip: TextView
    private lateinit var couponUse: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_coupon_detail, R.layout.title_default)
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.tv_title).apply {
            text = "优惠券详情"
            typeface = Typeface.DEFAULT_BOLD
        }
        couponMoney = findViewById(R.id.couponMoney)
        couponRule = findViewById(R.id.couponRule)
        couponName = findViewById(R.id.couponName)
        couponValidity = findViewById(R.id.couponValidity)
        couponScope = findViewById(R.id.couponScope)
        couponStatus = findViewById(R.id.couponStatus)
        offLineTip = findViewById(R.id.offLineTip)
        couponUse = findViewById(R.id.couponUse)
        couponUse.setOnClickListener { useCoupon() }
        findViewById<View>(R.id.myCoupon).setOnClickListener {
            CouponNewActivity.startMyCouponPager(this)
        }
    }

    override fun initData() {
        super.initData()
        couponNo = intent.getStringExtra(KEY_COUPON_NO)
        // The status is shown before the request is made. A missing extra reads as 0, which gives
        // the claimed-success text.
        showStatus(intent.getIntExtra(KEY_STATUS, 0))
        // Without a coupon number no request is made and coupon stays null, so useCoupon does
        // nothing.
        if (TextUtils.isEmpty(couponNo)) {
            return
        }
        NetFactory.SERVICE_API.getCouponInfo(couponNo, Constants.getStoreId())
            .subscribe(object : SuccessObserver<CouponInfoVo>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    disposables.add(d)
                }

                override fun onSuccess(vo: CouponInfoVo?) {
                    // A null body leaves the intent status on screen.
                    vo?.let { showCoupon(it) }
                }
            })
    }

    private fun showCoupon(vo: CouponInfoVo) {
        coupon = vo
        // For type 3 the amount is built from the discount string, or an empty string if it is
        // null. Other types show ¥ plus the formatted discountMoney.
        couponMoney.text = if (vo.type == 3) {
            CouponUtil.dealMoneyOfDiscount(vo.discount ?: "", 28, 16)
        } else {
            "¥" + BusinessUtils.getInstance().getPrice(vo.discountMoney)
        }
        // Type 4 shows the fixed freight-coupon label instead of a threshold rule. A missing
        // requiredMoney counts as "0".
        couponRule.text = if (vo.type == 4) "运费券" else CouponUtil.dealRuleOfDiscount(vo.requiredMoney ?: "0", vo.discountMoney)
        couponName.text = CouponUtil.getCouponCommodityPageTitle(vo.type, vo.requiredMoney ?: "0", vo.discountMoney, vo.discount)
        // Only scope type 0 reads as all goods; any other value, including 5, reads as specified
        // goods.
        couponScope.text = if (vo.commodityScopeType == 0) "适用商品：全部商品" else "适用商品：指定商品"
        couponValidity.text = validityText(vo)
        // The offline tip shows only for couponUseType "2", the same test useCoupon uses to route
        // to offline coupons.
        offLineTip.visibility = if (vo.couponUseType == "2") View.VISIBLE else View.GONE
        showStatus(vo.status)
    }

    /**固定时间的券显示起止时间，领取后生效的券显示有效天数*/
    private fun validityText(vo: CouponInfoVo): String {
        // A non-empty use time wins over the validity time; for example, an empty useStartTime
        // falls back to validityStartTime.
        val start = if (TextUtils.isEmpty(vo.useStartTime)) vo.validityStartTime else vo.useStartTime
        val end = if (TextUtils.isEmpty(vo.useEndTime)) vo.validityEndTime else vo.useEndTime
        // useTimeType 1 or a validityDay of 0 shows the date range, with a null end shown as
        // blank. Otherwise validityStartDay 3 with validityDay 7 reads "effective 3 days after
        // claiming, valid 7 days". validityStartDay 0 reads "valid for 7 days after claiming".
        return if (vo.useTimeType == 1 || vo.validityDay == 0) {
            "有效期：${start ?: ""} - ${end ?: ""}"
        } else if (vo.validityStartDay > 0) {
            "领取${vo.validityStartDay}天后生效，有效期${vo.validityDay}天"
        } else {
            "领取后${vo.validityDay}天内有效"
        }
    }

    private fun showStatus(status: Int) {
        // Any status other than 2, 3 or 4, including 0 and unknown values, shows the
        // claimed-success text.
        couponStatus.text = when (status) {
            2 -> "该券已暂停发放"
            3 -> "该券已结束发放"
            4 -> "该券已抢光"
            else -> "领取成功，券已放入“我的优惠券”"
        }
    }

    /**线下券到我的优惠券出示核销码；运费券去购物；单品券去商品详情；其余去券可用商品*/
    private fun useCoupon() {
        val vo = coupon ?: return
        // Branches are checked in order, so an offline coupon opens the offline tab even when it
        // is type 4 or single-product.
        when {
            vo.couponUseType == "2" -> CouponNewActivity.startMyLineOffCouponPager(this)
            vo.type == 4 -> UIHelper.startShop(this as Context)
            // Scope 5 with an empty singleCommodityId falls through to the usable-goods list.
            vo.commodityScopeType == 5 && !TextUtils.isEmpty(vo.singleCommodityId) ->
                ProDetailsActivity.startWithCommodityId(this, vo.singleCommodityId)
            else -> UIHelper.startCouponCanUse(this, vo.couponNo,
                CouponUtil.getCouponCommodityPageTitle(vo.type, vo.requiredMoney ?: "0", vo.discountMoney, vo.discount),
                vo.couponUseType, vo.useStartTime)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes a pending coupon request, so showCoupon is not called after destroy.
        disposables.clear()
    }
}
