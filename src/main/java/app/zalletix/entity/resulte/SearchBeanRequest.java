/*
 * Holds one search response: total is an int kept apart from list, so it need not equal the number
 * of stores in list, which is null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索列表接口（getSearchList）的返回数据：命中的门店，每家带它命中的商品。
 */
public class SearchBeanRequest implements Serializable {
    private int total;
    private List<SearchStoreGoodsBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SearchStoreGoodsBean> getList() {
        return list;
    }

    public void setList(List<SearchStoreGoodsBean> list) {
        this.list = list;
    }
}
