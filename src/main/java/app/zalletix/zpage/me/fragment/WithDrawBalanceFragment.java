/*
 * Lets the user type an amount to withdraw from the balance, and keeps the withdraw button and the
 * over-limit hint in step with that input. initData loads the withdrawable amount into commission.
 * initView hooks the amount field, so every text change runs constraintEdit, which compares the
 * typed value with commission. Views and clicks are wired by WithDrawBalanceFragment_ViewBinding
 * before these hooks can touch them.
 */
package app.zalletix.zpage.me.fragment;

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
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 功能描述: 余额提现fragment
 */

public class WithDrawBalanceFragment extends BaseFragment implements View.OnClickListener, MoneyEditView.TextWatcherCustom {


    @BindView(R.id.et_amount)
    MoneyEditView et_amount;
    @BindView(R.id.btn_withdraw)
    Button btn_withdraw;
    @BindView(R.id.tv_hint)
    TextView tv_hint;//提示语

    //待提现的佣金总数
    private double commission=0.00;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_withdraw_balance, false, true);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers this fragment as the field's watcher, so that typing drives validation through
        // onTextChanged.
        et_amount.setTextWatcherCustomListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Only a successful response updates commission. Input checked before then is compared
        // against the initial 0.00.
        NetFactory.SERVICE_API.getWithDrawInfo().subscribe(new SuccessObserver<WithdrawInfoBean>() {
            @Override
            protected void onSuccess(WithdrawInfoBean bean) {
                // The server sends the amount as text, for example "120.50", which becomes 120.5.
                commission = Double.parseDouble(bean.getEnableApplyAmount());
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

        // The hint is hidden on every check, so it is visible only while the amount is over the
        // limit.
        tv_hint.setVisibility(View.GONE);

        if (StringUtils.isEmpty(strMoney)) {
            btn_withdraw.setEnabled(false);
        } else {
            // With commission 120.5, typing "150" disables the button and shows the hint, while
            // "100" enables it.
            double money = Double.parseDouble(strMoney);
            // Zero disables the button without a hint. Until the withdrawable amount has come in,
            // commission is 0.00 and any positive amount such as 5 goes to the next branch.
            if (money == 0) {
                btn_withdraw.setEnabled(false);
            } else if (money > commission) {
                btn_withdraw.setEnabled(false);
                tv_hint.setVisibility(View.VISIBLE);
            } else {
                btn_withdraw.setEnabled(true);
            }
        }

    }

    @OnClick({R.id.tv_withdraw, R.id.btn_withdraw})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            default:
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Validation runs here rather than in afterTextChanged, once per edit of the field.
        constraintEdit();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
