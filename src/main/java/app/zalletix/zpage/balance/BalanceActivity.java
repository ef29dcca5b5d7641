/*
 * Shows the user's wallet balance and routes taps to related wallet screens. onResume asks
 * BalancePresenter for the balance, which comes back through dealResult and is kept in userBalance
 * for the detail page. Recharge first asks PayPresenter whether a pay password exists, and
 * getIsPay then opens either the recharge screen or password setup.
 */
package app.zalletix.zpage.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.CurrentBalanceResult;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.pay.PayPresenter;
import app.zalletix.presenter.pay.PayView;
import app.zalletix.zpage.me.activity.EditPayPasswordActivity;
import app.zalletix.zpage.me.activity.PayPasswordActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

/**
 * 余额界面
 */
public class BalanceActivity extends BaseActivity implements BalanceContract.View, PayView {
    @BindView(R.id.balanceDetail)
    TextView mBalanceDetail;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.balanceReCharge)
    TextView balanceReCharge;

    private BalancePresenter balancePresenter;
    private String userBalance;
    private WebPageHandlePresenter webPageHandlePresenter;
    private PayPresenter payPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the content layout and the default title layout to the base class's own onCreate
        // overload.
        onCreate(savedInstanceState, R.layout.activity_balance, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("余额");
        balancePresenter = new BalancePresenter(BalanceActivity.this,this);
        presenters.add(balancePresenter);
        payPresenter = new PayPresenter(this);
        // The unit card entry is hidden when the openUnitCard string resource is exactly "1" and
        // shown for any other value.
        tvUnit.setVisibility(getString(R.string.openUnitCard).equals("1")? View.GONE :View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the figure updates after returning from the recharge or
        // payment screens.
        balancePresenter.getUserBalance();
    }

    @OnClick({R.id.balanceExplain, R.id.bt_balance_code, R.id.payPassword, R.id.tv_balance_activity_detail,
    R.id.tv_balance_activity_setting,R.id.tvUnit,R.id.balanceReCharge})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.balanceExplain://余额说明
            // The web page presenter is created lazily on the first tap of the explanation.
            if (webPageHandlePresenter == null) {
                webPageHandlePresenter = new WebPageHandlePresenter(this);
            }
            webPageHandlePresenter.startPage(Constants.BALANCE_DETAIL, true);
                break;
            case R.id.bt_balance_code://付款
                startActivity(new Intent(BalanceActivity.this, BalancePayActivity.class),false);
                break;
            // Both ids fall through to the same pay password screen.
            case R.id.tv_balance_activity_setting:
            case R.id.payPassword://设置密码
                startActivity(new Intent(BalanceActivity.this, PayPasswordActivity.class),false);
                break;
            case R.id.tv_balance_activity_detail://明细
                Intent intent = new Intent(BalanceActivity.this,BalanceDetailNewActivity.class);
                // userBalance is still null if the balance has not arrived yet, in which case the
                // detail page gets a null extra.
                intent.putExtra("extra_balance", userBalance);
                startActivity(intent,false);

                BPSDK.getInstance().track(this,"wallet_transcations");//余额明细
                break;
            case R.id.tvUnit:
                startActivity(new Intent(BalanceActivity.this, UnitCardActivity.class),false);
                break;
            case R.id.balanceReCharge://余额充值
                // The answer arrives asynchronously in getIsPay, which decides where to go.
                payPresenter.getIsPay(BalanceActivity.this);

                BPSDK.getInstance().track(this,"wallet_subscribe");//钱包充值
                break;
        }
    }

    @Override
    public void dealResult(CurrentBalanceResult result) {
        hintLoadingDialog();
        // Kept as the raw string from the result and shown unformatted.
        userBalance=result.getBalance();
        mBalanceDetail.setText(userBalance);
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void onError(String msg) {
        hintLoadingDialog();
        showToast(msg);
    }

    @Override
    public void getIsPay(boolean isPay) {
        // With a pay password set the user goes to recharge; otherwise the user goes to password
        // setup, with extra_setting set to true.
        Intent intent = new Intent(BalanceActivity.this, isPay ? ReChargeActivity.class : EditPayPasswordActivity.class);
        if (!isPay) {
            intent.putExtra("extra_setting", true);
        }
        startActivity(intent,false);
    }
}
