package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;

/**
 * 确认收货
 */
public interface OrderReceiptGoodsView extends BaseView {

    /**
     * @param content 服务端返回的提示
     */
    void receiptGoodsSuccess(String content);
}
