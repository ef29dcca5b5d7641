package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;

/**
 * 提交退货物流
 */
public interface OrderExpressUpdateView extends BaseView {

    /**
     * @param message 提示给用户的结果
     */
    void orderExpressSuccess(String message);
}
