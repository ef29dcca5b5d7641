package app.zalletix.presenter.confirmorder;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ConfirmShopBean;

import java.util.List;

/**
 * 去结算（ConfirmPresenter.checkOrder）的页面
 */
public interface ConfirmView extends BaseView {

    /**
     * 结算信息返回，页面据此打开确认订单页
     *
     * @param tipMsg      需要在提交前提示顾客的信息，没有时为空
     * @param specialDeal 是否需要特殊处理（含定制商品）
     */
    void orderCheck(List<ConfirmShopBean> confirmBean, String tipMsg, boolean specialDeal);

    /**
     * 订单提交成功（只结算不提交的页面不用处理）
     */
    default void submitOrderSuccess(ConfirmSuccessBean confirmSuccessBean) {
    }

    /**
     * 结算返回了需要页面处理的错误码（限购、商品全部失效等）
     */
    default void dealSpecialError(String code) {
    }
}
