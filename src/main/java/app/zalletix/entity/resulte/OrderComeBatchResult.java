/*
 * Wraps one cart entry id as text. The id is null when it was never set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 批量加入购物车的一条结果：购物车条目id（凑单后直接结算时用）。
 */
public class OrderComeBatchResult implements Serializable {
    private String id; // 购物车条目id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
