/*
 * Decides whether a boost coupon may be shown by checking its status against a fixed list of
 * hidden statuses.
 */
package app.zalletix.zpage.zhuli

import app.zalletix.entity.BoostCouponEntity
import app.zalletix.entity.CouponBtnStatusEnum

/**
 * 助力优惠券工具
 */
object CouponUtils {

    @JvmStatic
    private var couponNotShowList = mutableListOf(CouponBtnStatusEnum.WAITING.index,
            CouponBtnStatusEnum.CANCEL.index,
            CouponBtnStatusEnum.INVALID.index,
            CouponBtnStatusEnum.OVERDUE.index,
            CouponBtnStatusEnum.WAITING.index,
            CouponBtnStatusEnum.PAUSE.index,
            CouponBtnStatusEnum.END_OR_CANCEL.index)


    /**
     * 该优惠券是否能够显示
     */
    @JvmStatic
    fun isCanShow(bean: BoostCouponEntity): Boolean {
        // A coupon with no status object counts as showable; otherwise it is shown only when its
        // status is not in the hidden list.
        return bean.couponStatusDto?.let {
            it.status !in couponNotShowList
        } ?: true
    }
}
