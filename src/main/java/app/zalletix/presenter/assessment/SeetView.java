/*
 * Callbacks for showing one order's evaluation and for the result of deleting it, with success and
 * failure of deletion reported separately.
 */
package app.zalletix.presenter.assessment;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CommodityEvaluateResult;

/**
 * 查看 / 删除我对一个订单的评价
 */
public interface SeetView extends BaseView {

    void getCommentDetail(CommodityEvaluateResult result);

    void deleteEvaluationSuccess();

    void deleteEvaluationFail();
}
