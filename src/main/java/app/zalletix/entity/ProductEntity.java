/*
 * Generic serializable holder for one page of list data; the list stays null until it is set.
 */
package app.zalletix.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 列表型接口的通用返回：list 是当前页的数据（门店、促销活动、积分商品等）。
 */
public class ProductEntity <T> implements Serializable {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
