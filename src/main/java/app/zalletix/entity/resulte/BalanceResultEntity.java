/*
 * Plain holder for one balance lookup: an int status, its message and a balance string, with no
 * logic of its own. Status reads 0 when it was never set, the same value the class comment gives
 * for success.
 */
package app.zalletix.entity.resulte;

/**
 * 用户余额查询结果：status -1 取消，0 成功，1 失败（statusDes 为原因）
 */
public class BalanceResultEntity {
    private int status;
    private String statusDes;
    /**
     * Balance kept as a string; nothing here ties its presence to the status code.
     */
    private String balance;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
