/*
 * Shows a service-fee agreement in a WebView and saves that the user has read it only once two
 * conditions hold: a ten-second countdown has finished and the page has been scrolled to the
 * bottom. Page load starts the countdown, the scroll listener sets the other flag, and both paths
 * call checkSave, which asks the presenter to save. The presenter answers through
 * saveReadGuideAgreement, which sets saveSuccess. Until then, leaving the screen asks the user to
 * confirm.
 */
package app.zalletix.zpage.commission

import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import app.zalletix.R
import app.zalletix.center.ToastCenter
import app.zalletix.common.base.BaseNetDataBindingActivity
import app.zalletix.common.event.AppEventBus
import app.zalletix.databinding.ActivityWithdrawAgreementBinding
import app.zalletix.dialog.SimpleTipDialog
import app.zalletix.entity.resulte.LastWithDrawInfo
import app.zalletix.entity.resulte.WithdrawInfoBean
import app.zalletix.zpage.commission.contact.WithdrawContact
import app.zalletix.zpage.commission.presenter.WithdrawlPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class WithDrawAgreementActivity : BaseNetDataBindingActivity<ActivityWithdrawAgreementBinding>(R.layout.activity_withdraw_agreement), WithdrawContact.View {
    private lateinit var withdrawlPresenter: WithdrawlPresenter//presenter实现类

    /**
     * Set by the countdown, read by checkSave and finishAnimation.
     */
    private var timeComplete = false
    private var scrollBottom = false
    /**
     * Starts true when the intent extra "isRead" is true, which skips both the countdown and the
     * save.
     */
    private var saveSuccess: Boolean = false
    private var timerJob: Job? = null

    override fun initView() {
        super.initView()
        (findViewById<TextView>(io.rong.imkit.R.id.tv_title)).apply {
            text = "服务费协议"
            typeface = Typeface.DEFAULT_BOLD
        }
        saveSuccess = intent?.getBooleanExtra("isRead",false)?:false
        withdrawlPresenter = WithdrawlPresenter(this)
        initListener()
        initWebView()
    }

    private fun startTimer() {
        // Cancelling first means a page reload restarts the countdown instead of running a second
        // one beside it.
        timerJob?.cancel()
        // launchWhenResumed suspends the countdown while the screen is not resumed, so time in the
        // background does not count.
        timerJob = lifecycle.coroutineScope.launchWhenResumed {
            for (i in 0..10) {
                // i runs 0..10, so time goes 11 down to 1; at i = 10 (time 1) the countdown
                // completes after about ten one-second delays.
                val time = 11 - i
                if (time == 1) {
                    timeComplete = true
                    checkSave()
                }

                // The text shows time-1 seconds left (10 down to 0), and progress goes 0 to 100 in
                // steps of 10.
                binding.tip.text="您需阅读完该协议至结尾并且最少阅读${time-1}秒才可完成"
                binding.progress.progress= i*10
                delay(1000)
            }
        }
    }

    private fun initListener(){
        binding.webView.setScrollBottomListener {
            scrollBottom = true
            checkSave()
        }
    }

    private fun checkSave(){
        // Saves only when both conditions are met and no save has succeeded yet.
        if (!saveSuccess && scrollBottom && timeComplete){
            withdrawlPresenter.addUserRedagreement()
        }
    }


    override fun finishAnimation() {
        // Back-navigation is blocked by the dialog unless the agreement is saved or both
        // conditions are already met.
        if (!saveSuccess && (!scrollBottom || !timeComplete)){
            showDialog()
        }else{
            super.finishAnimation()
        }

    }

    private fun initWebView() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.clearCache(true)
        binding.webView.webViewClient = object : WebViewClient() {


            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (!saveSuccess){
                    binding.progressLayout.visibility = View.VISIBLE
                    startTimer()
                }
            }


        }
        binding.webView.loadUrl("https://agreement.service.example/serviceFeeAgreement.html")
    }

    private fun showDialog(){
        SimpleTipDialog.Builder(this).tipContent("您还未阅读完该协议，确定要推出吗？")
                .cancelContent("退出").confirmContent("继续浏览").showTitle(false)
                .cancelCallback {
                    // The "exit" button closes the screen with the slide-out animation.
                    finish()
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out)
                }.cancelContentColor(R.color.tv_color_999)
                .confirmContentColor(R.color.tv_color_ff5400)
                .tipContentColor(R.color.tv_color_222_two).build().show()
    }

    override fun showInfo(b: WithdrawInfoBean?) {

    }

    override fun withdrawSuccess() {

    }

    override fun lastWithDrawInfo(info: LastWithDrawInfo?) {

    }

    override fun isReadGuideAgreement(isRead: Boolean) {

    }

    override fun saveReadGuideAgreement(isRead: Boolean) {
        // The toast appears only on the first successful save. Every call still posts event 16 on
        // the app event bus.
        if (!saveSuccess){
            ToastCenter.init().showCenter("已阅读")
        }
        saveSuccess = true
        AppEventBus.getInstance().post(16)
    }

    override fun onServiceFeeSuccess(serviceFeeRote: Int) {

    }

    override fun getIsGuideAuthResult(isAuth: Boolean) {

    }

    override fun saveGuideAuthInfoResult(isSuccess: Boolean) {

    }
}
