/*
 * Holds the three strings of a request that opens a membership with an activation code: member id,
 * account and code. It is filled either through the empty constructor and the setters or through
 * the three-argument constructor, and ActivateVipPresenter sends it as the request body.
 */
package app.zalletix.presenter.vip;

import java.io.Serializable;

/**
 * 用激活码开通会员的请求体：会员id、账号和激活码。
 */
public class ActivateVipModule implements Serializable {
    private String customerId;
    private String account;
    private String activationCode;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ActivateVipModule() {
    }

    public ActivateVipModule(String customerId, String account, String activationCode) {
        this.customerId = customerId;
        this.account = account;
        this.activationCode = activationCode;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getActivationCode() {
        return activationCode;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
}
