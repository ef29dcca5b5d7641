package app.zalletix.zpage.spike;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.CategoryCommoditiesResult;
import app.zalletix.entity.resulte.PromotionEntity;

import java.util.List;

/**
 * Flash sales: the sessions (promotions) of the flash-sale page, and the goods of one session.
 */
public interface SpikeContract {

    interface View extends BaseView {
        /**
         * The sessions, in the server's order (an empty list when there are none).
         */
        void dealPromotionList(List<PromotionEntity> dataList);
    }

    interface FragmentView extends BaseView {
        /**
         * One page of a session's goods and the number of goods in all pages.
         */
        void dealResult(int total, List<CategoryCommoditiesResult.ListBean> list);
    }
}
