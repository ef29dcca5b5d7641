/*
 * Builds a string map describing a guide-platform event and sends it on the IO dispatcher of the
 * shared main scope. The source type and event type are always included, and the share id is added
 * only when it is given. The phone number is added only for a logged-in user.
 */
package app.zalletix.common

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

//其他平台行为收集记录
class OtherPlatformEventRecordManager private constructor() {

    companion object {
        val INSTANCE by lazy { OtherPlatformEventRecordManager() }
    }

    fun reportGuideEvent(event: ReportEventType, shareId: String? = null) {
        val param = mutableMapOf<String, String>().apply {
            put("sourceType", "2")
            put("eventType", "${event.eventType}")
            shareId?.let { put("shareId", it) }
            LoginManager.getInstance().userInfo?.let {
                put("phone", it.phone)
                // The store and channel fields are added only when a matched store is saved and a
                // user is logged in.
                MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo?.let {
                    put("storeId", it.storeId)
                    put("storeNo", it.storeNo)
                    put("channelId", it.channelId)
                    put("channelNo", it.channelNo)
                }
            }
        }
        GlobalScope.INSTANCE.mainScope.launch(Dispatchers.IO) {
            param.reportToGuidePlatform()
        }
    }
}
