package app.zalletix.presenter.platinum;

import app.zalletix.common.base.BaseView;
import app.zalletix.presenter.confirmorder.ConfirmSuccessBean;
import app.zalletix.entity.resulte.CustomersInfoResult;
import app.zalletix.entity.resulte.DistrictResult;
import app.zalletix.entity.resulte.MemberCardTypeBean;

import java.util.List;

/**
 * 开通/升级白金会员页的回调
 */
public interface PlatinumView extends BaseView {

    /**
     * 会员信息（积分余额等）
     */
    void showInfo(CustomersInfoResult customersInfoResult);

    /**
     * 可购买的会员卡及其权益
     */
    void showMemberCardList(List<MemberCardTypeBean> result);

    /**
     * 会员订单已生成，接着按所选方式支付
     */
    void getPayMsgSuccess(ConfirmSuccessBean confirmSuccessBean);

    /**
     * 按区域开通白金会员的结果
     */
    void getPlatinum(DistrictResult districtResult);

    /**
     * 领取白金体验天数的结果提示
     */
    void getPlatinumDay(String str);
}
