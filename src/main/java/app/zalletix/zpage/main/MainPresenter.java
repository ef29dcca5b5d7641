/*
 * Loads four kinds of remote data for the main screen from the service API and passes each
 * successful result to the view held since construction. getRongToken and getLiveConfig subscribe
 * with a BSuccessObserver built with this presenter. getRongUserInfo and getGeneralConfig use a
 * plain SuccessObserver. getGeneralConfig also copies several config fields into SpManager before
 * it notifies the view.
 */
package app.zalletix.zpage.main;

import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.SpManager;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.ConfigVo;
import app.zalletix.entity.resulte.LiveConfigBean;
import app.zalletix.entity.resulte.RongUserVo;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.main.contact.MainContact;

public class MainPresenter extends BaseNPresenter implements MainContact.Presenter {

    /**
     * Receives every success callback; it is set once in the constructor and never replaced.
     */
    private MainContact.View mView;

    public MainPresenter(MainContact.View mView) {
        this.mView = mView;
    }

    @Override
    public void getRongToken() {
        // The token string is passed to the view unchanged.
        NetFactory.SERVICE_API.getRongToken()
                .subscribe(new BSuccessObserver<String>(this) {

                    @Override
                    public void onSuccess(String o) {
                        mView.onRongTokenSuccess(o);
                    }

                    @Override
                    protected boolean onFail(String apiErrorCode, String apiMessage) {
                        // No view method is called from any onFail here, so on failure the view
                        // gets no callback from this presenter.
                        return false;
                    }
                });
    }

    @Override
    public void getLiveConfig() {
        NetFactory.SERVICE_API.getLiveConfig()
                .subscribe(new BSuccessObserver<LiveConfigBean>(this) {

                    @Override
                    public void onSuccess(LiveConfigBean o) {
                        mView.onLiveConfigSuccess(o);
                    }

                    @Override
                    protected boolean onFail(String apiErrorCode, String apiMessage) {
                        return false;
                    }
                });
    }

    @Override
    public void getRongUserInfo(String customerId) {
        // Unlike the first two requests, this observer is not constructed with the presenter.
        NetFactory.SERVICE_API.getRongUSerInfo(customerId)
                .subscribe(new SuccessObserver<RongUserVo>() {

                    @Override
                    public void onSuccess(RongUserVo o) {
                        mView.onRongUserInfoSuccess(o);
                    }

                    @Override
                    protected boolean onFail(String apiErrorCode, String apiMessage) {

                        return false;
                    }
                });
    }

    @Override
    public void getGeneralConfig() {
        // The channel number from the shared MatchedStoreInfoHelper instance is the only argument
        // sent with the config request.
        String channelId = MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo();
        NetFactory.SERVICE_API.getGeneralConfig(channelId)
                .subscribe(new SuccessObserver<ConfigVo>() {

                    @Override
                    public void onSuccess(ConfigVo o) {
                        // Two stored flags are derived: a self-pick cancel days value of 3 stores
                        // true and 0 stores false, and an open comment status of 0 stores true
                        // while 1 stores false. All preferences are written before
                        // onConfigSuccess, so view code that reads SpManager inside that callback
                        // sees the new values.
                        SpManager.getInstance().keepisSelfPickOrderCancelDays(o.isSelfPickOrderCancelDays() > 0);
                        SpManager.getInstance().keepPriceExplain(o.getPriceDescUrl());
                        SpManager.getInstance().keepStoreClassifyStyle(o.getCategoryStyle());
                        SpManager.getInstance().keepOpenEvaluation(o.getOpenCommentStatus() == 0);
                        SpManager.getInstance().keepOpenGiftCard(o.isOpenGiftCard());
                        SpManager.getInstance().keepOriginChannelTel(o.getContactTel());
                        SpManager.getInstance().keepC2mCommodityFrame(o.getC2mCommodityFrame());
                        SpManager.getInstance().keepC2mCommodityMes(o.getC2mCommodityMes());
                        mView.onConfigSuccess(o);
                    }

                    @Override
                    protected boolean onFail(String apiErrorCode, String apiMessage) {
                        return false;
                    }
                });
    }
}
