package app.zalletix.entity.resulte;

/**
 * 注销账号的原因选项
 */
public class CancelAccountReasonEntity {
    private String id;
    private String reason;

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
