package app.zalletix.presenter.ac;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.PromotionListResult;
import app.zalletix.entity.resulte.PromotionResult;
import app.zalletix.remote.NetFactory;

/**
 * Loads the goods of one promotion page by page (money-off and discount lists) and the promotion
 * title list, and hands each answer to its PromotionView. Follows the screen's lifecycle when the
 * screen adds it as an observer.
 */
public class PromotionPresenter extends BaseNPresenter {

    private final PromotionView mView;

    public PromotionPresenter(PromotionView view) {
        this.mView = view;
    }

    /**
     * 满减活动商品：结果交给 getPromotionCutList。
     */
    public void getPromotionCutList(PromotionListModule module) {
        NetFactory.SERVICE_API_2.getPromotionCommodityList(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<PromotionListResult>>(this) {
                    @Override
                    protected void onSuccess(BaseResultEntity<PromotionListResult> entity) {
                        if (entity != null && !entity.isSuccess()) {
                            mView.onError(entity.getMessage());
                            return;
                        }
                        mView.getPromotionCutList(pageOf(entity));
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * 限时折扣商品：结果交给 getPromotionCommodityList。
     */
    public void getPromotionCommodityList(PromotionListModule module) {
        NetFactory.SERVICE_API_2.getPromotionCommodityList(module)
                .subscribe(new BSuccessObserver<BaseResultEntity<PromotionListResult>>(this) {
                    @Override
                    protected void onSuccess(BaseResultEntity<PromotionListResult> entity) {
                        if (entity != null && !entity.isSuccess()) {
                            mView.onError(entity.getMessage());
                            return;
                        }
                        mView.getPromotionCommodityList(pageOf(entity));
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * 促销活动标题列表。
     */
    public void getPromotionList(PromotionModule module) {
        NetFactory.SERVICE_API.getPromotionList(module)
                .subscribe(new BSuccessObserver<PromotionResult>(this) {
                    @Override
                    protected void onSuccess(PromotionResult result) {
                        mView.getPromotionList(result);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return false;
                    }
                });
    }

    /**
     * The page carried by an answer; an answer without data counts as an empty page, so the
     * views can read its list without a null check.
     */
    private static PromotionListResult pageOf(BaseResultEntity<PromotionListResult> entity) {
        PromotionListResult result = entity == null ? null : entity.getData();
        return result == null ? new PromotionListResult() : result;
    }
}
