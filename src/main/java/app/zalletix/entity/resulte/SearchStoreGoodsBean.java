/*
 * Pairs one store's details with the products that matched in it, and implements MultiItemEntity
 * so the multi-type list adapter from the com.chad library can ask each item for its layout type.
 * Both parts are null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 搜索结果里的一家门店和它命中的商品。
 */
public class SearchStoreGoodsBean implements Serializable, MultiItemEntity {
    /**
     * Null until set; store id, name, logo and distance are read through it, so check it first.
     */
    private StoreInfoDto storeInfoDto;
    private List<CommodityQueryResultDtos> commodityQueryResultDtos; // 命中的商品

    public StoreInfoDto getStoreInfoDto() {
        return storeInfoDto;
    }

    public void setStoreInfoDto(StoreInfoDto storeInfoDto) {
        this.storeInfoDto = storeInfoDto;
    }

    public List<CommodityQueryResultDtos> getCommodityQueryResultDtos() {
        return commodityQueryResultDtos;
    }

    public void setCommodityQueryResultDtos(List<CommodityQueryResultDtos> commodityQueryResultDtos) {
        this.commodityQueryResultDtos = commodityQueryResultDtos;
    }

    /**
     * The store list registers a single layout, type 0.
     */
    @Override
    public int getItemType() {
        // The value ignores every field, so a second layout means returning a different number
        // here per item and registering that layout in the adapter.
        return 0;
    }

    public static class StoreInfoDto implements Serializable {
        private String storeId;
        private String storeName;
        private String storeLogo;
        /**
         * Distance comes as ready text; the class holds no coordinates to work it out again.
         */
        private String distance; // 距离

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

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
