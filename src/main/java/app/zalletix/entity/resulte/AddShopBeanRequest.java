/*
 * Serializable holder for the id returned by an add-to-cart call; it stays null until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 加入购物车的返回，id 为购物车条目的 id
 */
public class AddShopBeanRequest implements Serializable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
