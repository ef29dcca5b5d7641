/*
 * Shows a payment bar code and QR code for the pay method the user picks. initView creates the
 * presenter and requests the pay list, which arrives in payListResult. There the first entry is
 * marked default and shown through switchPayWay. switchPayWay asks for a balance code when the
 * entry has no card number, answered in dealResult, and otherwise for a card pay code, answered in
 * payCardPayCode. The fields result and index are shared, so payCardPayCode renders whichever
 * entry index points at when its response arrives.
 */
package app.zalletix.zpage.balance

import android.content.Intent
import android.view.View
import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.ext.findColor
import app.zalletix.common.utils.GlideNUtils
import app.zalletix.databinding.ActivityBalancePayBinding
import app.zalletix.dialog.SwitchPriorityPayWayDialog
import app.zalletix.entity.resulte.BalancePayListEntity
import app.zalletix.entity.resulte.CurrentBalanceResult
import app.zalletix.entity.resulte.PayCode
import app.zalletix.h5.presenter.WebPageHandlePresenter
import app.zalletix.view.controls.StatusBarUtil
import app.zalletix.zpage.balance.otherpay.OtherPayQrCodeHelper
import app.zalletix.zpage.login.LoginActivity
import app.draleria.bussinessutils.utils.PicassoUtils
import app.draleria.bussinessutils.utils.SpanUtils

class BalancePayActivity : BaseNetDataBindingActivity<ActivityBalancePayBinding>(R.layout.activity_balance_pay, 0), BalanceContract.PayView {
    private lateinit var balancePresenter: BalancePresenter
    private lateinit var dialogSwitchPayWay: SwitchPriorityPayWayDialog
    /**
     * Created on the first share tap and reused after that.
     */
    private var webPageHandlePresenter: WebPageHandlePresenter? = null
    /**
     * Last pay list from the presenter; it stays null until payListResult runs.
     */
    private var result: BalancePayListEntity? = null
    /**
     * Position in result.payList of the method on screen; switchPayWay writes it and
     * payCardPayCode reads it.
     */
    private var index = 0
    private lateinit var otherPayQrCodeHelper: OtherPayQrCodeHelper

    override fun initView() {
        super.initView()
        balancePresenter = BalancePresenter(this, this@BalancePayActivity)
        presenters.add(balancePresenter)
        dialogSwitchPayWay = SwitchPriorityPayWayDialog(this)
        otherPayQrCodeHelper = OtherPayQrCodeHelper(this,false)
        otherPayQrCodeHelper.bindingRecycler(binding.recyclerView, R.drawable.bg_divider_4df5f5f5_margin10)
        initListener()
        // Requests the pay methods for the user's phone and channel; the response comes back
        // through payListResult.
        balancePresenter.getPayList(LoginManager.getInstance().userInfo.phone, MatchedStoreInfoHelper.INSTANCE.getChannelNo())
    }

    override fun initData() {
        super.initData()
        if (!LoginManager.getInstance().isLogin()) {
            // Sends a logged-out user to the login screen.
            startActivity(Intent(this, LoginActivity::class.java), true)
        }
    }

