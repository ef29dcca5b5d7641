/*
 * The single callback through which OrderExpressPresenter delivers tracking data, including an
 * empty bean when no waybill number is given.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.ExpressDataBean;

/**
 * 物流详情
 */
public interface OrderExpressView extends BaseView {

    void requestExpressDetailsSuccess(ExpressDataBean result);
}
