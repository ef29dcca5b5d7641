package app.zalletix.presenter.utchat;

import android.text.TextUtils;

import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.TemplatedBean;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;

/**
 * The customer-service (XiaoNeng) template of the store serving the customer. The home tab asks
 * for it whenever the store changes; the answer is kept for the customer-service entries of the
 * app (getTemplate), and stays null until a store has answered.
 */
public class XNChatPresenter extends BaseNPresenter {

    private static TemplatedBean currentTemplate;
    private static String currentStoreNo;
    private static String requestedStoreNo;

    /**
     * 获取小能模板Id of the store.
     */
    public void getTemplateId(String storeNo) {
        if (TextUtils.isEmpty(storeNo)) {
            return;
        }
        requestedStoreNo = storeNo;
        HashMap<String, Object> params = new HashMap<>();
        params.put("storeNo", storeNo);
        params.put("channelId", Constants.getChannelId());
        NetFactory.SERVICE_API.getTemplatedId(storeNo, params)
                .subscribe(new BSuccessObserver<TemplatedBean>(this) {
                    @Override
                    public void onSuccess(TemplatedBean templatedBean) {
                        if (!TextUtils.equals(storeNo, requestedStoreNo)) {
                            return;
                        }
                        currentTemplate = templatedBean;
                        currentStoreNo = storeNo;
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // The store keeps no template: customer service falls back to the phone.
                        if (!TextUtils.equals(storeNo, requestedStoreNo)) {
                            return true;
                        }
                        currentTemplate = null;
                        currentStoreNo = null;
                        return true;
                    }
                });
    }

    /**
     * The template of the store last asked for, or null.
     */
    public static TemplatedBean getTemplate() {
        return currentTemplate;
    }

    public static String getTemplateStoreNo() {
        return currentStoreNo;
    }
}
