/*
 * Callback through which the lottery lookup hands the view its list of lottery entries.
 */
package app.zalletix.zpage.pay.contact;

import app.zalletix.entity.resulte.LotteryEntity;

import java.util.List;

/**
 * 订单支付后获得的抽奖机会
 */
public interface LotteryContact {

    interface View {
        /**
         * 订单对应的抽奖活动（status 0 为可抽奖）；没有或查询失败时为空列表
         */
        void getLotterySuccess(List<LotteryEntity> data);
    }
}
