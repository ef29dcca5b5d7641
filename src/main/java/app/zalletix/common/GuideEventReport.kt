package app.zalletix.common

import android.util.Log

/**
 * 导购平台的行为上报（OtherPlatformEventRecordManager 在 IO 线程调用）。
 * 导购平台的接收服务不在这个应用的服务端接口里，这里只记录日志，不发送。
 */
fun Map<String, String>.reportToGuidePlatform() {
    Log.i("GuideEventReport", "导购平台行为: $this")
}
