package app.zalletix.presenter.sendgift;

import app.zalletix.model.javabean.sendgift.GiftOrderDetailModel;

import com.u1city.module.base.BaseActivity;

/**
 * 送礼订单详情
 */
public interface SendGiftDeatilContract {

    interface View {

        /** 请求回调用的页面（提示、加载框） */
        BaseActivity getAppContext();

        /** 订单详情，解析不出时为 null */
        void show(GiftOrderDetailModel detailModel);
    }

    interface Presenter {

        /**
         * @param customerId 顾客 id
         * @param giftType   订单所在列表的类型（"3" 送给自己、"1" 送给朋友、"2" 朋友送我）
         * @param tradeId    订单 id
         */
        void reqDeatilListData(String customerId, String giftType, String tradeId);
    }
}
