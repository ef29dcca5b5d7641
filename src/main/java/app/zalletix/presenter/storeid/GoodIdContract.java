package app.zalletix.presenter.storeid;

import app.zalletix.common.base.BaseView;

import java.util.List;

public interface GoodIdContract {

    interface View extends BaseView{
        /**
         * Receives the ids returned for the requested store and goods lists.
         */
        void  showData(List<Long> list);
    }

    interface  Presenter{
        void loadData(List<Integer> storeId, List<Integer> goodId);
    }
}
