/*
 * Final step of account cancellation: it shows the logged-in user's phone, lets the user request
 * an SMS code and type it in, and asks for a last confirmation before submitting. The code request
 * goes through GetMsgCodePresenter, whose success callback locks the request button for a
 * countdown. Submission uses the inherited presenter, together with the reason stored earlier in
 * AccountCancelHelper. The outcome comes back through submitResult, which opens either the success
 * page or the fail page and then closes this screen.
 */
package app.zalletix.zpage.account.cancel

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import app.zalletix.MainActivity
import app.zalletix.R
import app.zalletix.center.UIHelper
import app.zalletix.common.App
import app.zalletix.common.AppManager
import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.SpManager
import app.zalletix.common.ext.InternalIntent
import app.zalletix.common.ext.onFastClick
import app.zalletix.common.ext.showSimpleTipDialog
import app.zalletix.databinding.ActivityAccountCancelVerifyCodeBinding
import app.zalletix.entity.resulte.SMSBean
import app.zalletix.presenter.msgcode.GetMsgCodePresenter
import app.zalletix.presenter.msgcode.GetMsgCodeView
import app.zalletix.zpage.shopcart.StatusHelper
import app.draleria.umengcenter.push.PushCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AccountCancelVerifyCodeActivity : BaseAccountCancelActivity(), GetMsgCodeView {
    private lateinit var binding: ActivityAccountCancelVerifyCodeBinding

    /**
     * Built on first use and reports back to this activity through the GetMsgCodeView callbacks,
     * such as smsCodeSuccess.
     */
    val mMsgCodePresenter: GetMsgCodePresenter by lazy {
        GetMsgCodePresenter(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreate(savedInstanceState, R.layout.activity_account_cancel_verify_code, R.layout.title_default)
    }

    override fun setContentView(layoutResID: Int) {
        // The view is inflated with no parent and kept in binding, then passed to the View
        // overload of setContentView; every later binding access needs this to have run first.
        binding = DataBindingUtil.inflate(layoutInflater, layoutResID, null, false)
        setContentView(binding.root)
    }

    override fun initView() {
        super.initView()
        binding.phone.text = LoginManager.getInstance().userInfo.phone
        setTitleContent("验证手机号")
        initKefu()
        initListener()
    }

    private fun initKefu(){
        // When the service chat is available, the label shows service text; otherwise it shows the
        // channel phone, falling back to the string resource when the stored value is null. The
        // click handler below makes the same check.
        if (UIHelper.isShowService(this)) {
            binding.kefu.text = "客服"
        } else {
            binding.kefu.text = SpManager.getInstance().originChannelTel ?: resources.getString(R.string.channel_phone)
        }
    }

    private fun initListener() {
        binding.verifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Length is read from the field itself. The clear button shows only for non-empty
                // input, and next is enabled only at exactly six characters: 5 leaves it disabled,
                // 6 enables it.
                val length = binding.verifyCode.length()
                if (length == 0)
                    binding.clear.visibility = View.GONE
                else {
                    if (binding.clear.visibility == View.GONE) {
                        binding.clear.visibility = View.VISIBLE
                    }
                }
                binding.next.isEnabled = length == 6
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        binding.clear.setOnClickListener {
            binding.verifyCode.setText("")
        }

        binding.getVerifyCode.onFastClick {
            // The phone comes from the logged-in user, not from the field; a successful send calls
            // smsCodeSuccess.
            mMsgCodePresenter.getMsgCode(
                phone = LoginManager.getInstance().userInfo.phone,
                clientNo = SmsHelper.sClientNo
            )
        }

        binding.next.onFastClick {
            showAccountCancelDialog()
        }

        binding.kefu.onFastClick {
            if (UIHelper.isShowService(this)) {
                ZopimChatHelper.startChat(this)
            } else {
                CallPhoneDialog(
                    mContext = this,
                    phone = SpManager.getInstance().originChannelTel
                        ?: resources.getString(R.string.channel_phone)
                ).showDialog()
            }
        }
    }

    override fun smsCodeSuccess(smsBean: SMSBean?) {

        // Disabled at once so no second request can be made while the countdown runs.
        binding.getVerifyCode.isEnabled = false
        // 60 秒倒计时，结束后恢复获取验证码按钮
        lifecycle.coroutineScope.launch {
            // Each step updates the label and then waits one second, so the label reads 59s down
            // to 1s, and the button is re-enabled about 59 seconds after success. The coroutine is
            // tied to the lifecycle, so it stops when the activity is destroyed.
            for (i in 59 downTo 0) {
                if (i == 0) {
                    binding.getVerifyCode.isEnabled = true
                    binding.getVerifyCode.text = "获取验证码"
                } else {
                    binding.getVerifyCode.text = "${i}s"
                }
                delay(1000)
            }
        }
    }

    override fun submitResult(result: Boolean) {
        super.submitResult(result)

        if (result) {
            // On success, the stored cancellation reason is dropped first, then the login,
            // address, location, push and cached account state is reset.
            AccountCancelHelper.getInstance().clear()

            //退出登录
            Constants.cacheLoginStatus(false)
            LoginManager.getInstance().logout()
            //清除城市
            App.getContext().cityName = null
            //清除收货地址
            App.getContext().addressId = null
            App.getContext().address = null
            //清除配送方式
            App.getContext().customerCityType = null
            // Coordinates are reset to 0.0, while the other cleared fields are set to null.
            App.getContext().customerLat = 0.0
            App.getContext().customerLng = 0.0
            App.getContext().addressBean = null
            //清除定位回来的经纬度
            App.getContext().current_lng = 0.0
            App.getContext().current_lat = 0.0
            App.getContext().current_city_code = null
            //注销pushKey
            PushCenter(this).disablePush()
            App.getContext().isJiGaung = false
            //当前首页tab归0
            MainActivity.lastTabCurrent = 0
            // 销毁activity
            AppManager.getAppManager().finishAllActivity()
            // 编辑保存的微信账号设为空
            SpManager.getInstance().keepWxAccount("")
            SpManager.getInstance().keepWxName("")
            //状态机清空
            StatusHelper.getInstance().clear()
            //跳转注销结果页
            InternalIntent.internalStartActivity(this, AccountCancelSuccessActivity::class.java, arrayOf())
        } else {
            InternalIntent.internalStartActivity(this, AccountCancelFailActivity::class.java, arrayOf())
        }
        // Runs for both outcomes, so the verify screen never stays on the stack.
        finish()
    }

    /**
     * 最后一次注销二次确认弹窗
     */
    fun showAccountCancelDialog() {
        showSimpleTipDialog(
            messageContent = "注销后将直接退出APP，确定注销吗？",
            messageColor = R.color.tv_color_222_two,
            leftContent = "再想想",
            leftColor = R.color.tv_color_999,
            rightContent = "注销",
            rightColor = R.color.tv_color_ff5400,
            rightClickCallback = {
                val otherReasonContent = AccountCancelHelper.getInstance().otherInputReason
                val reasonEntity = AccountCancelHelper.getInstance().reasonEntity
                reasonEntity?.let {
                    presenter.commitCancelAccount(
                        binding.verifyCode.text.toString(),
                        reasonEntity.type,
                        otherReasonContent ?: reasonEntity.reason
                    )
                }
            },
            isCloseRight = false
        )
    }
}
