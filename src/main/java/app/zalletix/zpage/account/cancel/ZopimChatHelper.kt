/*
 * Gives callers one static entry point that passes the context to the shared CallServiceUtils
 * instance.
 */
package app.zalletix.zpage.account.cancel

import android.content.Context
import app.zalletix.common.utils.CallServiceUtils

/**
 * 注销账户页的“联系客服”：打开应用的在线客服会话。
 */
object ZopimChatHelper {

    @JvmStatic
    fun startChat(context: Context) {
        CallServiceUtils.getInstance().startXiaoNengChat(context)
    }
}
