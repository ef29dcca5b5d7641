/*
 * Builds a customer-service chat URL from the logged-in user's cached profile and opens it in an
 * in-app web page. startChat parses the stored customer JSON, collects the query fields in a map
 * and adds a composite field 11 whose tail depends on the service type. It then asks getUrl for
 * the base URL and appends each field before starting CustomerServiceH5Activity. When isC2m is
 * set, the base URL arrives asynchronously from a network request. Otherwise it is read
 * synchronously from a string resource.
 */
package app.zalletix.xiaonengchat

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.annotation.IntDef

import app.zalletix.R
import app.zalletix.common.Constants
import app.zalletix.common.GlobalScope
import app.zalletix.entity.resulte.LoginResult
import app.zalletix.remote.NetFactory
import app.zalletix.zpage.pull_new.CustomerServiceH5Activity

import com.google.gson.Gson

import kotlin.annotation.AnnotationRetention

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A single shared instance is reached through the companion's instance, because the constructor is
 * private.
 */
class CustomerServiceChatUtils private constructor() {
    private val TAG = javaClass.simpleName

    /**
     * These page fields live on the singleton, so callers set them before startChat, and a value
     * stays in place until it is overwritten.
     */
    var orderNo: String = ""
    var storeCommodityId: String = ""
    var storeName: String = ""
    var membersCommission: String = ""

    /**
     * The listener runs at most once; if the request fails the error is only logged and no page
     * opens.
     */
    private fun getUrl(context: Context, isC2m: Boolean = false, supplierId: String = "", listener: (url: String) -> Unit) {
        if (isC2m) {
            GlobalScope.INSTANCE.mainScope.launch(Dispatchers.IO) {
                // The catch covers only exceptions thrown while subscribing; request errors reach
                // the second lambda instead.
                try {
                    NetFactory.SERVICE_API.getC2mCustomerServiceUrl(supplierId).subscribe({
                        listener.invoke(it)
                    }, {
                        Log.e(TAG, it.message)
                    })
                } catch (e: Exception) {
                    Log.e(TAG, e.message)
                }
            }
        } else {
            listener.invoke(context.getString(R.string.customer_service_url))
        }
    }


    fun startChat(context: Context, @CustomerServiceChatUtils.Companion.CustomerServiceType type: Int, isC2m: Boolean = false, supplierId: String? = null) {

        val infoEntity = Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean::class.java)
        val vipType = infoEntity.vipType

        val params = mutableMapOf(
            "NAME" to infoEntity.nickName,
            "PHONE" to infoEntity.phone,
            "custom_field_1" to infoEntity.customerId,
            "custom_field_4" to "Android-${context.getString(R.string.easy_channel_no)}-4.0.6",
            "custom_field_5" to context.getString(R.string.app_name),
            "custom_field_6" to "Android",
            "custom_field_8" to if (infoEntity.roleId == 1) "1" else "2",
            "custom_field_9" to if (infoEntity.roleId == 2) "1" else "2",
            "custom_field_10" to "${vipType.vipType}"
        )

        // For example, customerId 7 with type 2 and order number A1 gives
        // "7_2_4.0.6_Android_<app>_<phone>_<channel>_A1".
        var params11 = "${infoEntity.customerId}_${type}_4.0.6_Android_${context.getString(R.string.app_name)}_${infoEntity.phone}_${Constants.getChannelId()}"
        val pageParams = when (type) {
            ORDER_SERVICE -> "_$orderNo"
            COMMODITY_SERVICE -> "_${storeCommodityId}_${storeName}_$membersCommission"
            else -> ""
        }
        params11 += pageParams
        params["custom_field_11"] = params11


        // A null supplierId is passed as an empty string.
        getUrl(context, isC2m, supplierId ?: "") {
            val url = StringBuilder(it)
            // mutableMapOf keeps insertion order, so the fields are appended in declared order
            // with field 11 last.
            params.keys.forEach { key ->
                url.append("&")
                url.append(key)
                url.append("=")
                // Encoding keeps "&" or "=" inside a value from splitting the query.
                url.append(Uri.encode(params[key].toString()))
            }
            Log.e("客服地址", url.toString())

            CustomerServiceH5Activity.startCustomerServicePage(context, url.toString())
        }
    }


    companion object {

        /** 普通客服  */
        const val ORDINARY_SERVICE = 1

        /** 订单客服  */
        const val ORDER_SERVICE = 2

        /** 商品客服  */
        const val COMMODITY_SERVICE = 3

        /**
         * The lazy delegate is synchronized by default, so only one instance is created.
         */
        val instance: CustomerServiceChatUtils by lazy { CustomerServiceChatUtils() }

        /** 客服类型  */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(ORDINARY_SERVICE, ORDER_SERVICE, COMMODITY_SERVICE)
        annotation class CustomerServiceType
    }

}
