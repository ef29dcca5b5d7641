/*
 * Shows the "my commission" screen: it sets the shared title bar text, reveals the title bar's
 * right-hand button, and sends three clickable views to three other screens. ButterKnife's
 * @OnClick routes those clicks into onClick, which switches on the view id and opens the matching
 * activity through the base class's two-argument startActivity.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.common.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的佣金
 */
public class CommissionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_rightBtn)
    TextView tv_rightBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState,R.layout.activity_commission,R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        tv_title.setText("我的佣金");

        // Made visible here because it is the entry point to CommissionDetailActivity, which
        // onClick handles below.
        tv_rightBtn.setVisibility(View.VISIBLE);
        tv_rightBtn.setText("明细记录");
    }

    /**
     * Every id listed here needs a matching case in the switch below, or a tap on that view does
     * nothing.
     */
    @OnClick({R.id.ll_withdraw_details,R.id.btn_withdraw,R.id.tv_rightBtn})
    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.ll_withdraw_details:
                Intent intent=new Intent(CommissionActivity.this, WithDrawDetailsActivity.class);
                startActivity(intent,false);
                break;

            case R.id.btn_withdraw:
                Intent intent1=new Intent(CommissionActivity.this, WithDrawActivity.class);
                startActivity(intent1,false);
                break;

            case R.id.tv_rightBtn:
                Intent intent2=new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                startActivity(intent2,false);
                break;

        }

    }
}
