package app.zalletix.model.javabean.customer;

import java.io.Serializable;

/**
 * The state of a pay code (payCodeStatus "2" paid) and the amount paid.
 */
public class PayForCodeStatusBean implements Serializable {
    private String payCodeStatus;
    private String realPayOut;

    public String getPayCodeStatus() {
        return payCodeStatus;
    }

    public void setPayCodeStatus(String payCodeStatus) {
        this.payCodeStatus = payCodeStatus;
    }

    public String getRealPayOut() {
        return realPayOut;
    }

    public void setRealPayOut(String realPayOut) {
        this.realPayOut = realPayOut;
    }
}
