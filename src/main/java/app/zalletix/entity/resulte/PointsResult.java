package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商品分页结果。
 */
public class PointsResult implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * 一个积分商品。The points list reads no field of it yet, so none is kept.
     */
    public static class ListBean implements Serializable {
    }
}
