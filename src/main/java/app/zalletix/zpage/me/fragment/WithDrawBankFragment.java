/*
 * Validates an amount to withdraw to a bank card and shows the estimated sum that will arrive.
 * initData loads the withdrawable balance and the per-withdrawal card limits. Each edit of the
 * amount field runs constraintEdit, which checks those limits in a fixed order, sets the hint text
 * and the button state, and then formats 80% of the input as the estimate. Tapping the bank card
 * row opens BankCardInfoActivity.
 */
package app.zalletix.zpage.me.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseFragment;
import app.zalletix.common.observable.SuccessObserver;
import app.zalletix.entity.resulte.WithdrawInfoBean;
import app.zalletix.remote.NetFactory;
import app.zalletix.view.controls.MoneyEditView;
import app.zalletix.zpage.me.activity.BankCardInfoActivity;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * 功能描述: 提现到银行卡fragment
 */

public class WithDrawBankFragment extends BaseFragment implements View.OnClickListener, MoneyEditView.TextWatcherCustom {

    @BindView(R.id.et_amount)
    MoneyEditView et_amount;
    @BindView(R.id.tv_withdraw)
    TextView tv_withdraw;
    @BindView(R.id.tv_hint)
    TextView tv_hint;//提示语
    @BindView(R.id.tv_conversion)
    TextView tv_conversion;//预计到账
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;

    private double commission = 0.00;//待提现的佣金总数
    /**
     * This is the lower card limit in the units the user types, after the division in initData,
     * and it stays 0.00 until that data arrives.
     */
    private double minAmount = 0.00;
    /**
     * Until loaded this stays 0.00, so any positive amount stops at the maximum check.
     */
    private double maxAmount = 0.00;

    /**
     * Limit values in the hints are shown with two decimals, for example 10 becomes "10.00".
     */
    private DecimalFormat df = new DecimalFormat("0.00");//格式化到小数点后两位

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_withdraw_bank, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        et_amount.setTextWatcherCustomListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        NetFactory.SERVICE_API.getWithDrawInfo().subscribe(new SuccessObserver<WithdrawInfoBean>() {
            @Override
            protected void onSuccess(WithdrawInfoBean bean) {
                commission = Double.parseDouble(bean.getEnableApplyAmount());
                // The card limits come in cents, as on the commission screen's withdrawal.
                minAmount = Double.parseDouble(bean.getBankcardMinAmount()) / 100;
                // For example, "500000" becomes 500000 / 100 = 5000.0.
                maxAmount = Double.parseDouble(bean.getBankcardMaxAmount()) / 100;
            }
        });
    }

    @Override
    public void onRefresh() {

    }


    /**
     * 验证输入金额是否合法
     */
    private void constraintEdit() {
        String strMoney = et_amount.getText().toString();

        // Emptying the field also clears any earlier estimate.
        if (StringUtils.isEmpty(strMoney)) {
            btn_withdraw.setEnabled(false);
            tv_conversion.setText("");
        } else {
            double money = Double.parseDouble(strMoney);
            // The first failing rule sets the hint. With a minimum of 10, a maximum of 5000 and a
            // balance of 300, "5" gives the minimum hint, "400" gives the balance hint, and "200"
            // clears the hint and enables the button. Zero leaves the previous hint text.
            if (money == 0) {
                btn_withdraw.setEnabled(false);
            } else if (money < minAmount) {
                tv_hint.setText("单次提现不能少于¥" + df.format(minAmount));
                btn_withdraw.setEnabled(false);
            } else if (money > maxAmount) {
                tv_hint.setText("单次提现不能超过¥" + df.format(maxAmount));
                btn_withdraw.setEnabled(false);
            } else if (money > commission) {
                tv_hint.setText("输入金额超过可提现余额");
                btn_withdraw.setEnabled(false);
            } else {
                tv_hint.setText("");
                btn_withdraw.setEnabled(true);
            }

            //计算预计到账金额
            if (!"".equals(strMoney)) {
                // The estimate is computed for every non-empty input, valid or not, and goes
                // through BigDecimal so that no binary rounding creeps in.
                BigDecimal bigDecimal = new BigDecimal(strMoney);
                BigDecimal bigDecimalNew = bigDecimal.multiply(new BigDecimal("0.8"));
                DecimalFormat formater = new DecimalFormat();
                formater.setMaximumFractionDigits(2);
                // A grouping size of 0 means no thousands separators are printed.
                formater.setGroupingSize(0);
                // FLOOR truncates, so "12.37" becomes 9.896 and shows as "9.89". The minimum
                // fraction digits stay at 0, so "10" shows as "8".
                formater.setRoundingMode(RoundingMode.FLOOR);
                tv_conversion.setText(formater.format(bigDecimalNew));
            } else {
                tv_conversion.setText("");
            }
        }

    }

    @OnClick({R.id.btn_withdraw, R.id.tv_withdraw, R.id.rl_bank_card})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_bank_card:
                Intent intent = new Intent(getContext(), BankCardInfoActivity.class);
                // This is BaseFragment's two-argument startActivity overload.
                startActivity(intent, false);
                break;
            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This re-runs all checks and the estimate on each edit.
        constraintEdit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
