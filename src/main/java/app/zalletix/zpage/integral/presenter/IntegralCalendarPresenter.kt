/*
 * Requests the points calendar detail for the channel id held by MatchedStoreInfoHelper.INSTANCE
 * and passes the resulting IntegralCalendarEntity to the view. The presenter keeps no state of its
 * own, and the activity is handed to the observer together with the presenter.
 */
package app.zalletix.zpage.integral.presenter

import app.zalletix.common.MatchedStoreInfoHelper
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.observable.BDialogObserver
import app.zalletix.entity.resulte.IntegralCalendarEntity
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.integral.contact.IntegralCalendarContact
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

class IntegralCalendarPresenter(private val view: IntegralCalendarContact.View, private val activity: RxAppCompatActivity) : BaseNPresenter() {


    fun integralCalendarDetail() {
        NetFactory.SERVICE_API.integralCalendarDetail(MatchedStoreInfoHelper.INSTANCE.channelId)
                .subscribe(object : BDialogObserver<IntegralCalendarEntity?>(this, activity) {
                    override fun onSuccess(model: IntegralCalendarEntity?) {
                        // A null body is ignored, so the view is only called with a non-null
                        // entity.
                        model?.run {
                            view.integralCalendarDetail(this)
                        }
                    }
                })
    }
}
