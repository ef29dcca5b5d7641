/*
 * Submits return logistics through SERVICE_API_2, which delivers the whole BaseResultEntity, so
 * success is decided here from its code. The loading dialog is raised through the view before
 * subscribing and is lowered in both onSuccess and onFail.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.remote.NetFactory;

import android.text.TextUtils;

/**
 * 提交退货物流（不拆包的接口：code 为 "0" 才算成功，否则把服务端信息交给 view.onError）。
 * 页面把它加为生命周期观察者，页面销毁时未完成的请求随之取消。
 */
public class OrderExpressUpdatePresenter extends BaseNPresenter {

    private OrderExpressUpdateView mView;

    public OrderExpressUpdatePresenter(OrderExpressUpdateView view) {
        this.mView = view;
    }

    public void expressUpdate(ExpressUpdateModel model) {
        mView.showLoadingDialog();
        NetFactory.SERVICE_API_2.expressUpdate(model)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        mView.hintLoadingDialog();
                        // A null entity counts as failure. For example, code "0" with an empty msg
                        // reports "提交成功", code "1" with a null msg reports "提交失败，请稍后重试", and any
                        // non-empty msg is passed through as is.
                        if (entity != null && "0".equals(entity.getCode())) {
                            mView.orderExpressSuccess(TextUtils.isEmpty(entity.getMsg()) ? "提交成功" : entity.getMsg());
                        } else {
                            mView.onError(entity == null || TextUtils.isEmpty(entity.getMsg()) ? "提交失败，请稍后重试" : entity.getMsg());
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        mView.onError(message);
                        return true;
                    }
                });
    }
}
