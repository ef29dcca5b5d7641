/*
 * Looks up the lottery chances earned by a paid order and hands them to the view as a list. The
 * request body carries the order number and the logged-in customer's id as a string. A successful
 * reply with data passes that data on. An unsuccessful reply, missing data or a failed request
 * each pass a new empty list, so the view never gets null.
 */
package app.zalletix.zpage.pay;

import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.LotteryBody;
import app.zalletix.entity.resulte.LotteryEntity;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.pay.contact.LotteryContact;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询订单支付后获得的抽奖机会。无论有没有、查询成败，都回调一次 getLotterySuccess
 * （失败时为空列表），支付结果页据此继续查询红包和优惠券。
 */
public class LotteryPresenter extends BaseNPresenter {

    private final LotteryContact.View mView;

    public LotteryPresenter(LotteryContact.View view) {
        this.mView = view;
    }

    public void getLottery(String orderNo) {
        LotteryBody body = new LotteryBody();
        body.setOrderNo(orderNo);
        body.setCustomerId(String.valueOf(LoginManager.getInstance().getUserInfo().getCustomerId()));
        NetFactory.SERVICE_API_2.getLotteryInfo(body).subscribe(new BSuccessObserver<BaseResultEntity<List<LotteryEntity>>>(this) {
            @Override
            public void onSuccess(BaseResultEntity<List<LotteryEntity>> result) {
                List<LotteryEntity> list = result != null && result.isSuccess() && result.getData() != null
                        ? result.getData() : new ArrayList<>();
                mView.getLotterySuccess(list);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.getLotterySuccess(new ArrayList<>());
                return true;
            }
        });
    }
}
