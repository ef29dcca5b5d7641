/*
 * One selectable cancellation reason: an id, the text shown and an int type. The type reads 0 when
 * unset.
 */
package app.zalletix.entity.resulte;

/**
 * 注销账号的原因选项
 */
public class CancelAccountReasonEntity {
    private String id;
    private String reason;
    private int type; // 原因类型，注销时随原因一起提交

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
