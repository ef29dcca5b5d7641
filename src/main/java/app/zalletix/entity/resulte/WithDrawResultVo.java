/*
 * Holds the status of one withdrawal request and, on failure, its reason. They stay at 0 and null
 * until set.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 提现结果：applyStatus 1 申请中，2 成功，3 失败（invalidReason 是失败原因）。
 */
public class WithDrawResultVo implements Serializable {
    private int applyStatus;
    private String invalidReason;

    public int getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getInvalidReason() {
        return invalidReason;
    }

    public void setInvalidReason(String invalidReason) {
        this.invalidReason = invalidReason;
    }
}
