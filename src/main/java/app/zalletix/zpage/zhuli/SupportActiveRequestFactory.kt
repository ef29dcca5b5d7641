/*
 * Zero-argument function object that builds a new SupportActiveRequest on every call.
 */
package app.zalletix.zpage.zhuli

import app.zalletix.zpage.zhuli.presenter.SupportActiveRequest

internal object SupportActiveRequestFactory : Function0<SupportActiveRequest> {
    override fun invoke(): SupportActiveRequest = SupportActiveRequest()
}
