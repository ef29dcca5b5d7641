/*
 * Holds the cancel flow's state in one process-wide instance. The reason page writes the chosen
 * reason and the typed text, the check page writes its results, and the problem page reads them
 * back. clear() puts all three fields back to their empty values.
 */
package app.zalletix.zpage.account.cancel

import app.zalletix.entity.resulte.CancelAccountCheckResultEntity
import app.zalletix.entity.resulte.CancelAccountReasonEntity

/**
 * 注销账户流程中各页面共用的数据：选择的注销原因、填写的其他原因，以及账号检测发现的问题。
 * 流程结束（注销成功）后 clear()。
 */
class AccountCancelHelper private constructor() {

    companion object {
        private val INSTANCE = AccountCancelHelper()

        @JvmStatic
        fun getInstance(): AccountCancelHelper = INSTANCE
    }

    /** 选择的注销原因 */
    var reasonEntity: CancelAccountReasonEntity? = null

    /** 用户自己填写的原因；填写后优先于所选原因的文字 */
    var otherInputReason: String? = null

    /** 账号检测发现的、需先处理的问题 */
    var checkResults: List<CancelAccountCheckResultEntity> = emptyList()

    fun clear() {
        reasonEntity = null
        otherInputReason = null
        checkResults = emptyList()
    }
}
