/*
 * Builds a fresh map of common tracking parameters from the logged-in user and the matched store.
 */
package app.zalletix.common

/**
 * 埋点公共参数：当前用户和门店（与导购平台上报相同的字段）
 */
class TrackParamsHelp private constructor() {

    companion object {
        val INSTANCE by lazy { TrackParamsHelp() }
    }

    /**
     * 新建一份公共参数（值都是字符串，调用方可以继续放入自己的参数）；未登录时没有用户和门店字段
     */
    @Suppress("UNCHECKED_CAST")
    fun <V> generateReportParams(): MutableMap<String, V> {
        val params = mutableMapOf<String, Any>()
        // The safe call handles a null LoginManager. When no user is logged in, the map stays
        // empty.
        if (LoginManager.getInstance()?.isLogin == true) {
            val user = LoginManager.getInstance().userInfo
            // Each field is added only when it is non-null. customerId is converted with toString,
            // and the store fields are added as they are.
            user.phone?.let { params["phone"] = it }
            user.customerId?.let { params["customerId"] = it.toString() }
            MatchedStoreInfoHelper.INSTANCE.saveMatcherStoreInfo?.let { store ->
                store.storeId?.let { params["storeId"] = it }
                store.storeNo?.let { params["storeNo"] = it }
                store.channelId?.let { params["channelId"] = it }
                store.channelNo?.let { params["channelNo"] = it }
            }
        }
        // A new map is returned on each call, so callers may add their own entries to it.
        return params as MutableMap<String, V>
    }
}
