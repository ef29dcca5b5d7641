package app.zalletix.zpage.integral.contact;

import app.zalletix.entity.resulte.OrderBeanRequest;

/**
 * 积分兑换记录页与 ForRecordPresenter 之间的约定
 */
public interface ForRecordContact {

    interface View {
        /**
         * One page of points orders (an empty list when there are none).
         */
        void forRecordData(OrderBeanRequest orderBeanRequest);
    }

    interface Presenter {
        void getForRecord(int pageIndex, int pageSize);
    }
}
