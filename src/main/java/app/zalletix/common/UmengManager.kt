/*
 * Reads the Umeng app key and channel from manifest meta-data and runs either UMConfigure.preInit
 * or, later, UMConfigure.init. preInit is meant for before privacy consent and init for after it.
 * init also passes the push secret, read through readMeta.
 */
package app.zalletix.common

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.utils.UMUtils

/**
 * 友盟SDK初始化：appkey、渠道、推送密钥取自清单的 meta-data
 * （UMENG_APPKEY、UMENG_CHANNEL、UMENG_MESSAGE_SECRET）。
 * 隐私协议同意前只做 preInit（不采集信息），同意后 App.initSDK 再调用 init。
 */
class UmengManager private constructor() {

    companion object {
        val INSTANCE: UmengManager by lazy { UmengManager() }
        private const val TAG = "UmengManager"
        private const val META_MESSAGE_SECRET = "UMENG_MESSAGE_SECRET"
    }

    fun preInit(context: Context) {
        UMConfigure.preInit(context, UMUtils.getAppkeyByXML(context), UMUtils.getChannelByXML(context))
    }

    fun init(context: Context) {
        val appKey = UMUtils.getAppkeyByXML(context)
        // Without an app key, init logs an error and stops, so nothing is initialised.
        if (appKey.isNullOrEmpty()) {
            Log.e(TAG, "清单中没有配置 UMENG_APPKEY，友盟不初始化")
            return
        }
        UMConfigure.init(
            context,
            appKey,
            UMUtils.getChannelByXML(context),
            UMConfigure.DEVICE_TYPE_PHONE,
            readMeta(context, META_MESSAGE_SECRET)
        )
    }

    private fun readMeta(context: Context, name: String): String? {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            // Returns null when the app has no meta-data bundle or the key is missing. Values that
            // are not strings are converted with toString.
            info.metaData?.get(name)?.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
