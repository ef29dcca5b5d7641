package app.zalletix.proxy;

import app.zalletix.entity.resulte.ConfirmShopBean;

/**
 * Hands the checkout result to the confirm-order screen: the screen that checks out puts it here
 * before starting ConfirmOrderActivity, which reads it and then clears it. The bean is too large
 * for an intent extra.
 */
public class ConfirmDataProxy {

    private static volatile ConfirmDataProxy instance;

    private ConfirmShopBean confirmData;

    private ConfirmDataProxy() {
    }

    public static ConfirmDataProxy getInstance() {
        if (instance == null) {
            synchronized (ConfirmDataProxy.class) {
                if (instance == null) {
                    instance = new ConfirmDataProxy();
                }
            }
        }
        return instance;
    }

    public synchronized void putConfirmData(ConfirmShopBean confirmShopBean) {
        this.confirmData = confirmShopBean;
    }

    /**
     * The bean last put, or null when none is waiting.
     */
    public synchronized ConfirmShopBean getConfirmData() {
        return confirmData;
    }

    public synchronized void clearData() {
        confirmData = null;
    }
}
