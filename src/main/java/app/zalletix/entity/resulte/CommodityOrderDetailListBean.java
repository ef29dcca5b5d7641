/*
 * Wraps the recent-order entries for one commodity; the list is null until set.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 商品最近的下单记录（商品详情页弹幕）
 */
public class CommodityOrderDetailListBean {
    private List<OrderDetailBarrageBean> list;

    public List<OrderDetailBarrageBean> getList() {
        return list;
    }

    public void setList(List<OrderDetailBarrageBean> list) {
        this.list = list;
    }
}
