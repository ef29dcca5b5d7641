/*
 * Two string fields, overTime and overDays, each null until set; being text, both must be parsed
 * before comparing times or counting days.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 自提订单超时自动退款：最晚提货时间，或超过多少天未提货。
 */
public class SelfPickBackTimeVo implements Serializable {
    private String overTime; // 最晚提货时间
    private String overDays; // 超时天数

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public String getOverDays() {
        return overDays;
    }

    public void setOverDays(String overDays) {
        this.overDays = overDays;
    }
}
