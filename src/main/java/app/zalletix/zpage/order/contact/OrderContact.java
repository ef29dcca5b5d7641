/*
 * Declares the callback through which a view receives an order's shareable coupon package, or
 * null.
 */
package app.zalletix.zpage.order.contact;

import app.zalletix.entity.resulte.CouponPackageBean;

/**
 * 订单详情上的分享红包（下单后可分享给好友领取的券包）
 */
public interface OrderContact {

    interface View {

        /**
         * @param data 订单的分享券包，没有时为 null
         */
        void hasSharePacket(CouponPackageBean data);
    }
}
