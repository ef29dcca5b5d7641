/*
 * Ties the coupon-package purchase page to its presenter. Each Presenter call has one success
 * callback on CouponUseView, carrying the details, the buy check, the order or the poster code.
 * Failures reach the view through the onError it inherits from BaseView.
 */
package app.zalletix.zpage.coupon.buy

import app.zalletix.common.base.BaseView
import app.zalletix.entity.resulte.CouponPackageCheckBuyEntity
import app.zalletix.entity.resulte.CouponPackageInfoEntity
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean

/**
 * 券包购买页与 CouponPackageInfoPresenter 之间的约定
 */
interface CouponPackageInfoContact {

    interface CouponUseView : BaseView {
        /**券包详情*/
        fun couponPackageInfo(entity: CouponPackageInfoEntity)

        /**能否购买的检查结果；isBuyCheck 为 true 时检查通过即下单*/
        fun checkIsCanBuyResult(entity: CouponPackageCheckBuyEntity, isBuyCheck: Boolean)

        /**下单成功，去支付*/
        fun submitOrderResult(entity: ConfirmSuccessBean)

        /**分享海报的小程序码地址*/
        fun sharePostQrcode(qrCodePath: String)
    }

    interface Presenter {
        fun getCouponPackageInfo(couponPackageInfoId: String)

        /**
         * isBuyCheck is not sent with the request. The presenter hands it back unchanged with the
         * result.
         */
        fun checkIsCanBuyOfCouponPackage(couponPackageInfoId: String, isBuyCheck: Boolean)

        /**
         * Takes the whole entity, from which the presenter reads the package id and
         * currentBuyCount.
         */
        fun submitOrder(entity: CouponPackageInfoEntity)

        fun getPostQrCode(couponPackageInfoId: String)
    }
}
