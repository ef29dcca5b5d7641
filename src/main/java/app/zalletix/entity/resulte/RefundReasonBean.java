/*
 * Two string fields, id and name, each null until set, with plain getters and setters.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 退款/退货原因：id 和文字。
 */
public class RefundReasonBean implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
