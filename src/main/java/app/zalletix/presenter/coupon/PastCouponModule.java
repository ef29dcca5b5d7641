package app.zalletix.presenter.coupon;

import java.io.Serializable;

/**
 * Request body of the customer's coupon list (getPastCoupon): the coupon status asked for (0 not
 * used, 1 used, 3 expired), the page and the channel. couponUseType narrows the list to online
 * ("1") or offline ("2") coupons; left null it is not sent and every coupon of that status comes
 * back.
 */
public class PastCouponModule implements Serializable {

    private String status;
    private String pageIndex;
    private String pageSize;
    private String channelId;
    private String couponUseType;

    public PastCouponModule(String status, String pageIndex, String pageSize, String channelId) {
        this.status = status;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.channelId = channelId;
    }

    public PastCouponModule(String status, String pageIndex, String pageSize, String channelId, String couponUseType) {
        this(status, pageIndex, pageSize, channelId);
        this.couponUseType = couponUseType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getCouponUseType() {
        return couponUseType;
    }

    public void setCouponUseType(String couponUseType) {
        this.couponUseType = couponUseType;
    }
}
