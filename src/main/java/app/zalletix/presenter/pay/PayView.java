package app.zalletix.presenter.pay;

import app.zalletix.common.base.BaseView;

/**
 * 查询是否设置过余额支付密码的页面
 */
public interface PayView extends BaseView {

    /**
     * @param isPay 是否已设置支付密码
     */
    void getIsPay(boolean isPay);
}
