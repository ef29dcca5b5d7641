/*
 * Exposes one constant string as a static field for Java callers.
 */
package app.zalletix.zpage.account.cancel

/**
 * 注销账户发送短信验证码时随请求提交的业务编号，服务端据此选择“注销账户”的短信内容。
 */
object SmsHelper {

    @JvmField
    val sClientNo: String = "customer-destroy"
}
