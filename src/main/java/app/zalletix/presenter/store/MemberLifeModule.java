package app.zalletix.presenter.store;

import java.io.Serializable;

/**
 * A member sign-in: the kind of sign-in and the points it is worth.
 */
public class MemberLifeModule implements Serializable {
    private int signType;
    private int integral;

    public MemberLifeModule(int signType, int integral) {
        this.signType = signType;
        this.integral = integral;
    }

    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
