/*
 * Submits an invoice application and reports the outcome to the view. The endpoint answers with a
 * wrapped result, so a delivered answer is not yet success. Only code "0" calls saveSuccess, and
 * any other code, or no entity at all, calls onError with the server's message or a fixed
 * fallback. A request failure passes the observer's message to onError and returns true.
 */
package app.zalletix.zpage.invoice.prensenter;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.invoice.contact.BuildInvoiceContact;

import java.util.Map;

/**
 * 提交开票申请（不拆包的接口：code 为 "0" 才算成功，否则把服务端信息交给 view.onError）
 */
public class BuildInvoicePresenter extends BaseNPresenter {

    private BuildInvoiceContact.View mView;

    public BuildInvoicePresenter(BuildInvoiceContact.View view) {
        this.mView = view;
    }

    /**
     * @param params 订单号、抬头类型、抬头、税号与开户信息（企业）、邮箱、手机号
     */
    public void saveBuildInvoice(Map<String, Object> params) {
        // A view that is not a Context gives null to the observer.
        Context context = mView instanceof Context ? (Context) mView : null;
        NetFactory.SERVICE_API_2.saveInvoice(params)
                .subscribe(new BDialogObserver<BaseResultEntity<String>>(this, context) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        // The constant is compared first, so a null code is not a problem. For
                        // example, code "500" with an empty msg shows the fallback text.
                        if (entity != null && "0".equals(entity.getCode())) {
                            mView.saveSuccess();
                        } else {
                            mView.onError(entity == null || TextUtils.isEmpty(entity.getMsg()) ? "开票申请提交失败" : entity.getMsg());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        // Returns true here, unlike the other presenters' failure handlers, after
                        // handing the message to the view.
                        return true;
                    }
                });
    }
}
