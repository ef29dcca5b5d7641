/*
 * One item that blocks account cancellation, with a short reason and a longer description, both
 * plain strings.
 */
package app.zalletix.entity.resulte;

/**
 * 注销账号前的检查结果中的一项：不能注销的原因及说明
 */
public class CancelAccountCheckResultEntity {
    private String reason;
    private String desc;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
