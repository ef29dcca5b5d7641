package app.zalletix.presenter.ac;

import java.io.Serializable;

/**
 * Body of the promotion title list (api/marketings/app/promotion/title/list): the store and the
 * promotions asked for (comma separated ids; empty asks for all running ones).
 */
public class PromotionModule implements Serializable {
    private String storeId;
    private String promotionIds;

    public PromotionModule(String storeId, String promotionIds) {
        this.storeId = storeId;
        this.promotionIds = promotionIds;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getPromotionIds() {
        return promotionIds;
    }

    public void setPromotionIds(String promotionIds) {
        this.promotionIds = promotionIds;
    }
}
