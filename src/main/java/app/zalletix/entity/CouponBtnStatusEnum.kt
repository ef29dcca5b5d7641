/*
 * Maps each coupon state to a numeric index and to button, description and toast texts. The
 * indexes skip 8 to 10 and do not follow declaration order.
 */
package app.zalletix.entity

enum class CouponBtnStatusEnum(val index: Int, val statusStr: String, val desStr: String, val toastStr: String = "") {
    WAITING(0, "等待中", "等待中", "卡券未开始发放，等等再来~"),
    GO_RECEIVE(1, "立即领取", "去抢券", "领券成功~"),
    AGAIN_RECEIVE(2, "再次领取", "再抢券", "领券成功~"),
    RECEIVED(3, "已领取", "已领取", "已领取，快去我的优惠券查看吧~"),
    ALREADY_GONE(4, "已抢光", "已抢光", "很遗憾，卡券已抢光~"),
    END_OR_CANCEL(5, "已结束", "已结束", "卡券已发完，下次早点来哦~"),
    PAUSE(6, "已结束", "已结束", "卡券暂停发放，等等再来~"),
    CANCEL(7, "已作废", "已作废", "卡券已发完，下次早点来哦~"),
    /**
     * From here on each entry passes only three arguments, so its message lands in desStr and
     * toastStr keeps its default.
     */
    TO_USE(11, "去使用", "领券成功~"),
    USED(12, "已使用", "优惠券已使用~"),
    INVALID(13, "已作废", "优惠券已作废~"),
    OVERDUE(14, "已过期", "优惠券已过期~"),
    TO_CHECK(16, "去查看", "已领取，快去我的优惠券查看吧~"),
    NOT_ACTIVE(15, "未生效", "到了生效日期才能用哦~");
}
