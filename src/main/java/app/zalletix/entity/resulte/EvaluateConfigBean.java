/*
 * Serializable pair of an int review type and an on/off flag, with plain accessors.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 门店的评价配置：type 1 商品评价，2 订单评价；isOpen 是否开启
 */
public class EvaluateConfigBean implements Serializable {
    private int type;
    private boolean isOpen;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The accessors drop the is prefix, so the bean property is named open.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
