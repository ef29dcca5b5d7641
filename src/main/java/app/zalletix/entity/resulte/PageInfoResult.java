/*
 * Carries one decoration page's status; an unset status reads 0, not the enabled value 1.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 装修页面信息：status 1 表示页面已启用。
 */
public class PageInfoResult implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
