/*
 * Wraps a commodity list whose entries reuse CategoryCommoditiesResult.ListBean, so each item has
 * the same shape as a category listing. The list is null until set.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 直播间的商品列表
 */
public class CommondEntity {
    private List<CategoryCommoditiesResult.ListBean> commodities;

    public List<CategoryCommoditiesResult.ListBean> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<CategoryCommoditiesResult.ListBean> commodities) {
        this.commodities = commodities;
    }
}
