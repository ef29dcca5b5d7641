package app.zalletix.presenter.sendgift;

import app.zalletix.model.javabean.sendgift.SendGiftListBean;

import com.u1city.module.base.BaseActivity;

/**
 * 送礼订单列表（送给自己 "3"、送给朋友 "1"、朋友送我 "2"）
 */
public interface SendGiftContract {

    interface View {

        /** 请求回调用的页面（提示、加载框） */
        BaseActivity getAppContext();

        /** 一页订单：orderList 与 total */
        void show(SendGiftListBean data);
    }

    interface Presenter {

        /**
         * @param customerId 顾客 id
         * @param giftType   列表类型
         * @param pageIndex  页码
         * @param pageSize   每页条数
         */
        void reqListData(String customerId, String giftType, String pageIndex, String pageSize);
    }
}
