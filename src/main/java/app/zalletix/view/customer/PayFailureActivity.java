/*
 * Shows the payment-failed screen: onCreate supplies the content and default title layouts,
 * initView binds views with ButterKnife and sets the title, and onDestroy unbinds them.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.RealBaseActivity;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PayFailureActivity extends RealBaseActivity{

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_payfailure, R.layout.title_default);

    }

    @Override
    public void initView() {
        super.initView();
        ButterKnife.bind(this);
        tvTitle.setText("支付失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * Both the back button and the buy button only close the screen through finishAnimation;
     * neither retries the payment.
     */
    @OnClick({R.id.ibt_back, R.id.btn_buy})
    public void onViewClicked(View view) {
        finishAnimation();
    }
}
