/*
 * Shows the customer's integral balance and today's sign-in state, and links to the sign-in and
 * detail pages. loadIntegral runs on every onResume, so returning from either page requests fresh
 * values; the response fills both text views, and onClick routes the back button and the two
 * entries by view id.
 */
package app.zalletix.view.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

/**
 * 积分乐园：显示当前可用积分和今日是否已签到，入口有每日签到（SignInActivity）和积分明细
 * （IntegralDetailActivity）。积分来自 getIntegralInfo（Result 的 integral、isSignToday）。
 */
public class IntegralParadiseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * API method name for the balance and sign-in state request.
     */
    static final String METHOD_INTEGRAL_INFO = "getIntegralInfo";

    private TextView integralTv;
    private TextView signTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_integral_paradise, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("积分乐园");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        integralTv = (TextView) findViewById(R.id.integral_paradise_num_tv);
        signTv = (TextView) findViewById(R.id.integral_paradise_sign_tv);
        // The sign-in text is also the sign-in entry, whatever label it currently shows.
        signTv.setOnClickListener(this);
        findViewById(R.id.integral_paradise_detail_tv).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume rather than once, so a sign-in done on the next screen shows on
        // return.
        loadIntegral();
    }

    private void loadIntegral() {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        ApiManager.getInstance().get(METHOD_INTEGRAL_INFO, params, new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // The balance is shown as the raw string from the response, without formatting.
                integralTv.setText(response.optString("integral"));
                // Only the exact string "1" counts as signed in; any other value, such as "0" or
                // an empty string, shows the sign-in prompt.
                signTv.setText("1".equals(response.optString("isSignToday")) ? "今日已签到" : "每日签到");
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.integral_paradise_sign_tv) {
            startActivity(new Intent(this, SignInActivity.class), false);
        } else if (id == R.id.integral_paradise_detail_tv) {
            startActivity(new Intent(this, IntegralDetailActivity.class), false);
        }
    }
}
