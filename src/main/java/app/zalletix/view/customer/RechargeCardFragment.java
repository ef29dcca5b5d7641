/*
 * Card top-up form. submit reads and trims the card number and password and stops with a short
 * toast if either is empty. Otherwise it posts both values with the session customer id. On
 * success it toasts the returned amount, or a plain success message when none comes back. It then
 * finishes the hosting activity, which closes the whole recharge page, not just this fragment.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseFragment;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值卡充值（RechargeActivity 的 rechargeType 1）：输入充值卡卡号和密码，提交 rechargeByCard，
 * 成功后提示到账金额并关闭充值页。
 */
public class RechargeCardFragment extends BaseFragment implements View.OnClickListener {

    /** 充值卡充值：参数 CustomerId、CardNo、CardPassword；Result.rechargeAmount */
    static final String METHOD_RECHARGE_BY_CARD = "rechargeByCard";

    private EditText cardNoEt;
    private EditText cardPasswordEt;
    private TextView submitTv;

    /**
     * Takes no arguments; the fragment reads nothing from a Bundle.
     */
    public static Fragment newInstance() {
        return new RechargeCardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_recharge_card, false, false);
    }

    @Override
    public void initView() {
        super.initView();
        cardNoEt = (EditText) findViewById(R.id.recharge_card_no_et);
        cardPasswordEt = (EditText) findViewById(R.id.recharge_card_password_et);
        submitTv = (TextView) findViewById(R.id.recharge_card_submit_tv);
        submitTv.setOnClickListener(this);
    }

    /**
     * Left empty: the form loads no data, so there is nothing to refresh.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.recharge_card_submit_tv) {
            submit();
        }
    }

    private void submit() {
        // Both values are trimmed, so spaces at either end are neither counted by the empty checks
        // nor sent.
        String cardNo = cardNoEt.getText().toString().trim();
        String password = cardPasswordEt.getText().toString().trim();
        // The number is checked first, so with both fields empty only the card-number prompt
        // appears.
        if (TextUtils.isEmpty(cardNo)) {
            ToastUtils.showShort(getActivity(), "请输入充值卡卡号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(getActivity(), "请输入充值卡密码");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("CardNo", cardNo);
        params.put("CardPassword", password);
        ApiManager.getInstance().post(METHOD_RECHARGE_BY_CARD, params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // A null or empty amount gives the plain success toast; "50" gives "充值成功，到账50元".
                String amount = response.optString("rechargeAmount");
                ToastUtils.showShort(getActivity(), TextUtils.isEmpty(amount) ? "充值成功" : "充值成功，到账" + amount + "元");
                // The response can arrive after the fragment has left its activity, when
                // getActivity is null; the finish is then skipped.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        }.bindButton(submitTv));
    }
}
