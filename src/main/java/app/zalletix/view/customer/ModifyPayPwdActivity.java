/*
 * Lets the signed-in customer set a six-digit payment password. sendCode asks for a verification
 * code for the session user's mobile. submit checks the code field, then the six-digit format,
 * then that both password fields match. It then posts the encoded password, the code and the
 * session customer id. On a successful post the page returns RESULT_OK to its caller and closes.
 * onClick routes the back, send-code and submit views wired in initView.
 */
package app.zalletix.view.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.u1city.androidframe.common.text.encrypt.PasswordEncoder;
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
 * 设置/修改支付密码：先向绑定的手机发验证码，填验证码和两次相同的 6 位数字新密码后提交
 * （密码编码后发送）。成功后返回上一页。
 */
public class ModifyPayPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * API method name given to ApiManager.post in submit.
     */
    static final String METHOD_MODIFY_PAY_PASSWORD = "modifyPayPassword";
    /** 验证码用途：支付密码 */
    static final int CODE_TYPE_PAY_PASSWORD = 4;

    private EditText codeEt;
    private EditText passwordEt;
    private EditText confirmEt;
    private TextView sendCodeTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_modify_pay_pwd, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText("支付密码");
        findViewById(R.id.ibt_back).setOnClickListener(this);
        codeEt = (EditText) findViewById(R.id.modify_pay_pwd_code_et);
        passwordEt = (EditText) findViewById(R.id.modify_pay_pwd_new_et);
        confirmEt = (EditText) findViewById(R.id.modify_pay_pwd_confirm_et);
        sendCodeTv = (TextView) findViewById(R.id.modify_pay_pwd_send_code_tv);
        sendCodeTv.setOnClickListener(this);
        findViewById(R.id.modify_pay_pwd_submit_tv).setOnClickListener(this);
        // A missing session user or mobile leaves the hint blank; sendCode makes the same check
        // and refuses to send in that case.
        String mobile = AppSession.currentUser == null ? null : AppSession.currentUser.getMobile();
        ((TextView) findViewById(R.id.modify_pay_pwd_mobile_tv)).setText(mobile == null ? "" : "验证码将发送到 " + mobile);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.modify_pay_pwd_send_code_tv) {
            sendCode();
        } else if (id == R.id.modify_pay_pwd_submit_tv) {
            submit();
        }
    }

    private void sendCode() {
        // Read again at click time instead of being kept from initView, so the current session
        // user is used.
        String mobile = AppSession.currentUser == null ? null : AppSession.currentUser.getMobile();
        if (mobile == null || mobile.isEmpty()) {
            ToastUtils.show(this, "没有绑定手机号");
            return;
        }
        // Disabled while the request is out so repeated taps don't fire several code requests;
        // onComplete turns it back on.
        sendCodeTv.setEnabled(false);
        ApiManager.getInstance().getVerificationCode(String.valueOf(AppSession.getCustomerId()), mobile,
                CODE_TYPE_PAY_PASSWORD, AppSession.getCityId(), AppSession.getAreaId(), new HttpCallback(this, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ToastUtils.show(ModifyPayPwdActivity.this, "验证码已发送");
                    }

                    @Override
                    public void onComplete(int code) {
                        sendCodeTv.setEnabled(true);
                    }
                });
    }

    private void submit() {
        // All three inputs are trimmed, so a password typed as " 123456 " passes the check below
        // and is sent as "123456".
        String code = codeEt.getText().toString().trim();
        String password = passwordEt.getText().toString().trim();
        String confirm = confirmEt.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        // The whole string must be exactly six characters 0-9: "12345" and "12345a" are rejected
        // here before the match check.
        if (!password.matches("\\d{6}")) {
            ToastUtils.show(this, "支付密码为6位数字");
            return;
        }
        // Compared only after the format check, so an empty or short confirm field with a valid
        // password reports a mismatch.
        if (!password.equals(confirm)) {
            ToastUtils.show(this, "两次输入的密码不一致");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("CustomerId", String.valueOf(AppSession.getCustomerId()));
        params.put("CheckCode", code);
        // Only the encoded form of the password goes out; the verification code is sent as typed.
        params.put("PayPassword", PasswordEncoder.encode(password));
        ApiManager.getInstance().post(METHOD_MODIFY_PAY_PASSWORD, params, new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                ToastUtils.show(ModifyPayPwdActivity.this, "支付密码设置成功");
                // Set before finishing so the calling page receives RESULT_OK.
                setResult(RESULT_OK);
                finishAnimation();
            }
        });
    }
}
