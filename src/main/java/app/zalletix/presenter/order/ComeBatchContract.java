/*
 * Declares the single callback through which a batch add-to-cart result reaches the screen;
 * ComeBatchPresenter calls it from both of its request paths.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.OrderComeBatchResult;

import java.util.List;

/**
 * 再来一单 / 取消订单时把商品批量加回购物车
 */
public interface ComeBatchContract {

    interface View extends BaseView {

        /**
         * @param result 加入购物车的各行结果，一行都没加上时为空
         */
        void dealComeBatchResult(List<OrderComeBatchResult> result);
    }
}
