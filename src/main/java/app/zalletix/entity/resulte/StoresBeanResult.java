/*
 * Holds one page of the store list: total counts all matching stores, while list holds only the
 * current page. Each StroeListBean entry is a MultiItemEntity, so adapters can show it directly.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 门店列表分页结果。
 */
public class StoresBeanResult implements Serializable {
    /**
     * Counts all matching stores across every page; comparing it with the number loaded so far
     * shows whether more pages remain, for example 25 stores at 10 per page need 3 pages.
     */
    private int total;
    /**
     * Null when the page carries no list; it is not replaced by an empty list.
     */
    private List<StroeListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<StroeListBean> getList() {
        return list;
    }

    public void setList(List<StroeListBean> list) {
        this.list = list;
    }

    /**
     * Serializable like its parent, which Java serialization needs for every object stored in the
     * list.
     */
    public static class StroeListBean implements Serializable, MultiItemEntity {
        private String storeId;
        private String name;
        private String storeUrl;
        private String address;
        /**
         * Distance and rating are strings and must be parsed before sorting or comparing
         * numerically.
         */
        private String distance; // 距离（米）
        private String starRating; // 评分

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStarRating() {
            return starRating;
        }

        public void setStarRating(String starRating) {
            this.starRating = starRating;
        }

        /**
         * The store list registers a single layout, type 0.
         */
        @Override
        public int getItemType() {
            // A constant, so every store entry reports the same view type.
            return 0;
        }
    }
}
