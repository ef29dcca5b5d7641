/*
 * Click listener that opens the store range screen for a boost coupon, using the proxy's context
 * and an id taken from the entity.
 */
package app.zalletix.zpage.zhuli

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.entity.BoostCouponEntity
import app.zalletix.zpage.me.activity.RangeStoreActivity

internal class RemarkClickListener(private val entity: BoostCouponEntity, private val proxy: SupportActiveCouponProxy, private val couponNumView: TextView, private val couponRemarkView: TextView, private val commodityRuleView: TextView, private val commodityRuleIcon: ImageView, private val commodityRuleItemView: View, private val storeRuleView: TextView, private val storeRuleIconView: ImageView, private val storeRuleItemView: View, private val titleStoreDeliveryView: TextView, private val remarkItemView: View, private val otherView: View, private val openIconView: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // When couponId is -1 the entity's own id is passed instead; for example, couponId -1 with
        // id 42 opens the screen with 42, while couponId 5 opens it with 5.
        RangeStoreActivity.start(proxy.mContext, if (entity.couponId == -1) entity.id else entity.couponId)
    }
}
