/*
 * Models one membership order as plain string fields plus a list of VipCommodityBean lines.
 * PlatinumPresenter.openPlatinumMember submits a list of these, so several orders can go in one
 * request. Each line carries a commodity number or a coupon number and a quantity. The quantity is
 * the only non-string value.
 */
package app.zalletix.presenter.platinum;

import java.io.Serializable;
import java.util.List;

/**
 * 下单开通（升级）白金会员或积分兑换会员券的订单请求体：一张订单，orderItems 为要买的会员商品或券。
 * orderSource/orderType 标明订单来源和类型（积分支付时为 "4"/"6"，积分兑换券为 "4"/"12"）；
 * shoppingGuide 为填写的邀请码（导购），可为空。
 */
public class PayPlatinumModule implements Serializable {
    private String channelNo;
    private String storeId;
    private String orderSource;
    private String orderType;
    private String shoppingGuide;
    /**
     * The list is stored as given and not copied by the setter, so later changes to the caller's
     * list show up here.
     */
    private List<VipCommodityBean> orderItems;

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getShoppingGuide() {
        return shoppingGuide;
    }

    public void setShoppingGuide(String shoppingGuide) {
        this.shoppingGuide = shoppingGuide;
    }

    public List<VipCommodityBean> getOrderItems() {
        return orderItems;
    }

    public void setOrderItems(List<VipCommodityBean> orderItems) {
        this.orderItems = orderItems;
    }

    /**
     * 订单中的一项：会员卡商品编号，或积分兑换的券编号和数量
     */
    public static class VipCommodityBean implements Serializable {
        /**
         * Nothing here enforces that only one of vipCommodityNo and couponNo is set. Both are
         * independent nullable strings.
         */
        private String vipCommodityNo;
        private String couponNo;
        /**
         * A primitive int, so a line whose quantity is never set holds 0, not null.
         */
        private int quantity;

        public String getVipCommodityNo() {
            return vipCommodityNo;
        }

        public void setVipCommodityNo(String vipCommodityNo) {
            this.vipCommodityNo = vipCommodityNo;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
