/*
 * Contract for the courier-location screen, whose view receives results from PositionPresenter.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.PostionResulte;

/**
 * 门店配送订单的配送员位置
 */
public interface PositionContract {

    interface View extends BaseView {

        void dealPositionResult(PostionResulte result);
    }
}
