package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 我的反馈列表接口（getFeedBackList）的返回；total 大于 0 时显示“我的反馈”入口。
 */
public class MyFeedBackBean implements Serializable {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
