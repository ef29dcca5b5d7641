/*
 * Holds one page of pickup points and the total count; total can exceed the size of list, which
 * holds only the current page, and list reads null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;
import java.util.List;

/**
 * 自提点列表接口（getPickList）的返回：一页自提点（list）和总数。
 */
public class PickInfoBean implements Serializable {

    private int total;
    private List<SelfPickConfig> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SelfPickConfig> getList() {
        return list;
    }

    public void setList(List<SelfPickConfig> list) {
        this.list = list;
    }
}
