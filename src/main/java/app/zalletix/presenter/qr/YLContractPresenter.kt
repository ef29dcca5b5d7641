/*
 * Wraps the app's remote service calls for a contract-signing flow. Each public method sends one
 * request through NetFactory and hands the decoded result to an optional caller-supplied observer
 * via onNext. The calls that use BSuccessObserver pass this presenter, so their success and
 * failure handling goes through that base observer, while geOrdersTimeUrl uses a plain
 * BaseObserver instead. addCustomerContract and getClientResult both build a parameter map from
 * stored account values and attach the device and login snapshot built by createUlRiskRateInfoDto.
 * With a null observer the request still runs, but its result is dropped.
 */
package app.zalletix.presenter.qr

import app.zalletix.common.App
import app.zalletix.common.Constants
import app.zalletix.common.base.BaseNPresenter
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.observable.BSuccessObserver
import app.zalletix.entity.BaseResultEntity
import app.zalletix.entity.resulte.LoginResult
import app.zalletix.entity.resulte.YLContractModel
import app.zalletix.entity.resulte.YLCustomerContractDto
import app.zalletix.entity.resulte.YlRiskRateInfoDto
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.DateUtils
import app.draleria.bussinessutils.utils.DeviceUtils
import app.draleria.bussinessutils.utils.MapFactory
import com.google.gson.Gson
import java.util.HashMap

class YLContractPresenter :BaseNPresenter() {

    /**
     * Forwards the URL only after the base observer's own onNext has run; errors are left to
     * BaseObserver and are not passed to the caller.
     */
    fun geOrdersTimeUrl(observer: BaseObserver<String>?) {
        NetFactory.SERVICE_API.geOrdersTimeUrl()
                .subscribe(object : BaseObserver<String>() {
                    override fun onNext(url: String) {
                        super.onNext(url)
                        observer?.onNext(url)
                    }
                })
    }


    fun isYLChannel(observer: BaseObserver<Boolean>?) {
        NetFactory.SERVICE_API.isYLChannel().subscribe(object : BSuccessObserver<Boolean>(this) {

            override fun onSuccess(model: Boolean) {
                observer?.onNext(model)
            }
        })
    }

    /***
     * 银联签约状态
     * */
    fun ylContractQuery(observer: BaseObserver<List<YLContractModel>>?) {
        // The customer id is read from Constants each time this is called and is sent as a string.
        NetFactory.SERVICE_API.ylContractQuery(Constants.getCustomerId().toString()).subscribe(object : BSuccessObserver<List<YLContractModel>>(this) {


            override fun onSuccess(model: List<YLContractModel>) {
                observer?.onNext(model)
            }

            // On error the caller still gets onNext, with null, so every outcome produces a
            // callback and callers must accept a null list.
            override fun onError(e: Throwable) {
                super.onError(e)
                observer?.onNext(null)
            }

            // Error code 200003 returns false without reaching the base handler, so the base
            // failure handling is skipped for that code alone; every other code defers to the
            // base.
            override fun onFail(errorCode: String, errorMsg: String): Boolean {
                if (errorCode == "200003") {
                    return false
                }
                return super.onFail(errorCode, errorMsg)

            }
        })
    }


    /*客户签约信息查询*/
    fun queryCustomerContract(observer: BaseObserver<YLCustomerContractDto>?) {
        NetFactory.SERVICE_API.queryCustomerContract().subscribe(object : BSuccessObserver<YLCustomerContractDto>(this) {
            override fun onSuccess(model: YLCustomerContractDto) {
                observer?.onNext(model)
            }
        })
    }


    /*添加客户签约信息*/
    fun addCustomerContract(userName: String, cardId: String, observer: BaseObserver<BaseResultEntity<Any>>?) {
        // Only this request goes to SERVICE_API_2; cardType is fixed at 0, returnUrl is sent
        // empty, and channel id and phone come from Constants.
        val paramsMapData: HashMap<String, Any> = MapFactory.ofObjectMap()
        paramsMapData.put("channelId", Constants.getChannelId())
        paramsMapData.put("userName", userName)
        paramsMapData.put("cardId", cardId)
        paramsMapData.put("cardType", 0)
        paramsMapData.put("mobile", Constants.getAccountPhone())
        paramsMapData.put("returnUrl", "")
        paramsMapData.put("ylRiskRateInfoDto", createUlRiskRateInfoDto())
        NetFactory.SERVICE_API_2.addCustomerContract(paramsMapData).subscribe(object : BSuccessObserver<BaseResultEntity<Any>>(this) {
            override fun onSuccess(model: BaseResultEntity<Any>) {
                observer?.onNext(model)
            }
        })
    }


    /**银联获取签约url
     * */
    fun getClientResult(observer: BaseObserver<String>?) {
        val paramsMapData: HashMap<String, Any> = MapFactory.ofObjectMap()
        paramsMapData.put("mobile", Constants.getAccountPhone())
        paramsMapData.put("returnUrl", "")
        paramsMapData.put("ylRiskRateInfoDto", createUlRiskRateInfoDto())
        NetFactory.SERVICE_API.getClientResult(paramsMapData).subscribe(object : BSuccessObserver<String>(this) {
            override fun onSuccess(model: String) {
                // An empty string produces no callback at all, so callers must not depend on
                // getting one.
                observer?.apply {
                    if (model.isNotEmpty())
                        onNext(model)
                }
            }
        })
    }


    /**
     * Builds a new risk payload on every call; the customer id is parsed by Gson from the JSON
     * string stored in Constants.getInfo().
     */
    fun createUlRiskRateInfoDto(): YlRiskRateInfoDto {

        val imei = DeviceUtils.getIMEI(App.context)  // 设备标识符
        val registerTime = DateUtils.getYLNeedDate()  // 用户注册时间
        val info = Gson().fromJson(Constants.getInfo(), LoginResult.CustomerInfoBean::class.java)
        val customerId = info.customerId // 客户 ID
        val deviceType = DeviceUtils.getPhoneModel()// 设备型号
        // The four login times each come from a separate call to the same DateUtils helper rather
        // than from recorded login events.
        val loginTime = DateUtils.getYLNeedDateTime()// 登录时间
        val messageLoginTime = DateUtils.getYLNeedDateTime() // 短信登录时间
        val faceLoginTime = DateUtils.getYLNeedDateTime()// 人脸登录时间
        val passwordLoginTime = DateUtils.getYLNeedDateTime()// 密码登录时间


        // Arguments are positional, so their order must match the YlRiskRateInfoDto constructor
        // exactly; the literal values are passed unchanged.
        return YlRiskRateInfoDto(imei,
                1,
                registerTime,
                customerId,
                "203.0.113.82" ,
                deviceType,
                1,
                "10000",
                loginTime,
                messageLoginTime,
                faceLoginTime,
                passwordLoginTime,
                "-1",
                "0000")
    }
}
