package app.zalletix.presenter.storeid;

import java.io.Serializable;
import java.util.List;

/**
 * Request body of getGoodsIdSwitchStoreId: the stores and the platform commodity ids to look up,
 * paired by position (a single store serves every commodity). The answer is the store commodity
 * id of each commodity in that store.
 */
public class GoodsStoreModule implements Serializable {

    private List<Integer> storeIds;
    private List<Integer> commodityIds;

    public GoodsStoreModule(List<Integer> storeIds, List<Integer> commodityIds) {
        this.storeIds = storeIds;
        this.commodityIds = commodityIds;
    }

    public List<Integer> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Integer> storeIds) {
        this.storeIds = storeIds;
    }

    /**
     * The commodity ids of the request.
     */
    public List<Integer> getCommodityId() {
        return commodityIds;
    }

    public void setCommodityId(List<Integer> commodityIds) {
        this.commodityIds = commodityIds;
    }
}
