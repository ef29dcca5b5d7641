/*
 * Models the all-stores module of a custom home page: module id, title, icon, a show-more flag and
 * a list of stores, each a nested BrandStoreModular. The module fields describe the heading and
 * the list supplies the rows, so one instance covers a titled block of store cards. Each store
 * carries display text (name, banner, distance, address, city, phone) alongside numeric
 * coordinates. Every value is stored exactly as given.
 */
package app.zalletix.model.javabean.customizedView;

import java.io.Serializable;
import java.util.List;

/**
 * The "all stores" module of a custom home page: title, icon and the stores.
 */
public class BrandStoreBean implements Serializable {
    private String modularId;
    private String modularTitle;
    private String modularIcon;
    private String isShowMore; // "1" 显示更多
    /**
     * Null until set; the bean does not replace a missing list with an empty one.
     */
    private List<BrandStoreModular> modularDataList;

    public String getModularId() {
        return modularId;
    }

    public void setModularId(String modularId) {
        this.modularId = modularId;
    }

    public String getModularTitle() {
        return modularTitle;
    }

    public void setModularTitle(String modularTitle) {
        this.modularTitle = modularTitle;
    }

    public String getModularIcon() {
        return modularIcon;
    }

    public void setModularIcon(String modularIcon) {
        this.modularIcon = modularIcon;
    }

    public String getIsShowMore() {
        return isShowMore;
    }

    public void setIsShowMore(String isShowMore) {
        this.isShowMore = isShowMore;
    }

    public List<BrandStoreModular> getModularDataList() {
        return modularDataList;
    }

    public void setModularDataList(List<BrandStoreModular> modularDataList) {
        this.modularDataList = modularDataList;
    }

    /**
     * One store of the module.
     */
    public static class BrandStoreModular implements Serializable {
        private String storeId;
        private String storeName;
        private String bannerUrl;
        /**
         * Distance is stored as text, independent of lat and lng; nothing here recomputes it from
         * the coordinates.
         */
        private String distance;
        private String address;
        private String city;
        /**
         * Doubles default to 0.0, so an unset store sits at 0,0 instead of reading as missing.
         */
        private double lat;
        private double lng;
        private String telephone;
        /**
         * A separate shop id kept alongside storeId; the two are not linked in this class.
         */
        private String tmallShopId;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getTmallShopId() {
            return tmallShopId;
        }

        public void setTmallShopId(String tmallShopId) {
            this.tmallShopId = tmallShopId;
        }
    }
}
