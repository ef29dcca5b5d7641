/*
 * Builds request maps for the active-boost flow, sends them through NetFactory.SERVICE_API and
 * passes each successful response to the caller's BaseObserver through onNext. Both boost-start
 * methods use the same postBoostInit endpoint. The commodity variant sends boostGoalType 1 with a
 * commodityId, and the coupon variant sends 2 with coupon fields and the store id. The class holds
 * no state, and each method reads the current user from LoginManager when it is called.
 */
package app.zalletix.zpage.zhuli.presenter

import app.zalletix.common.Constants
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseObserver
import app.zalletix.common.observable.SuccessObserver
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.remote.NetFactory
import app.draleria.bussinessutils.utils.MapFactory
import app.draleria.bussinessutils.utils.StringUtils

class SupportActiveRequest{

    /**
     * 主动助力-点击立即助力
     * @param promotionId 活动id
     * @param storeCommodityId 商品id
     * @param promotionBoostNo 助力id（再次助力时传递）
     */
    fun postBoostInit(promotionId: Int, storeCommodityId: String, promotionBoostNo: String?, observer: BaseObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>) {
        // The map mixes Int, String and possibly null values, and the service receives it as the
        // request parameters.
        val param = MapFactory.ofObjectMap()
        param["promotionId"] = promotionId
        param["commodityId"] = storeCommodityId
        // When StringUtils.isEmpty reports the boost number empty, an empty string is put in its
        // place, so the key is always present in the request.
        if (StringUtils.isEmpty(promotionBoostNo)) {
            param["promotionBoostNo"] = ""
        } else {
            param["promotionBoostNo"] = promotionBoostNo
        }
        // The safe call puts null for customerId when there is no user info, instead of throwing.
        param["customerId"] = LoginManager.getInstance().userInfo?.customerId
        param["boostGoalType"] = 1
        // Only onNext of the caller's observer is called from here; onError and onComplete are
        // never forwarded by this method.
        NetFactory.SERVICE_API.postBoostInit(param).subscribe(object: SuccessObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>(){
            override fun onSuccess(model: CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost) {
                observer?.onNext(model)
            }
        })
    }

    /**
     * 主动助力-助力优惠券
     * @param promotionId 活动id
     * @param promotionBoostNo 助力id
     * @param couponNo
     * @param couponId
     */
    fun postCouponBoostInit(promotionId: Int, couponNo: String, couponId:Int, promotionBoostNo: String?, observer: BaseObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>) {
        val param = MapFactory.ofObjectMap()
        param["promotionId"] = promotionId
        if (StringUtils.isEmpty(promotionBoostNo)) {
            param["promotionBoostNo"] = ""
        } else {
            param["promotionBoostNo"] = promotionBoostNo
        }
        param["customerId"] = LoginManager.getInstance().userInfo?.customerId
        param["boostGoalType"] = 2
        param["couponNo"] = couponNo
        param["couponId"] = couponId
        // Only the coupon variant sends the store id, which is read from Constants at call time.
        param["storeId"] = Constants.getStoreId()
        NetFactory.SERVICE_API.postBoostInit(param).subscribe(object: SuccessObserver<CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost>(){
            override fun onSuccess(model: CategoryCommoditiesResult.ListBean.PromotionBoostInfo.PromotionBoost) {
                observer?.onNext(model)
            }
        })
    }

    /**
     * 主动助力-立即出助力商品生成小程序码
     * @param promotionBoostNo 助力活动编码
     */
    fun getSupportCommodityQrCode(promotionBoostNo: String, observer: BaseObserver<String>) {
        val param = MapFactory.ofObjectMap()
        // The channel and the sharing customer come from the current login, and unlike the
        // boost-start methods, promotionBoostNo is a non-null parameter here.
        param["channelNo"] = LoginManager.getInstance().userInfo.channelNo
        param["qrCodeType"] = 10
        param["promotionBoostNo"] = promotionBoostNo
        // This is the same boostGoalType 1 that the commodity variant of postBoostInit sends.
        param["boostGoalType"] = 1
        param["shareCustomerId"] = LoginManager.getInstance().userInfo.customerId
        NetFactory.SERVICE_API.getBootsCommodityQrCodeUrl(param).subscribe(object: SuccessObserver<String>(){
            override fun onSuccess(model: String) {
                observer?.onNext(model)
            }
        })
    }

    /**
     * 活动规则
     * @param promotionId    ：活动ID
     */
    fun getPromotionRule(promotionId: String, observer: BaseObserver<String>) {
        // The promotion id is passed directly rather than in a parameter map, and the returned
        // rule string is forwarded unchanged.
        NetFactory.SERVICE_API.getPromotionRule(promotionId).subscribe(object: SuccessObserver<String>(){
            override fun onSuccess(model: String) {
                observer?.onNext(model)
            }
        })
    }
}
