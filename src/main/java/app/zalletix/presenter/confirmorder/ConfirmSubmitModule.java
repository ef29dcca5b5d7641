/*
 * Holds the parameters of an order-confirmation request: a single commodity's id, number,
 * quantity, SKU and type, a list of CommodityInfo entries, item ids, location, address, store,
 * group and delivery settings. Two values are filled at construction from shared app state: the
 * store delivery config id from MatchedStoreInfoHelper and shareCustomerId from the logged-in
 * user. Setters can overwrite both afterwards. Everything else is plain getters and setters, and
 * the whole object, nested entries included, is Serializable.
 */
package app.zalletix.presenter.confirmorder;

import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.entity.resulte.LoginResult;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes commodityList and itemIds, so the List implementations
 * stored there must be serializable too.
 */
public class ConfirmSubmitModule implements Serializable {
    private String commodityId;
    private String lat;
    private String lng;
    private String addressId;
    private int quantity;
    private int type;
    private int skuId;
    /**
     * Defaults to 2 rather than the int default of 0, so a request whose caller never calls
     * setDeliveryType carries 2.
     */
    private int deliveryType = 2;
    private String nowArriveFlag;
    private String commodityNo;
    private String groupNo;
    private String shareCustomerId;
    private String homeDeliveryConfigId;
    /**
     * Field initializers run before the constructor body, so this reads the helper's current
     * config id once, when the object is created; a later change in the helper is not seen unless
     * setStoreDeliveryConfigId or setDeliveryConfigId is called.
     */
    private String storeDeliveryConfigId = MatchedStoreInfoHelper.Companion.getINSTANCE().getDeliveryConfigId();
    private List<CommodityInfo> commodityList;
    private String storeId;

    public List<CommodityInfo> getCommodityList() {
        return commodityList;
    }

    public void setCommodityList(List<CommodityInfo> commodityList) {
        this.commodityList = commodityList;
    }

    public String getNowArriveFlag() {
        return nowArriveFlag;
    }

    public void setNowArriveFlag(String nowArriveFlag) {
        this.nowArriveFlag = nowArriveFlag;
    }

    public String getCommodityNo() {
        return commodityNo;
    }

    public void setCommodityNo(String commodityNo) {
        this.commodityNo = commodityNo;
    }

    public String getStoreDeliveryConfigId() {
        return storeDeliveryConfigId;
    }


    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getShareCustomerId() {
        return shareCustomerId;
    }

    public void setShareCustomerId(String shareCustomerId) {
        this.shareCustomerId = shareCustomerId;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }


    /**
     * Runs before any setter can be called, so a caller's setShareCustomerId replaces this
     * default.
     */
    public ConfirmSubmitModule() {
        shareCustomerId = getCustomerId();
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHomeDeliveryConfigId() {
        return homeDeliveryConfigId;
    }

    public void setHomeDeliveryConfigId(String homeDeliveryConfigId) {
        this.homeDeliveryConfigId = homeDeliveryConfigId;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setStoreDeliveryConfigId(String storeDeliveryConfigId) {
        this.storeDeliveryConfigId = storeDeliveryConfigId;
    }

    /**
     * The old cart's name for the store's delivery config id (setStoreDeliveryConfigId).
     */
    public void setDeliveryConfigId(String deliveryConfigId) {
        this.storeDeliveryConfigId = deliveryConfigId;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setDeliveryType(int deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * Declared apart from the other fields but serialized with them; stays null until setItemIds
     * is called.
     */
    private List<String> itemIds;

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    /**
     * Returns the logged-in customer's id as text only when isHeadorGuide is true; for every other
     * user it returns the empty string, so shareCustomerId is not null after construction.
     * getUserInfo must return a non-null object here, or construction throws NullPointerException.
     */
    private String getCustomerId() {
        String customerId = "";
        LoginResult.CustomerInfoBean userInfo = LoginManager.getInstance().getUserInfo();
        if (userInfo.isHeadorGuide()) {
            // Example: a guide whose customer id is 1024 gets "1024".
            customerId = String.valueOf(userInfo.getCustomerId());
        }
        return customerId;
    }


    /**
     * One commodity line in commodityList; unlike the outer class it keeps quantity and skuId as
     * strings, and isLive and solitaireId stay 0 when not set.
     */
    public static class CommodityInfo implements Serializable{
        private String commodityId;
        private String quantity;
        private String skuId;
        private String shareCustomerId;
        private String commodityNo;
        private int isLive;
        private int solitaireId;
        private String storeId;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getShareCustomerId() {
            return shareCustomerId;
        }

        public void setShareCustomerId(String shareCustomerId) {
            this.shareCustomerId = shareCustomerId;
        }

        public String getCommodityNo() {
            return commodityNo;
        }

        public void setCommodityNo(String commodityNo) {
            this.commodityNo = commodityNo;
        }

        public int getIsLive() {
            return isLive;
        }

        public void setIsLive(int isLive) {
            this.isLive = isLive;
        }

        public int getSolitaireId() {
            return solitaireId;
        }

        public void setSolitaireId(int solitaireId) {
            this.solitaireId = solitaireId;
        }
    }
}
