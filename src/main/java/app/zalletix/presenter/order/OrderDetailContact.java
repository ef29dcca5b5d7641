/*
 * Callback contract between the order-detail screen and OrderDetailsPresenter, where each method
 * receives the result of one presenter request. The rider-info and rider-phone calls can arrive
 * one after the other: a rider-info result without a phone makes the presenter request the phone
 * separately.
 */
package app.zalletix.presenter.order;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.DepositInfoBean;
import app.zalletix.entity.resulte.OrderDetailsBeanRequest;
import app.zalletix.entity.resulte.SelfPickBackTimeVo;
import app.zalletix.entity.resulte.ThirdDeliveryInfoBean;
import app.zalletix.entity.resulte.WriteStoreVo;

import java.util.List;

/**
 * 订单详情（快递、门店配送、自提、积分订单）
 */
public interface OrderDetailContact {

    interface View extends BaseView {

        /**
         * Receives the detail for both ordinary and points orders, and may be called with null.
         */
        void onOrderDetailsSuccess(OrderDetailsBeanRequest orderDetails);

        /**
         * 定金预售订单（orderType 10）的定金、尾款信息
         */
        void onDepositInfoBeanSuccess(DepositInfoBean depositInfoBean);

        /**
         * 异业订单的核销门店
         */
        void onWriteListSuccess(List<WriteStoreVo.ListBean> list);

        void onDeleteOrderSuccess();

        /**
         * 自提订单超时未提的退回时间
         */
        void onPickBackTimeSuccess(SelfPickBackTimeVo selfPickBackTimeVo);

        /**
         * 第三方配送的骑手信息
         */
        void onThirdDeliveryInfoSuccess(ThirdDeliveryInfoBean deliveryInfoBean);

        /**
         * 第三方配送骑手的联系电话
         */
        void onThirdPhoneSuccess(String phoneNumber);
    }
}
