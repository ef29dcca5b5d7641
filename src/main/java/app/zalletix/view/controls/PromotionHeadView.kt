/*
 * Fills a promotion header inflated from view_promotion_head, where each promotion kind has its
 * own section container. showFullReduction sends a list of texts to either a one-line block or a
 * multi-line block. The pre-sale, deposit, limited-discount and new-person methods each make their
 * own section visible and fill it. The three countdown sections start a CountDownTimeView from the
 * caller's end time and the current time from TimeCenter. No method sets a section container back
 * to GONE, so repeated calls only add sections or overwrite texts.
 */
package app.zalletix.view.controls

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.zalletix.R
import app.zalletix.center.TimeCenter
import app.zalletix.common.utils.DialogUtils
import app.zalletix.view.customeview.dialog.PromotionDetailDialog
import app.draleria.bussinessutils.utils.DateUtils
import app.draleria.bussinessutils.utils.ListUtils

class PromotionHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var mLlFullReductionMore: RelativeLayout
    private var mFullReductionTv1: FullReductionTextView
    private var mFullReductionTv2: FullReductionTextView
    private var mFullReductionTv3: FullReductionTextView
    private var mTvMore: TextView
    private var mLlFullReductionSingle: LinearLayout
    private var mFullReductionSingleTv: FullReductionTextView
    private var mLlPreSale: LinearLayout
    private var mPreSaleDownTime: CountDownTimeView
    /**
     * This is the only view field that is not private, so code outside this class can change the
     * delivery-time text. showPreSale also writes to it.
     */
    var mPreSaleDeliveryTime: TextView
    private var mLlPreSaleDeposit: RelativeLayout
    private var mPreSaleDepositTime: CountDownTimeView
    private var mPreSaleDepositTitle: TextView
    private var mPreSaleDepositMsg: TextView
    private var mLlLimitDiscounts: LinearLayout
    private var mLimitDiscountsTime: CountDownTimeView
    private var mRlNewPerson: RelativeLayout
    private var mNewPersonTitle: TextView

    /**
     * Each view field is bound once here. The fields have no initializers, so this block must
     * assign every one of them.
     */
    init {
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_promotion_head, this)
        mLlFullReductionMore = inflate.findViewById(R.id.ll_full_reduction_more)
        mFullReductionTv1 = inflate.findViewById(R.id.full_reduction_tv1)
        mFullReductionTv2 = inflate.findViewById(R.id.full_reduction_tv2)
        mFullReductionTv3 = inflate.findViewById(R.id.full_reduction_tv3)
        mTvMore = inflate.findViewById(app.zalletix.draleria.R.id.tv_more)
        mLlFullReductionSingle = inflate.findViewById(R.id.ll_full_reduction_single)
        mFullReductionSingleTv = inflate.findViewById(R.id.full_reduction_tv)
        mLlPreSale = inflate.findViewById(R.id.ll_pre_sale)
        mPreSaleDownTime = inflate.findViewById(R.id.pre_sale_down_time_view)
        mPreSaleDeliveryTime = inflate.findViewById(R.id.tv_pre_sale_delivery_time)
        mLlPreSaleDeposit = inflate.findViewById(R.id.ll_pre_sale_deposit)
        mPreSaleDepositTime = inflate.findViewById(R.id.pre_sale_deposit_time)
        mPreSaleDepositTitle = inflate.findViewById(R.id.pre_sale_deposit_title)
        mPreSaleDepositMsg = inflate.findViewById(R.id.pre_sale_deposit_msg)
        mLlLimitDiscounts = inflate.findViewById(R.id.ll_limit_discounts)
        mLimitDiscountsTime = inflate.findViewById(app.zalletix.draleria.R.id.limit_discounts_time)
        mRlNewPerson = inflate.findViewById(R.id.rl_new_person_container)
        mNewPersonTitle = inflate.findViewById(R.id.tv_new_person_title)
    }

    /**
     * Holds the dialog opened by the last tap on the more link, so that another tap is ignored
     * while that dialog is still showing.
     */
    private var mPromotionDetailDialog: PromotionDetailDialog? = null

    /**
     * 显示多行满减文案
     */
    private fun showMultipleFullReduction(list: List<String>, promotionType: Int) {
        // The container is shown before the size check. showFullReduction only sends a one-item
        // list here when promotionType is 9, and the size-1 branch checks that again.
        mLlFullReductionMore.visibility = View.VISIBLE
        when (list.size) {
            // With one item the second line and the more link are hidden, and the first line gets
            // the dp_32 top margin.
            1 -> if (promotionType == 9) {
                mFullReductionTv1.text = list[0]
                mFullReductionTv2.visibility = View.GONE
                mTvMore.visibility = View.GONE
                // The margin is set through the RelativeLayout params and then reassigned so that
                // it takes effect. It stays in place on later calls.
                val params = mFullReductionTv1.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_32)
                mFullReductionTv1.layoutParams = params
            }
            2 -> {
                mFullReductionTv1.text = list[0]
                mFullReductionTv2.text = list[1]
                mTvMore.visibility = View.GONE
                // Two lines use the dp_20 top margin. The third line's view is not touched here.
                val params = mFullReductionTv1.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_20)
                mFullReductionTv1.layoutParams = params
            }
            // Three items fill all three lines. The more link's visibility is not changed here.
            3 -> {
                mFullReductionTv1.text = list[0]
                mFullReductionTv2.text = list[1]
                mFullReductionTv3.text = list[2]
                mFullReductionTv3.visibility = View.VISIBLE
            }
            else -> {
                // Four or more items show only the first two lines. The more link opens a dialog
                // that lists every item.
                mFullReductionTv1.text = list[0]
                mFullReductionTv2.text = list[1]
                mTvMore.visibility = View.VISIBLE
                // The listener captures this call's list, so a later call with four or more items
                // replaces it.
                mTvMore.setOnClickListener(OnClickListener {
                    if (mPromotionDetailDialog?.isShowing == true) return@OnClickListener
                    // Joins the items for the dialog, e.g. ["a", "b", "c"] prints as "[a, b, c]"
                    // and becomes "a, b, c".
                    val ruleMessage = list.toString().replace("[", "").replace("]", "")
                    mPromotionDetailDialog = DialogUtils.getInstance().getPromotionDetailDialog(context, "活动说明", ruleMessage)
                    mPromotionDetailDialog?.show()
                })
            }
        }
    }

    /**
     * 显示一行满减文案
     */
    private fun showSingleFullReduction(list: List<String>) {
        mLlFullReductionSingle.setVisibility(View.VISIBLE)
        mFullReductionSingleTv.setText(list[0])
    }

    /**
     * 显示满减
     */
    fun showFullReduction(list: List<String>, promotionType: Int) {
        // Returns before any view changes when ListUtils.isEmpty reports the list as empty.
        if (ListUtils.isEmpty(list)) return
        // Type 9 always uses the multi-line block, even for a single item. Other types use the
        // single line only for exactly one item, e.g. size 1 with type 3 goes to the single line
        // and size 2 goes to the multi-line block.
        if (promotionType == 9) {
            showMultipleFullReduction(list, promotionType)
        } else {
            when (list.size) {
                1 -> showSingleFullReduction(list)
                else -> showMultipleFullReduction(list, promotionType)
            }
        }
    }

    /**
     * 显示预售详情
     *
     * @param endTime           结束时间
     * @param activeTextStr     活动文字
     * @param preSaleDeliveryTime  预售提货时间
     * @param onCountDownTimeListener
     */
    fun showPreSale(endTime: String, activeTextStr: String, preSaleDeliveryTime: String, onCountDownTimeListener: CountDownTimeView.OnCountDownTimeListener) {
        this.mLlPreSale.visibility = View.VISIBLE
        // The end time is passed as given, and the current time comes from TimeCenter, formatted
        // with DateUtils.formatLong2String.
        this.mPreSaleDownTime.setCountDownTime(endTime, DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), onCountDownTimeListener)
        this.mPreSaleDownTime.setHintText(activeTextStr)
        this.mPreSaleDeliveryTime.text = preSaleDeliveryTime
    }

    /**
     * 显示预售定金
     *
     * @param endTime
     * @param activeTextStr
     * @param title
     * @param msg
     * @param onCountDownTimeListener
     */
    fun showPreSaleDeposit(endTime: String, activeTextStr: String, title: String, msg: String, onCountDownTimeListener: CountDownTimeView.OnCountDownTimeListener) {
        this.mLlPreSaleDeposit.visibility = View.VISIBLE
        // A non-empty end time shows and starts the countdown. An empty one hides the countdown
        // and moves the title down with the dp_25 margin.
        if (!TextUtils.isEmpty(endTime)) {
            this.mPreSaleDepositTime.visibility = View.VISIBLE
            this.mPreSaleDepositTime.setCountDownTime(endTime, DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), onCountDownTimeListener)
            this.mPreSaleDepositTime.setHintText(activeTextStr)
            this.mPreSaleDepositTitle.text = title
            this.mPreSaleDepositMsg.text = msg
        } else {
            this.mPreSaleDepositTime.visibility = View.GONE
            this.mPreSaleDepositTitle.text = title
            this.mPreSaleDepositMsg.text = msg
            // This margin is never reset, so a later call that has an end time keeps it.
            val params = this.mPreSaleDepositTitle.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_25)
            this.mPreSaleDepositTitle.layoutParams = params
        }
    }

    /**
     * 显示限时特惠
     *
     * @param endTime           结束时间
     * @param activeTextStr     活动文字
     * @param onCountDownTimeListener
     */
    fun showLimitDiscounts(endTime: String?, activeTextStr: String, onCountDownTimeListener: CountDownTimeView.OnCountDownTimeListener) {
        mLlLimitDiscounts.visibility = View.VISIBLE
        // endTime may be null here, unlike in the other countdown methods, and it reaches
        // setCountDownTime unchecked.
        mLimitDiscountsTime.setCountDownTime(endTime, DateUtils.formatLong2String(TimeCenter.getRealCurrentTime()), onCountDownTimeListener)
        mLimitDiscountsTime.setHintText(activeTextStr)
    }

    /**
     * 显示新人特享
     */
    fun showNewPerson(str: String) {
        // Like the other show methods, this only turns its section on.
        mRlNewPerson.visibility = View.VISIBLE
        mNewPersonTitle.text = str
    }
}
