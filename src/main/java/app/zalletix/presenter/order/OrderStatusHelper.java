/*
 * Static rules that turn the numeric order, refund, return and coupon codes of an OrderBean into
 * display text and yes/no decisions. Every method that takes an order accepts null and then
 * answers with empty text or false. The checks chain: canConfirmReceive calls isPickedUp, and
 * shouldUseRawStatus calls getStatusText.
 */
package app.zalletix.presenter.order;

import app.zalletix.model.javabean.order.OrderBean;

import com.u1city.androidframe.common.collection.NumberParser;
import com.u1city.androidframe.common.text.StringUtils2;

/**
 * 旧版订单详情的状态判断与状态文字。
 * 订单状态 orderStatus：1 待付款，2 已取消，3 待发货，5 已发货，6 已完成，11 待成团；
 * 退款状态 refundStatus：-1 没有退款，0 待审核，1 退款关闭，2 退款中，3 退款成功（货到付款订单为已取消）；
 * 退货状态 returnGoodsStatus 同样以 -1 表示没有退货。
 */
public final class OrderStatusHelper {

    private OrderStatusHelper() {
    }

    /**
     * 订单状态文字；没有对应文字的状态返回空串（页面改用服务端给的 status）
     */
    public static String getStatusText(OrderBean order) {
        if (order == null) {
            return "";
        }
        // Codes outside the six listed, such as 4, fall to the empty string.
        switch (order.getOrderStatus()) {
            case 1:
                return "待付款";
            case 2:
                return "已取消";
            case 3:
                return "待发货";
            case 5:
                return "已发货";
            case 6:
                return "已完成";
            case 11:
                return "待成团";
            default:
                return "";
        }
    }

    /**
     * 本地没有对应的状态文字、而服务端给了状态文字时，用服务端的文字
     */
    public static boolean shouldUseRawStatus(OrderBean order) {
        // E.g. status 4 with server text "x" gives true, while status 1 gives false whatever the
        // server sends, because local text wins.
        return order != null && StringUtils2.isEmpty(getStatusText(order)) && !StringUtils2.isEmpty(order.getStatus());
    }

    /**
     * 门店自提订单已经提货（已发货且有提货时间）
     */
    public static boolean isPickedUp(OrderBean order) {
        return order != null && order.isStorePicked() && order.getOrderStatus() == 5
                && !StringUtils2.isEmpty(order.getPickedUpTime());
    }

    /**
     * 已发货、还没有提货的订单可以确认收货
     */
    public static boolean canConfirmReceive(OrderBean order) {
        // A shipped store-pickup order that already has a pickup time is excluded; a shipped order
        // that is not store pickup always qualifies.
        return order != null && order.getOrderStatus() == 5 && !isPickedUp(order);
    }

    /**
     * 订单有退货记录（有退货单 goodsId 且退货状态不是 -1）
     */
    public static boolean isRejectRecord(OrderBean order) {
        // The id must parse to a positive number and the status must differ from -1; both
        // conditions must hold.
        return order != null && NumberParser.toInt(order.getGoodsId()) > 0 && order.getReturnGoodsStatus() != -1;
    }

    /**
     * 订单有退款记录（有退款单 moneyId 且退款状态不是 -1）
     */
    public static boolean isRefundRecord(OrderBean order) {
        // Same two-part test as isRejectRecord, applied to the refund id and the refund status.
        return order != null && NumberParser.toInt(order.getMoneyId()) > 0 && order.getRefundStatus() != -1;
    }

    /**
     * 退款 / 取消进度的文字
     */
    public static String getRefundStatusText(int refundStatus) {
        switch (refundStatus) {
            case 0:
                return "待审核";
            case 1:
                return "退款关闭";
            case 2:
                return "退款中";
            case 3:
                return "退款成功";
            default:
                return "";
        }
    }

    /**
     * 订单使用的优惠券类型文字：1 代金券，4 礼品券，其他为优惠券
     */
    public static String getCouponTypeText(int couponType) {
        switch (couponType) {
            case 1:
                return "代金券";
            case 4:
                return "礼品券";
            default:
                return "优惠券";
        }
    }
}
