/*
 * Mutable result with a message, a numeric status and a nested DataBean that carries a customer
 * id. Fields that are never set stay null.
 */
package app.zalletix.rn.module.result;

/**
 * 返回给 H5 的结果（json）：status 0 为成功
 */
public class MarkResultData {

    private String message;
    /**
     * Defaults to 0 when never set, and the class comment reads 0 as success, so an unset status
     * looks successful.
     */
    private int status;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static, so a JSON mapper can build it without an enclosing MarkResultData instance.
     */
    public static class DataBean {
        private String customerId;

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }
    }
}
