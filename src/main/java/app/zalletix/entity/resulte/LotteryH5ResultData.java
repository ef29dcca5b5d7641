package app.zalletix.entity.resulte;

import java.io.Serializable;

/**
 * 抽奖 H5 页回传给 App 的跳转请求：pageType 1 首页，2 我的优惠券，3 会员，4 我的奖品，5 积分。
 */
public class LotteryH5ResultData implements Serializable {
    private int pageType;

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
