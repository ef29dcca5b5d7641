/*
 * Manages the pay password. The screen asks PayPresenter whether a pay password exists and shows
 * either the set-password row or the modify and retrieve rows. The presenter is created in
 * initData and queried again on every onResume. As a result, the rows refresh after the user
 * returns from a password screen. The getIsPay callback stores the answer in isHavePay, which the
 * click handler reads before opening the modify screen.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.presenter.pay.PayPresenter;
import app.zalletix.presenter.pay.PayView;
import app.zalletix.zpage.account.cancel.AccountCancelReasonActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

public class PayPasswordActivity extends BaseActivity implements PayView {
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;
    @BindView(R.id.modifyPassword)
    LinearLayout modifyPassword;
    @BindView(R.id.retrievePassword)
    LinearLayout retrievePassword;
    @BindView(R.id.cancelAccount)
    LinearLayout cancelAccount;
    @BindView(R.id.setPassWord)
    LinearLayout setPassWord;
    private PayPresenter mPayPresenter;
    /**
     * Stays false until the first getIsPay callback arrives, so a tap on modify before then shows
     * the "set a password first" toast.
     */
    private boolean isHavePay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_pay_password, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("支付密码管理");
    }

    @Override
    public void initData() {
        super.initData();
        mPayPresenter = new PayPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs mPayPresenter, which is created in initData. The query repeats on every resume, so
        // the visible rows reflect changes made on screens opened from here.
        mPayPresenter.getIsPay(this);
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.modifyPassword, R.id.retrievePassword, R.id.setPassWord,R.id.cancelAccount})
    public void OnClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.setPassWord:
                intent = new Intent(this, EditPayPasswordActivity.class);
                // Only the set-password path adds extra_setting=true. The retrieve row opens the
                // same EditPayPasswordActivity without it.
                intent.putExtra("extra_setting", true);
                startActivity(intent, false);
                break;
            case R.id.modifyPassword:
                // Opens FindPayPasswordActivity only when a password is known to exist.
                if (isHavePay) {
                    startActivity(new Intent(this, FindPayPasswordActivity.class), false);
                }else{
                    showToast("请先设置支付密码！");
                }
                break;
            case R.id.retrievePassword:
                startActivity(new Intent(this, EditPayPasswordActivity.class), false);
                break;
            case R.id.cancelAccount:
                // Sends the "logout_click" tracking event before moving to the cancellation-reason
                // screen.
                BPSDK.getInstance().track(this, "logout_click");
                startActivity(new Intent(this, AccountCancelReasonActivity.class), false);
        }
    }

    @Override
    public void getIsPay(boolean havePay) {
        isHavePay = havePay;
        // The rows are mutually exclusive. When havePay is true, only modify and retrieve show;
        // when false, only set shows.
        setPassWord.setVisibility(havePay ? View.GONE : View.VISIBLE);
        modifyPassword.setVisibility(havePay ? View.VISIBLE : View.GONE);
        retrievePassword.setVisibility(havePay ? View.VISIBLE : View.GONE);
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
    public void onError(String exceptionMessage) {
        showToast(exceptionMessage);
    }
}
