/*
 * Shows the points sign-in calendar: a streak reward tip, coupon and points totals, and a month
 * grid of days. initData creates the presenter once and asks it for the calendar detail.
 * integralCalendarDetail, the contract's view callback, takes the resulting entity and renders
 * every section from it. The month grid comes from CalendarDataHelper's callback, and each cell is
 * joined to the server day with the same date.
 */
package app.zalletix.zpage.integral.signin

import android.content.Context
import android.view.View

import app.zalletix.R
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.findColor
import app.zalletix.databinding.ActivityIntegralSigninCalendarBinding
import app.zalletix.dialog.ContinueSignTaskDialog
import app.zalletix.entity.resulte.IntegralCalendarEntity
import app.zalletix.entity.resulte.IntegralSignEntity
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.zpage.coupon.CouponNewActivity
import app.zalletix.zpage.decoration.help.TimerHelper
import app.zalletix.zpage.integral.contact.IntegralCalendarContact
import app.zalletix.zpage.integral.presenter.IntegralCalendarPresenter
import app.draleria.bussinessutils.utils.SpanUtils

class IntegralSignInCalendarActivity : BaseNetDataBindingActivity<ActivityIntegralSigninCalendarBinding>(
    R.layout.activity_integral_signin_calendar, 0
), IntegralCalendarContact.View {

    /**
     * Late-initialised in initData rather than at construction, because the constructor takes this
     * activity as both its arguments.
     */
    private lateinit var presenter: IntegralCalendarPresenter
    /**
     * The three helpers are lazy; initRecyclerView is where the two adapters are first created and
     * attached.
     */
    private val integralSignInCalendarAdapter by lazy { IntegralSignInCalendarAdapter() }
    private val calendarDataHelper by lazy { CalendarDataHelper() }
    private val continuousSignItemAdapter by lazy { ContinuousSignItemAdapter() }

    companion object {
        @JvmStatic
        fun startIntegralCalendarPage(context: Context, hasContinueCheckIn: Boolean) {
            // The spread empty array means the activity opens with no extras.
            InternalIntent.internalStartActivity(context,
                IntegralSignInCalendarActivity::class.java,
                *emptyArray()
            )
        }
    }

    override fun initView() {
        super.initView()
        initListener()
        initRecyclerView()
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true);
    }


    override fun initData() {
        super.initData()
        // The guard means repeated initData calls reuse one presenter and only repeat the detail
        // request.
        if (!::presenter.isInitialized)
            presenter = IntegralCalendarPresenter(this, this)
        presenter.integralCalendarDetail()
    }

    private fun initListener() {
        binding.lookCoupon.setOnClickListener {
            CouponNewActivity.startMyCouponPager(this)
        }
    }

    private fun initRecyclerView() {
        binding.apply {
            recyclerView.adapter = integralSignInCalendarAdapter
            signRecyclerView.adapter = continuousSignItemAdapter
        }
    }

    override fun integralCalendarDetail(entity: IntegralCalendarEntity) {
        entity.toastIcon?.let { toastIcon ->
            entity.toastMsg?.let { toastMsg ->
                if(toastIcon.isNotEmpty() && toastMsg.isNotEmpty()){
                    val continueSignTaskDialog = ContinueSignTaskDialog(this, toastIcon, toastMsg)
                    continueSignTaskDialog.show()
                }
            }
        }

        // A zero or negative streak hides the whole reward tip.
        if (entity.continueDays > 0) {
            binding.awardTipLayout.visibility = View.VISIBLE
            val list = arrayListOf<IntegralSignEntity>()
            entity.needContinueDays?.let { needDays ->
                repeat(entity.continueDays) { i ->
                    list.add(IntegralSignEntity().apply {
                        // The first continueDays minus needContinueDays slots are marked signed.
                        // For example, continueDays 7 and needContinueDays 3 give four signed and
                        // three unsigned slots. If needContinueDays is null, the list stays empty
                        // but is still passed to the adapter.
                        sign = i < (entity.continueDays - needDays)
                    })
                }
            }
            continuousSignItemAdapter.setData(list, entity)
            entity.dec?.apply {
                if (isEmpty()) return@apply
                // The day count sits between the phrase and the first 天 after it.
                val daysStart = indexOf("再连续签到") + 5
                val daysEnd = indexOf("天", daysStart)
                // For "再连续签到3天，可再得10积分", daysStart is 5 and daysEnd is 6, giving "3" as the day
                // count. The tail after the first 得 is "10积分".
                if (contains("再连续签到") && daysEnd >= 0 && contains("得")) {
                    // Only the day count and the tail come from dec. The literal pieces are
                    // appended again, so any other text between the count and 得 is replaced by
                    // "天，可再得".
                    SpanUtils.with(binding.awardContent)
                        .append("再连续签到")
                        .setForegroundColor(findColor(R.color.tv_color_222_two))
                        .append(substring(daysStart, daysEnd)).setFontSize(18, true)
                        .append("天，可再得")
                        .setForegroundColor(findColor(R.color.tv_color_222_two))
                        .append(substring(indexOf("得") + 1, length)).create()
                } else {
                    // When dec doesn't match the pattern, it is shown unstyled.
                    binding.awardContent.text = this
                }
            }
            binding.activeTime.text = "连续签到活动时间：" + entity.dateStr
        } else {
            binding.awardTipLayout.visibility = View.GONE
        }
        // Coupons appear only for a positive count. The finish title is only ever made visible
        // here, never hidden.
        entity.couponNum.let {
            if (it != null && it > 0) {
                binding.finishSignInTitle.visibility = View.VISIBLE
                binding.coupon.visibility = View.VISIBLE
                binding.lookCoupon.visibility = View.VISIBLE
                binding.coupon.text = "$it" + "张优惠券"
            } else {
                binding.coupon.visibility = View.GONE
                binding.lookCoupon.visibility = View.GONE
            }
        }
        entity.integralNum.let {
            // Unlike coupons, a zero points total is still shown.
            if (it != null && it >= 0) {
                binding.finishSignInTitle.visibility = View.VISIBLE
                binding.integral.visibility = View.VISIBLE
                binding.integral.text = "$it" + "积分"
            } else {
                binding.integral.visibility = View.GONE
            }
        }
        calendarDataHelper.getTime { days, month ->
            binding.month.text = month
            // attach the matching server day to each calendar cell by date
            val map = days.map { bean ->
                bean.apply {
                    calendarDay =
                        entity.dayList.find {
                            // Both sides are parsed with the same formatter and compared as parsed
                            // values. Cells without a matching day get null.
                            TimerHelper.getInstance().yyymd.parse(it.day) == TimerHelper.getInstance().yyymd.parse(
                                bean.gregorian()
                            )
                        }
                }
            }.toMutableList()
            // The entity is set before setNewData so it is in place when rows for the new list are
            // bound.
            integralSignInCalendarAdapter.entity = entity
            integralSignInCalendarAdapter.setNewData(map)
        }
    }
}
