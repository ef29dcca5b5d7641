/*
 * Shows the pay-result-unknown screen reached after opening a membership. One OnClick handler
 * serves three views: the contact link starts the customer-service flow through CallServiceUtils,
 * the wander-around button opens home through UIHelper.startHome, and the title's back button
 * closes the screen with finishAnimation. The system back key goes through the base onBackPressed
 * instead.
 */
package app.zalletix.zpage.me.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.UIHelper;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.CallServiceUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class OpenMemberFailedActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ibt_back)
    ImageButton ibtBack;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    @BindView(R.id.tv_contact_server)
    TextView tvContactServer;
    @BindView(R.id.tv_to_see)
    TextView tvToSee;
    @BindView(R.id.btn_wander_around)
    Button btnWanderAround;
    private String mTradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.onCreate(savedInstanceState, R.layout.activity_open_member_failed, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // The title comes from the pay_result_unknown string resource rather than literal text.
        tvTitle.setText(getString(R.string.pay_result_unknown));

    }

    @OnClick({R.id.tv_contact_server, R.id.btn_wander_around, R.id.ibt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_server:
                CallServiceUtils.getInstance().startService(OpenMemberFailedActivity.this);
                break;
            case R.id.btn_wander_around:
                // Starts home without finishing this activity in this handler.
                UIHelper.startHome(OpenMemberFailedActivity.this);
                break;
            case R.id.ibt_back:
                // The title bar's back button uses finishAnimation, while the hardware back key
                // uses onBackPressed below.
                finishAnimation();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
