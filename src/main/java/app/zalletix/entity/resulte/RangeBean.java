/*
 * Carries one page of the stores a coupon applies to; the outer class only wraps a list, and each
 * ListBean holds a store's name, picture and address as strings.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券适用门店分页结果。
 */
public class RangeBean implements Serializable {
    /**
     * Null until set; the getter returns the very list stored here, so a caller that edits it
     * edits this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String storeName;
        private String storeUrl; // 门店图片
        private String address;

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
