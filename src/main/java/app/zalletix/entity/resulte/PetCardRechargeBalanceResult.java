/*
 * Reports the outcome of moving a stored-value card's money into the account balance. success
 * reads false until set, so a reply that lacks it counts as failed; the moved amount is kept as
 * text.
 */
package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 储值卡转入余额接口（petCardRechargeToBalance）的返回：是否转入成功、失败原因和转入的金额。
 */
public class PetCardRechargeBalanceResult implements Serializable {

    private boolean success;
    private String message;
    private String amount;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