    override fun setStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, null)
    }

    override fun setStatusBarMode() {
        StatusBarUtil.setLightMode(this, true)
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        msg?.let { showToast(it) }
    }

    private fun initListener() {
        binding.apply {
            back.setOnClickListener { finishAnimation() }
            ivShare.setOnClickListener {
                if (null == webPageHandlePresenter) {
                    webPageHandlePresenter = WebPageHandlePresenter(this@BalancePayActivity)
                }
                webPageHandlePresenter!!.startPage(Constants.BALANCE_DETAIL, true)
            }
            // Tapping the masked number reuses the bar code's click listener, so it opens whatever
            // dealResult or payCardPayCode bound last; before either runs, the tap does nothing.
            seeNum.setOnClickListener { binding.ivBarCode.performClick() }
            switchPayWay.setOnClickListener {
                result?.apply {
                    // With no list or a single method there is nothing to switch to, so the dialog
                    // is not shown.
                    if (payList == null || payList.size == 1) return@setOnClickListener
                    dialogSwitchPayWay.setData(payList)
                    dialogSwitchPayWay.show()
                }
            }
        }
        // The dialog reports the chosen position; it is closed before the new method's code is
        // requested.
        dialogSwitchPayWay.listener = { index: Int ->
            dialogSwitchPayWay.dismiss()
            switchPayWay(index)
        }
    }

    override fun dealResult(currentBalanceResult: CurrentBalanceResult) {
        hintLoading()
        currentBalanceResult.apply {
            GlideNUtils.loadImage(this@BalancePayActivity, barCodeUrl, binding.ivBarCode)
            GlideNUtils.loadImage(this@BalancePayActivity, qrCodeUrl, binding.ivQrCode)
            // Builds a bold label with the balance in the price colour; a balance of 12.5 gives
            // "余额支付 (剩余¥ 12.5)".
            val utils = SpanUtils.with(binding.tvBalance).append("余额支付")
                    .setBold()
                    .append(" (剩余¥ $balance)").setBold()
                    .setForegroundColor(findColor(this@BalancePayActivity, R.color.price_color))
            result?.apply {
                // The grey preferred-method line is only added when there is more than one method
                // to choose from.
                if (payList.size > 1) {
                    utils.append("\n优先使用此付款方式")
                            .setFontSize(13, true)
                            .setForegroundColor(findColor(this@BalancePayActivity, R.color.gray_999999))
                }
            }
            utils.create()
            // Shows the first four digits and masks the rest, so "1234567890" becomes "1234
            // ******  查看数字". A code shorter than four characters makes substring throw, and the
            // label is then hidden.
            try {
                binding.seeNum.text = "${payCode.substring(0, 4)}  ******  查看数字"
            } catch (e: Exception) {
                binding.seeNum.visibility = View.GONE
                e.printStackTrace()
            }
            // Rebound on every response so the landscape screen opens with the code that is
            // currently shown.
            binding.ivBarCode.setOnClickListener {
                HoriPayActivity.start(this@BalancePayActivity, barCodeUrl, payCode)
            }
        }
    }

    override fun payListResult(result: BalancePayListEntity?) {
        // Stored before the empty check so the switch button sees the latest list.
        this.result = result
        this.result?.apply {
            // An empty list leaves the screen as it was and requests no code.
            if (payList.isNullOrEmpty()) return
            // The switch control and its arrow are only active when there are alternatives.
            if (payList.size > 1) {
                binding.switchPayWay.isEnabled = true
                binding.payWayMoreLogo.visibility = View.VISIBLE
            } else {
                binding.switchPayWay.isEnabled = false
                binding.payWayMoreLogo.visibility = View.GONE
            }
            payList[0].defaultPayWay = true
            switchPayWay(0)
        }
    }

    private fun switchPayWay(index: Int) {
        // Saved before the request so payCardPayCode later reads this same entry.
        this@BalancePayActivity.index = index
        result?.let {
            val result = it.payList[index]
            result.let { payList ->
                if (payList.strCardNo == null) {
                    binding.imgPayTypeLogo.setImageResource(R.drawable.img_payment_balance)
                    balancePresenter.getUserBalanceCode()
                } else {
                    binding.imgPayTypeLogo.setImageResource(R.drawable.img_payment_card)
                    balancePresenter.getPayCardPayCode(payList.strCardNo, MatchedStoreInfoHelper.INSTANCE.getChannelNo())
                }
            }
        }
    }

    override fun payCardPayCode(payCode: PayCode?) {
        // The response is ignored when it is null or when no pay list has been loaded.
        if (payCode != null && result != null) {
            PicassoUtils.loadNormalImage(this, payCode.barCodeUrl, binding.ivBarCode)
            PicassoUtils.loadNormalImage(this, payCode.qrCodeUrl, binding.ivQrCode)
            try {
                binding.seeNum.text = "${payCode.payCode.substring(0, 4)}  ******  查看数字"
            } catch (e: Exception) {
                binding.seeNum.visibility = View.GONE
                e.printStackTrace()
            }
            val payList = result!!.payList[index]
            val utils = SpanUtils.with(binding.tvBalance).append(payList.strPayName)
                    .setBold()
                    .append(" (剩余¥ ${payList.decDeposit})").setBold()
                    .setForegroundColor(findColor(this, R.color.price_color))
                    .append("\n${payList.strCardNo ?: ""}")
                    .setFontSize(13, true)
                    .setForegroundColor(findColor(this, R.color.gray_999999))
            utils.create()

            binding.ivBarCode.setOnClickListener { HoriPayActivity.start(this, payCode.barCodeUrl, payCode.payCode) }
        }
    }

}
