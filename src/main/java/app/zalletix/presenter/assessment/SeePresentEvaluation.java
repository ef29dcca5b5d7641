/*
 * Fetches the evaluation details of one order under a loading dialog, and deletes the evaluations
 * of that order's commodities. Each outcome goes to the SeetView given at construction. Both
 * requests drop their answer when the activity passed in is already finishing. A null activity
 * never blocks a callback. Deletion receives the whole result entity, so its success is decided
 * here from the entity's code rather than by the observer's success path alone.
 */
package app.zalletix.presenter.assessment;

import android.app.Activity;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BDialogObserver;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.CommodityEvaluateResult;
import app.zalletix.remote.NetFactory;

import java.util.List;

/**
 * 订单评价：取评价详情、删除评价（不拆包的接口，code 为 "0" 才算删除成功）
 */
public class SeePresentEvaluation extends BaseNPresenter {

    private SeetView mView;

    public SeePresentEvaluation(SeetView view) {
        this.mView = view;
    }

    public void getCommentDetail(String orderId, Activity activity) {
        NetFactory.SERVICE_API.getCommentDetail(orderId)
                .subscribe(new BDialogObserver<CommodityEvaluateResult>(this, activity) {
                    @Override
                    public void onSuccess(CommodityEvaluateResult result) {
                        // A null activity passes this guard, so a caller without an activity still
                        // gets the details.
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        mView.getCommentDetail(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * @param commentIds 该订单各商品的评价 id
     */
    public void deleteEvaluation(List<String> commentIds, Activity activity) {
        // This call runs without a loading dialog, unlike getCommentDetail.
        NetFactory.SERVICE_API_2.deleteEvaluation(commentIds)
                .subscribe(new BSuccessObserver<BaseResultEntity>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity entity) {
                        if (activity != null && activity.isFinishing()) {
                            return;
                        }
                        // A null entity, or any code other than "0" such as "1", is reported as a
                        // failed deletion even though the request itself came back.
                        if (entity != null && "0".equals(entity.getCode())) {
                            mView.deleteEvaluationSuccess();
                        } else {
                            mView.deleteEvaluationFail();
                        }
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        // A failed request also ends in deleteEvaluationFail, so the view gets the
                        // same failure callback however the deletion fails.
                        if (activity == null || !activity.isFinishing()) {
                            mView.deleteEvaluationFail();
                        }
                        return true;
                    }
                });
    }
}
