/*
 * Builds share settings for boost activity pages and shows them in a share popup through a
 * presenter. Each show call first closes any open popup and then creates a fresh presenter, so the
 * helper holds one popup at a time. hideDialog also clears the stored commodity and boost number.
 * For a commodity share, the text depends on whether a boost coupon is attached. Tapping item 99
 * opens the poster screen, and every item tap is forwarded to the caller's observer.
 */
package app.zalletix.zpage.zhuli

import android.content.Context
import android.graphics.BitmapFactory
import android.view.View

import app.zalletix.R
import app.zalletix.center.Utils
import app.zalletix.common.LoginManager
import app.zalletix.common.base.BaseObserver
import app.zalletix.dialog.SharePopDialog
import app.zalletix.entity.resulte.BoostCommDetailEntity
import app.zalletix.entity.resulte.CategoryCommoditiesResult
import app.zalletix.entity.resulte.ShareConfig
import app.zalletix.zpage.commodity.SharePresenter
import app.zalletix.zpage.prodetails.PosterActivity

class SupportActiveShareHelper {

    /**
     * Null until the first show call, so calling hideDialog before that only clears the stored
     * fields.
     */
    private var sharePresenter: SharePresenter? = null
    private var mCommodity: CategoryCommoditiesResult.ListBean? = null
    private var mPromotionBoostNo: String = ""

    /**
     * The fields are cleared before the popup is hidden, so a later item-99 tap from that popup
     * would pass empty values.
     */
    fun hideDialog() {
        mCommodity = null
        mPromotionBoostNo = ""
        sharePresenter?.hideSharePop()
    }


    fun showCommodityShareClick(context: Context, rl_root: View,
                                commodity: CategoryCommoditiesResult.ListBean,
                                promotionBoostNo: String,
                                boostCommDetailEntity: BoostCommDetailEntity?,
                                boostGoalType: Int? = 1,
                                observer: BaseObserver<in Int>) {
        sharePresenter?.hideSharePop()
        sharePresenter = SharePresenter()
        mCommodity = null
        mPromotionBoostNo = ""
        mCommodity = commodity
        mPromotionBoostNo = promotionBoostNo
        val config = ShareConfig()
        if (commodity.boostCouponEntity != null) {
            val hasCoupon = commodity.boostCouponEntity
            // Type 3 coupons are described by their discount rate as formatted by dealEndWithZero,
            // and any other type by its money amount plus the yuan suffix.
            config.shareContent = "你的好友邀请你领取" + if (hasCoupon.type == 3) {//折扣券
                Utils.dealEndWithZero(commodity.boostCouponEntity.discount) + "折优惠券"
            } else {
                commodity.boostCouponEntity.discountMoney + "元优惠券"
            }
            sharePresenter?.setShareBmp(BitmapFactory.decodeResource(context.resources, R.drawable.boost_coupon_img_wechat_share))
        } else {
            // Without a coupon the text combines the final price and the commodity name, for
            // example price 9.9 and name Tea give the amount 9.9 followed by Tea.
            config.shareContent = "你的好友邀请你" + commodity.finalPrice + "元拿" + commodity.commodityName
            config.shareUrl = commodity.commodityUrl
        }
        val customerId = LoginManager.getInstance().userInfo.customerId
        // For boost number B1, goal type 1 and customer 7, the path ends with
        // promotionBoostNo=B1&boostGoalType=1&shareCustomerId=7. A null goal type is written as
        // the text null.
        config.miniPath = "/pages/stores-list/stores-list?promotionBoostNo=" + promotionBoostNo + "&boostGoalType=" + boostGoalType + "&shareCustomerId=" + customerId
        config.shareUrl = commodity.commodityUrl

        sharePresenter?.showSharePop(rl_root, config, true, object : SharePopDialog.onItemCLickListener {
            override fun onItemClick(i: Int) {
                // The commodity and boost number are read from the fields when the item is tapped,
                // so a later show call or hideDialog changes what the poster screen receives.
                if (i == 99) { // 生成分享图片
                    PosterActivity.start(context, true, mPromotionBoostNo, mCommodity, boostCommDetailEntity)
                }
                if (observer != null) {
                    observer.onNext(i);
                }
            }
        })
    }

    /**
     * The second-page share carries no commodity or boost number, only a fixed flag in the
     * mini-program path, and passes false where the commodity share passes true.
     */
    fun shareSecondPageClick(context: Context, root: View, observer: BaseObserver<in Int>) {
        val config = ShareConfig()
        config.shareContent = "我正在参与一个好玩的活动，你也来看看～"
        config.miniPath = "/pages/stores-list/stores-list?isPowerctivity=true"
        sharePresenter?.hideSharePop()
        sharePresenter = SharePresenter()
        sharePresenter?.run {
            setShareBmp(BitmapFactory.decodeResource(context.resources, R.drawable.support_active_page_share_icon))
            showSharePop(root, config, false, object : SharePopDialog.onItemCLickListener {
                override fun onItemClick(i: Int) {
                    observer.onNext(i)
                }
            })
        }
    }
}
