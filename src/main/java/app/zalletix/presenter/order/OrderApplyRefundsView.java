package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;

/**
 * 提交售后申请
 */
public interface OrderApplyRefundsView extends BaseView {

    /**
     * @param result 服务端返回的售后单号，空时页面不跳转
     */
    void orderRefundsSuccess(String result);
}
