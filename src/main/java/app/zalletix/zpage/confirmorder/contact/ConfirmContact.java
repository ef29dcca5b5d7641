/*
 * Callbacks the confirm-order page implements for ConfirmOrderPresenter; the presenter reports
 * request results through these and through onError inherited from BaseView.
 */
package app.zalletix.zpage.confirmorder.contact;

import java.util.List;

import app.zalletix.common.base.BaseView;
import app.zalletix.entity.resulte.AddressListBean;
import app.zalletix.entity.resulte.ConfirmShopBean;
import app.zalletix.entity.resulte.RealNameResult;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;

/**
 * 确认订单页（立即购买、拼团、预售、积分兑换、助力）与 {@link ConfirmOrderPresenter} 的约定
 */
public interface ConfirmContact {

    /**
     * dealSpecialError receives CODE_SPECIAL and onLimitingError is raised for CODE_LIMITING, both
     * from the re-checks and from submitting.
     */
    interface View extends BaseView {

        /**
         * 购物车结算的重新校验结果
         *
         * @param tipMsg     提交前要提示顾客的信息，没有时为空
         * @param isContinue true 时页面不再刷新，直接按当前填写的内容提交订单
         */
        void orderCheck(List<ConfirmShopBean> confirmShopBeans, String tipMsg, boolean isContinue);

        /**
         * 立即购买的重新校验结果，参数同 orderCheck
         */
        void buyShopNowSuccess(List<ConfirmShopBean> confirmShopBeans, String tipMsg, boolean isContinue);

        /**
         * 订单已生成
         */
        void submitOrderSuccess(ConfirmSuccessBean confirmSuccessBean);

        /**
         * 需要页面自己处理的错误码（如 MS082008 商品信息变动）
         */
        void dealSpecialError(String errorCode);

        /**
         * 商品限购
         */
        void onLimitingError();

        /**
         * 顾客已保存的实名信息
         */
        void getRealNameCdList(List<RealNameResult> resultList);

        /**
         * 积分支付成功
         */
        void integralPaySuccess();

        /**
         * 顾客的收货地址列表（只用来判断有没有地址）
         */
        void isHasAddressList(List<AddressListBean> addressListBeans);

        /**
         * Called when the address list request fails, in place of isHasAddressList.
         */
        void addressListError();
    }
}
