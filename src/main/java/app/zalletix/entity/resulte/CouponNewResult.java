/*
 * Holds a coupon page; total is an int set separately from list, and nothing here keeps it equal
 * to the list's size.
 */
package app.zalletix.entity.resulte;

import java.util.List;

/**
 * 优惠券列表（分页）
 */
public class CouponNewResult {
    private int total;
    private List<CouponNewVo> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CouponNewVo> getList() {
        return list;
    }

    public void setList(List<CouponNewVo> list) {
        this.list = list;
    }
}
