/*
 * Shows the customer's daily sign-in state and lets them sign in once per day. initData fetches
 * the sign-in info, sets the button through showSigned from the isSignToday flag, and fills the
 * streak and point texts. A tap on the button posts the sign-in request. On success it marks the
 * button as signed, shows a toast with the points from the response, and calls initData again so
 * the streak and points come from the server's new state. Both requests send only the current
 * customer id, built by customerParams.
 */
package app.zalletix.view.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.net.ApiResponse;
import com.u1city.module.net.HttpCallback;

import java.util.HashMap;
import java.util.Map;

import app.zalletix.R;
import app.zalletix.api.ApiManager;
import app.zalletix.core.AppSession;

/**
 * 每日签到：显示已连续签到天数和今天签到可得的积分，"签到"提交后显示得到的积分，一天只能签一次。
 * 查询 getSignInfo（Result 的 isSignToday、continuousDays、signPoint），签到 customerSignIn（Result 的 point）。
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Method names passed to ApiManager: the first is read with get, the second is sent with post.
     */
    static final String METHOD_SIGN_INFO = "getSignInfo";
    static final String METHOD_SIGN_IN = "customerSignIn";

    private TextView daysTv;
    private TextView pointTv;
    private TextView signBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_sign_in, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("每日签到");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        daysTv = (TextView) findViewById(R.id.sign_in_days_tv);
        pointTv = (TextView) findViewById(R.id.sign_in_point_tv);
        signBtn = (TextView) findViewById(R.id.sign_in_btn_tv);
        signBtn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        ApiManager.getInstance().get(METHOD_SIGN_INFO, customerParams(), new HttpCallback(this) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                // Only the exact string "1" counts as signed today; any other value leaves the
                // button enabled with the sign-in text.
                showSigned("1".equals(response.optString("isSignToday")));
                daysTv.setText("已连续签到 " + response.optString("continuousDays") + " 天");
                pointTv.setText("今日签到可得 " + response.optString("signPoint") + " 积分");
            }
        });
    }

    /**
     * Builds a fresh map on each call, so one request never carries keys added for another; the id
     * is turned into text with String.valueOf.
     */
    private Map<String, String> customerParams() {
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        return params;
    }

    private void showSigned(boolean signed) {
        // Disabling the button once signed stops a second sign-in request from this screen.
        signBtn.setEnabled(!signed);
        signBtn.setText(signed ? "今日已签到" : "签到");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.sign_in_btn_tv) {
            ApiManager.getInstance().post(METHOD_SIGN_IN, customerParams(), new HttpCallback(this, true, true) {
                @Override
                public void onSuccess(ApiResponse response) throws Exception {
                    // The button is disabled at once, before the refreshed info arrives; initData
                    // then re-reads the streak and points from the server.
                    showSigned(true);
                    ToastUtils.show(SignInActivity.this, "签到成功，获得" + response.optString("point") + "积分");
                    initData();
                }
            });
        }
    }
}
