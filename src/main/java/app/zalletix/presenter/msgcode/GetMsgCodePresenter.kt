/*
 * Every public entry builds an SMSBody and calls send, which posts it and inspects the answer. The
 * first two overloads leave a captcha-required answer (code 1) to the view. The form taking
 * clientNo lets send open BlockPuzzleDialog itself and resend the same body with the solved
 * captcha. The resend goes back through send with the same flag, so each further code 1 answer
 * opens another puzzle.
 */
package app.zalletix.presenter.msgcode

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.SMSBean
import app.zalletix.entity.resulte.SMSBody
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog

/**
 * 发送短信验证码（customers/send-sms）。
 *
 * 服务端要求先完成滑块验证：请求带上滑块验证通过后的 captchaVerification；没带或已失效时答复 code 1，
 * 页面收到后重新弹出滑块。短信类型 type：1 绑定手机号，2 登录/注册，3 找回密码，4 支付密码，
 * 7 更换手机号，8 注销账户。
 */
class GetMsgCodePresenter(private val mView: GetMsgCodeView) : BaseNPresenter() {

    companion object {
        const val TYPE_BIND_PHONE = 1
        const val TYPE_LOGIN = 2
        const val TYPE_FORGET_PASSWORD = 3
        const val TYPE_PAY_PASSWORD = 4
        const val TYPE_ALTER_PHONE = 7
        const val TYPE_ACCOUNT_CANCEL = 8

        /** 答复码：已发送 */
        const val CODE_SENT = 0

        /** 答复码：需要先完成滑块验证 */
        const val CODE_NEED_CAPTCHA = 1
    }

    /**
     * 带滑块验证结果发送验证码，答复原样交给 view.smsCodeSuccess。
     *
     * @param captchaBean 滑块验证结果，可为 null（服务端会答复 code 1）
     * @param context     请求期间显示加载框的页面，可为 null
     */
    fun getMsgCode(phone: String?, type: Int, captchaBean: SMSBody.CaptchaBean?, context: Context?) {
        send(buildBody(phone, type, captchaBean, null), context, false)
    }

    /**
     * 同上，滑块验证结果以 captchaVerification 字符串给出；空串表示没有滑块结果。
     */
    fun getMsgCode(phone: String?, type: Int, captchaVerification: String?, context: Context?) {
        // Null and empty strings both become a null captcha, so either one sends the same body.
        val captchaBean = if (captchaVerification.isNullOrEmpty()) null else SMSBody.CaptchaBean().also {
            it.captchaVerification = captchaVerification
        }
        getMsgCode(phone, type, captchaBean, context)
    }

    /**
     * 没有自己的滑块步骤的页面（如注销账户）用：服务端要求滑块验证时，本方法在页面上弹出滑块，
     * 验证通过后带结果重发；只有“已发送”或其他答复才交给 view.smsCodeSuccess。
     *
     * @param clientNo 验证码所属业务的编号，随请求发给服务端
     */
    fun getMsgCode(phone: String?, clientNo: String?, type: Int = TYPE_ACCOUNT_CANCEL) {
        // The view doubles as the page here. If it is not a Context, context is null, the
        // observer's dialog flag is false and showPuzzle cannot run, so a code 1 answer falls
        // through to smsCodeSuccess.
        send(buildBody(phone, type, null, clientNo), mView as? Context, true)
    }

    private fun buildBody(phone: String?, type: Int, captchaBean: SMSBody.CaptchaBean?, clientNo: String?): SMSBody {
        val body = SMSBody()
        body.phone = phone
        body.type = type
        body.captcha = captchaBean
        body.clientNo = clientNo
        return body
    }

    private fun send(body: SMSBody, context: Context?, solveCaptchaHere: Boolean) {
        // The third argument is true only when there is a page to show the dialog on.
        val observer = object : BDialogObserver<SMSBean>(this, context, context != null) {
            override fun onSuccess(smsBean: SMSBean?) {
                if (smsBean == null) {
                    mView.onError("验证码发送失败，请稍后重试")
                    return
                }
                // The answer is held back only if this call allows solving here, the code is 1 and
                // a puzzle was actually shown. Otherwise, for example with code 0 or no usable
                // activity, it goes to smsCodeSuccess.
                if (solveCaptchaHere && smsBean.code == CODE_NEED_CAPTCHA && showPuzzle(body, context)) {
                    return
                }
                mView.smsCodeSuccess(smsBean)
            }

            override fun onFail(code: String?, message: String?): Boolean {
                mView.onError(message)
                return true
            }
        }
        NetFactory.SERVICE_API.getMsgCodeNew(body).subscribe(observer)
    }

    /**
     * 在 context 所在页面弹出滑块，通过后带验证结果重发 body。
     *
     * @return false 表示没有可弹出滑块的页面
     */
    private fun showPuzzle(body: SMSBody, context: Context?): Boolean {
        val activity = context as? Activity ?: return false
        val owner = activity as? LifecycleOwner ?: return false
        if (activity.isFinishing) {
            return false
        }
        val dialog = BlockPuzzleDialog(activity, owner)
        dialog.show()
        dialog.setOnBlockPuzzleListener { captchaBean ->
            body.captcha = captchaBean
            send(body, context, true)
        }
        // true means the dialog now owns this answer; the view hears nothing until the resend is
        // answered.
        return true
    }
}
