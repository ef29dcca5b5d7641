package app.zalletix.zpage.zhuli

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import app.zalletix.entity.BoostCouponEntity
import app.zalletix.zpage.me.activity.RangeStoreActivity

/**
 * The "适用门店：指定门店" row of a boost coupon: opens the stores the coupon can be used in.
 * Takes the same views as RemarkClickListener; only entity and proxy are read on click.
 */
internal class StoreScopeClickListener(private val entity: BoostCouponEntity, private val proxy: SupportActiveCouponProxy, private val couponNumView: TextView, private val couponRemarkView: TextView, private val commodityRuleView: TextView, private val commodityRuleIcon: ImageView, private val commodityRuleItemView: View, private val storeRuleView: TextView, private val storeRuleIconView: ImageView, private val storeRuleItemView: View, private val titleStoreDeliveryView: TextView, private val remarkItemView: View, private val otherView: View, private val openIconView: ImageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A couponId of -1 falls back to the entity id.
        RangeStoreActivity.start(proxy.mContext, if (entity.couponId == -1) entity.id else entity.couponId)
    }
}
