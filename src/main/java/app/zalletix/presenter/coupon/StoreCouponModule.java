package app.zalletix.presenter.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of a store's claimable coupons (getStoreCouponList / getStoreCouponReceiveList):
 * the store, the coupon kinds asked for and, for a product page or a cart batch, the commodities
 * the coupons must apply to.
 */
public class StoreCouponModule implements Serializable {

    private int storeId;
    private List<Integer> couponTypes;
    private List<String> commodityIds;

    public StoreCouponModule(int storeId, List<Integer> couponTypes) {
        this.storeId = storeId;
        this.couponTypes = couponTypes;
    }

    public StoreCouponModule(int storeId, List<Integer> couponTypes, List<String> commodityIds) {
        this.storeId = storeId;
        this.couponTypes = couponTypes;
        this.commodityIds = commodityIds;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public List<Integer> getCouponTypes() {
        return couponTypes;
    }

    public void setCouponTypes(List<Integer> couponTypes) {
        this.couponTypes = couponTypes;
    }

    public List<String> getCommodityIds() {
        return commodityIds;
    }

    public void setCommodityIds(List<String> commodityIds) {
        this.commodityIds = commodityIds;
    }
}
