/*
 * Backs the card center with three requests: the cards usable for payment under the user's phone,
 * unbinding one card, and the balance transfer. Each request shows the loading dialog first and
 * answers through the PetCardCenterContact.View callbacks. Failures of the list and unbind calls
 * go to onError. The transfer instead reports every outcome through rechargeResult. Any response
 * gives result true, with success taken from the body. A failed call gives result false.
 */
package app.zalletix.zpage.petcard.presenter;

import android.content.Context;

import app.zalletix.common.LoginManager;
import app.zalletix.common.MatchedStoreInfoHelper;
import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.PetCardEntity;
import app.zalletix.entity.resulte.PetCardRechargeBalanceResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.zpage.petcard.contact.PetCardCenterContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 储值卡中心：已绑定的卡、解绑、把卡内余额转入账户余额
 */
public class PetCardCenterPresenter extends BaseNPresenter {

    /**
     * 储值卡余额转入账户余额的接口（petCardRechargeToBalance 以 @Url 传入）
     */
    public static final String RECHARGE_TO_BALANCE_PATH = "api/balances/app/petCard/rechargeToBalance";

    private final PetCardCenterContact.View mView;

    public PetCardCenterPresenter(PetCardCenterContact.View view) {
        this.mView = view;
    }

    public void getBindList(Context context) {
        mView.showLoadingDialog();
        // Only the phone is sent here; unBind and the transfer also send the channel number.
        NetFactory.SERVICE_API.getCanPayPetCardList(LoginManager.getInstance().getUserInfo().getPhone())
                .subscribe(new BSuccessObserver<List<PetCardEntity>>(this) {
                    @Override
                    public void onSuccess(List<PetCardEntity> list) {
                        mView.hintLoadingDialog();
                        // A null list becomes an empty one, so a success never hands null to the
                        // view.
                        mView.getBindListSuccess(list == null ? new ArrayList<>() : list);
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.onError(message);
                        return true;
                    }
                });
    }

    /**
     * The account is the phone passed in by the caller, not one read from LoginManager as in the
     * other two requests.
     */
    public void unBind(Context context, String cardNo, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);
        params.put("cardNo", cardNo);
        params.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.getUnbindCard(params).subscribe(new BSuccessObserver<String>(this) {
            @Override
            public void onSuccess(String s) {
                mView.hintLoadingDialog();
                // The response text is not read; any success counts as unbound.
                mView.getUnbindSuccess();
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    /**
     * 把这张卡的全部余额转入账户余额
     */
    public void initiateRecharge(PetCardEntity petCardEntity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("account", LoginManager.getInstance().getUserInfo().getPhone());
        params.put("channelNo", MatchedStoreInfoHelper.Companion.getINSTANCE().getChannelNo());
        params.put("cardNo", petCardEntity.getStrCardNo());
        params.put("amount", petCardEntity.getDecDeposit());
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.petCardRechargeToBalance(RECHARGE_TO_BALANCE_PATH, params)
                .subscribe(new BSuccessObserver<PetCardRechargeBalanceResult>(this) {
                    @Override
                    public void onSuccess(PetCardRechargeBalanceResult result) {
                        mView.hintLoadingDialog();
                        boolean success = result != null && result.isSuccess();
                        // For example, a null body gives (true, false, ""), a refused body with
                        // message m gives (true, false, m), and a success gives (true, true, "").
                        mView.rechargeResult(true, success, success || result == null ? "" : result.getMessage());
                    }

                    @Override
                    protected boolean onFail(String code, String message) {
                        mView.hintLoadingDialog();
                        // result false marks a call that never got an answer, and the failure
                        // message is passed along with it.
                        mView.rechargeResult(false, false, message);
                        return true;
                    }
                });
    }
}
