/*
 * Two-step flow for recharging with a physical card. getCheckoutCard checks the number and asks
 * the server for the card's face value. The page then shows the dialog from showHintDialog and
 * calls getUnitCard with the number and password. Both network steps show loading and hide it on
 * success, and failures are reported through onError.
 */
package app.zalletix.zpage.balance;

import android.content.Context;
import android.text.TextUtils;

import app.zalletix.common.base.BaseNPresenter;
import app.zalletix.common.observable.BSuccessObserver;
import app.zalletix.entity.resulte.UnitCardResult;
import app.zalletix.entity.resulte.UnitResult;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.customeview.dialog.HintDialog;

import java.util.HashMap;

/**
 * 实体卡充值：先按卡号查询卡面金额，用户确认后凭卡号和密码充入余额。
 */
public class UnitCardPresenter extends BaseNPresenter {

    private final UnitCardContract.View mView;

    public UnitCardPresenter(UnitCardContract.View view) {
        this.mView = view;
    }

    /**
     * 查询卡号；已使用的卡直接提示，不进入确认
     */
    public void getCheckoutCard(String cardNo) {
        // A null or empty number is rejected locally. A number of only spaces passes this check
        // and is sent as "" after trim.
        if (TextUtils.isEmpty(cardNo)) {
            mView.onError("请输入卡号");
            return;
        }
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.recharge(cardNo.trim()).subscribe(new BSuccessObserver<UnitCardResult>(this) {
            @Override
            public void onSuccess(UnitCardResult result) {
                mView.hintLoadingDialog();
                // A successful response with no body is treated as an unknown card number.
                if (result == null) {
                    mView.onError("卡号不存在");
                } else if (result.getStatus() != 0) {
                    // A non-zero status shows the fallback text when the description is blank.
                    // Otherwise it shows "该卡" plus the description, e.g. a description "已冻结" gives
                    // "该卡已冻结".
                    mView.onError(TextUtils.isEmpty(result.getStatusDesc()) ? "该卡已使用" : "该卡" + result.getStatusDesc());
                } else {
                    // The recharge-card amount wins when it is present, with the plain amount as
                    // the fallback. For example, "" and "100" give "100", and when the chosen
                    // value is null the view receives "0".
                    String amount = TextUtils.isEmpty(result.getRechargeCardAmount()) ? result.getAmount() : result.getRechargeCardAmount();
                    mView.getCheckoutCard(amount == null ? "0" : amount);
                }
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }

    /**
     * 确认充值的提示框，由页面设置按钮的响应
     */
    public HintDialog showHintDialog(String phone, String price, Context context) {
        // A null phone is shown as blank. The dialog is shown right away and returned so the
        // caller can attach the button handlers.
        HintDialog hintDialog = new HintDialog(context, "确认充值",
                "确定将 ¥" + price + " 充值到账户 " + (phone == null ? "" : phone) + " 吗？", "取消", "确认充值", "");
        hintDialog.show();
        return hintDialog;
    }

    /**
     * 凭卡号和密码充值到余额
     */
    public void getUnitCard(String cardNo, String password) {
        HashMap<String, Object> params = new HashMap<>();
        // Null values become "" and the rest are trimmed. Unlike getCheckoutCard, no empty check
        // happens before the request.
        params.put("cardNo", cardNo == null ? "" : cardNo.trim());
        params.put("password", password == null ? "" : password.trim());
        mView.showLoadingDialog();
        NetFactory.SERVICE_API.recharge(params).subscribe(new BSuccessObserver<UnitResult>(this) {
            @Override
            public void onSuccess(UnitResult result) {
                mView.hintLoadingDialog();
                // The result goes to the view without a status check, whatever its content.
                mView.isSuccess(result);
            }

            @Override
            protected boolean onFail(String code, String message) {
                mView.onError(message);
                return true;
            }
        });
    }
}
