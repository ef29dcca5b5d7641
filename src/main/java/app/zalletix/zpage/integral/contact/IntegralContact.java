/*
 * Contracts between the integral page and its presenter. Presenter methods start the loads and the
 * sign action. View methods are the callbacks for sign days, tasks, an ad picture, config,
 * explanation text and prize visibility, and empty reports failures. A second pair does the same
 * for the points mall: CommodityPresenter requests a page of items and CommodityView receives the
 * paged result.
 */
package app.zalletix.zpage.integral.contact;

import android.app.Activity;

import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.base.BaseView;
import app.zalletix.entity.ProductEntity;
import app.zalletix.entity.resulte.DecorationEntity;
import app.zalletix.entity.resulte.IntegralCommodityEntity;
import app.zalletix.entity.resulte.IntegralConfigEntity;
import app.zalletix.entity.resulte.IntegralSignEntity;
import app.zalletix.entity.resulte.IntegralTaskEntity;

import java.util.List;

public interface IntegralContact {
    interface View extends BaseView {
        void onResultSign(List<IntegralSignEntity> result);

        void integralTask(List<IntegralTaskEntity> result);

        void onAdPicSuccess(DecorationEntity result);


        void empty(Throwable throwable);

        void dealConfig(IntegralConfigEntity entity, boolean isDegrade);

        void dealExplainData(String explainData);

        void onGetInteralPrizeIsShow(boolean val);
    }


    interface Presenter {
        void getData(Activity activity, String channelId,boolean isDegrade);

        void getSignData();

        /**
         * The sign result goes to the given observer as a Boolean, not through a View callback.
         */
        void sign(BaseObserver<Boolean> observer);

        void getExplainData(String channelId, Activity context);

        void getInteralPrizeIsShow();

    }

    interface CommodityPresenter{
        /**
         * pageIndex selects the page of mall items; categoryId and categoryType narrow the query.
         */
        void getMall(String channelId, int pageIndex,String categoryId,String categoryType);

    }

    interface CommodityView extends BaseView{
        void dealCommodityResult(ProductEntity<IntegralCommodityEntity> entity);
    }
}
