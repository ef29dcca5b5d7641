/*
 * Holds payment method switches together with related password and balance strings.
 */
package app.zalletix.entity.resulte;

public class PayMethodConfig {
    public String getSjPayPwd() {
        return sjPayPwd;
    }

    public void setSjPayPwd(String sjPayPwd) {
        this.sjPayPwd = sjPayPwd;
    }

    /**
     * Boxed Boolean, so unlike the two primitive flags it can be null when unset; unboxing it
     * directly would then throw NullPointerException.
     */
    public Boolean getSjPayMethod() {
        return sjPayMethod;
    }

    public void setSjPayMethod(Boolean sjPayMethod) {
        this.sjPayMethod = sjPayMethod;
    }

    private Boolean sjPayMethod;

    public String getSjBalance() {
        return sjBalance;
    }

    public void setSjBalance(String sjBalance) {
        this.sjBalance = sjBalance;
    }

    private String sjPayPwd;
    private String sjBalance;

    public boolean isPetCardPayMethod() {
        return petCardPayMethod;
    }

    public boolean isBalancePayMethod() {
        return balancePayMethod;
    }

    /**
     * Balance payment starts enabled and pet-card payment disabled.
     */
    private boolean petCardPayMethod = false;
    private boolean balancePayMethod = true;
}
