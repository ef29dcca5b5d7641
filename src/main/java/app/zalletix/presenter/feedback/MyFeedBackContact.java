package app.zalletix.presenter.feedback;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.MyFeedBackBean;

/**
 * 我的意见反馈列表
 */
public interface MyFeedBackContact {

    interface IView extends BaseView {
        /**
         * @param item 一页反馈和总条数
         */
        void onFeedBackInfoSuccess(MyFeedBackBean item);
    }

    interface IPresenter {
        /**
         * @param customerId 会员id
         * @param pageIndex  页码，从 1 开始
         */
        void getMyFeedBackList(String customerId, int pageIndex);
    }
}
