/*
 * Wraps the stores a user may choose from when applying; each ListBean holds a store's id, number,
 * name, address and coordinates, all strings that stay null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 可申请团长的门店（自提点）列表。
 */
public class ReachListVo implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String storeId;
        /**
         * storeNo is a separate field from storeId, so code that matches stores should use the
         * same one on both sides.
         */
        private String storeNo;
        private String storeName;
        private String address;
        /**
         * Latitude and longitude come as strings, so map or distance code must parse them first
         * and deal with null or malformed text.
         */
        private String lat;
        private String lng;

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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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
    }
}
