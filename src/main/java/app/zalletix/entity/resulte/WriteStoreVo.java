/*
 * Holds one page of stores where an order can be verified: the count across all pages and this
 * page's stores as ListBean entries. Each entry carries its identity, address, distance and
 * coordinates, contact details, a partner merchant name and whether the order is bound to that
 * store. The first seven fields of an entry match VerificationStore's string properties, so a
 * picked entry can be copied into that checkout object field by field.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 可核销门店分页结果。
 */
public class WriteStoreVo implements Serializable {
    private int total;
    /**
     * Holds this page only, while total covers all pages, so a loaded count below total means more
     * pages remain.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一家可核销门店。assignCheckStore is whether the order is tied to this store.
     */
    public static class ListBean implements Serializable {
        private String storeId;
        private String storeNo;
        private String storeName;
        private String storeAddress;
        /**
         * A string, so sorting it as text would put "100" before "20"; parse it before comparing.
         */
        private String distance; // 距离（米）
        /**
         * Latitude and longitude are strings; parse them before any map or distance call.
         */
        private String lat;
        private String lng;
        private String contactName;
        /**
         * Contact phone as text; it is not validated here.
         */
        private String contactMobile;
        private String difIndusMerchantName; // 异业商户名称
        /**
         * Defaults to false when never set, so a store counts as unbound unless the response says
         * otherwise.
         */
        private boolean assignCheckStore; // 是否指定核销门店

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreNo() {
            return storeNo;
        }

        public void setStoreNo(String storeNo) {
            this.storeNo = storeNo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public void setContactMobile(String contactMobile) {
            this.contactMobile = contactMobile;
        }

        public String getDifIndusMerchantName() {
            return difIndusMerchantName;
        }

        public void setDifIndusMerchantName(String difIndusMerchantName) {
            this.difIndusMerchantName = difIndusMerchantName;
        }

        public boolean isAssignCheckStore() {
            return assignCheckStore;
        }

        public void setAssignCheckStore(boolean assignCheckStore) {
            this.assignCheckStore = assignCheckStore;
        }
    }
}
