/*
 * Contract for cancelling an after-sales application; its view is driven by
 * OrderCancelRefundsPresenter.
 */
package app.zalletix.presenter.order.contact;

import app.zalletix.common.base.BaseView;

/**
 * 撤销售后申请
 */
public interface CancelRefundContact {

    interface View extends BaseView {

        /**
         * @param result 服务端返回的提示
         */
        void cancelRefundsSuccess(String result);
    }
}
