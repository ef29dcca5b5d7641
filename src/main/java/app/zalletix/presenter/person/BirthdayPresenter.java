/*
 * Sends two profile requests through SERVICE_API_2, a birthday update and a points grant, and
 * reports back to a BirthdayView. Each public method shows the loading dialog before its request.
 * Both the success and error callbacks hide the dialog, then pass the result or the error message
 * to the view.
 */
package app.zalletix.presenter.person;

import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.base.BaseView;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.FulfillBaseInfoEntity;
import app.zalletix.remote.NetFactory;

import java.util.HashMap;
import java.util.Map;

public class BirthdayPresenter extends BaseNPresenter {

    /**
     * Receives every callback. It is set once, in the constructor.
     */
    private BirthdayView mBirthdayView;

    /**
     * The argument must implement BirthdayView, because this cast throws ClassCastException for
     * any other BaseView.
     */
    public BirthdayPresenter (BaseView view) {
        mBirthdayView = (BirthdayView) view;
    }

    public void updateBirthday(BirthdayModule updateBirthdayBean) {
        mBirthdayView.showLoadingDialog();

        NetFactory.SERVICE_API_2.updateBirthday(updateBirthdayBean)
                .subscribe(new BSuccessObserver<BaseResultEntity<String>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<String> entity) {
                        mBirthdayView.hintLoadingDialog();
                        mBirthdayView.getUpdateBirthday(entity.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBirthdayView.hintLoadingDialog();
                        mBirthdayView.onError(e.getMessage());
                    }
                });
    }

    /**
     * Builds the request body from the matched store's channel number and the logged-in user's
     * customer number and phone, so getUserInfo() must return a user before this is called. num is
     * sent unchanged as the points amount.
     */
    public void addIntegralFormBaseInfo(String num) {
        mBirthdayView.showLoadingDialog();

        Map<String, String> map = new HashMap<>();
        map.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        map.put("customerNo", LoginManager.getInstance().getUserInfo().getCustomerNo());
        map.put("phone", LoginManager.getInstance().getUserInfo().getPhone());
        map.put("integralNum", num);
        // Fixed value sent on every call of this method.
        map.put("integralObtainType", "2");

        NetFactory.SERVICE_API_2.addIntegralFormBaseInfo(map)
                .subscribe(new BSuccessObserver<BaseResultEntity<FulfillBaseInfoEntity>>(this) {
                    @Override
                    public void onSuccess(BaseResultEntity<FulfillBaseInfoEntity> entity) {
                        mBirthdayView.hintLoadingDialog();
                        mBirthdayView.addIntegralFormBaseInfo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mBirthdayView.hintLoadingDialog();
                        mBirthdayView.onError(e.getMessage());
                    }
                });
    }

}
