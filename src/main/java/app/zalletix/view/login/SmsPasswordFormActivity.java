/*
 * A shared screen where the user enters a phone, an SMS code and a password twice; the values are
 * then posted to a method chosen by a subclass. initView wires the fields and asks the subclass
 * for the title and the button text. sendCode checks the phone and requests a code whose type
 * comes from codeType. A successful send starts a 60 second countdown that keeps the send button
 * locked. submit checks each field in turn, builds the params from extraParams and the form, and
 * hands the response to onSubmitSuccess.
 */
package app.zalletix.view.login;

import android.os.Bundle;
import android.os.CountDownTimer;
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
 * 旧版注册、找回密码、设置登录密码三个页面共用的表单：手机号、短信验证码（60 秒后可重发）、
 * 两次输入的密码（6–16 位），提交到 submitMethod()（参数 Mobile、CheckCode、Password 已编码，加上 extraParams()）。
 * 子类决定标题、验证码用途和提交成功后的去向。
 */
public abstract class SmsPasswordFormActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are protected so subclasses can prefill or lock them after super.initView has
     * looked them up; they are null before that.
     */
    protected EditText mobileEt;
    protected EditText codeEt;
    protected EditText passwordEt;
    protected EditText confirmEt;
    protected TextView sendCodeTv;
    protected TextView submitTv;
    /**
     * Holds only the latest countdown; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_sms_password_form, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_title)).setText(pageTitle());
        findViewById(R.id.ibt_back).setOnClickListener(this);
        mobileEt = (EditText) findViewById(R.id.form_mobile_et);
        codeEt = (EditText) findViewById(R.id.form_code_et);
        passwordEt = (EditText) findViewById(R.id.form_password_et);
        confirmEt = (EditText) findViewById(R.id.form_confirm_et);
        sendCodeTv = (TextView) findViewById(R.id.form_send_code_tv);
        submitTv = (TextView) findViewById(R.id.form_submit_tv);
        sendCodeTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        submitTv.setText(submitText());
    }

    protected abstract String pageTitle();

    protected abstract String submitText();

    /** 短信验证码的用途（getVerificationCode 的 type） */
    protected abstract int codeType();

    protected abstract String submitMethod();

    /**
     * Returns a new mutable map on each call; subclasses that add keys should start from super's
     * result.
     */
    protected Map<String, String> extraParams() {
        return new HashMap<>();
    }

    /** 提交成功 */
    protected abstract void onSubmitSuccess(ApiResponse response);

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ibt_back) {
            finishAnimation();
        } else if (id == R.id.form_send_code_tv) {
            sendCode();
        } else if (id == R.id.form_submit_tv) {
            submit();
        }
    }

    private String mobile() {
        return mobileEt.getText().toString().trim();
    }

    private void sendCode() {
        // The pattern needs exactly eleven digits starting with 1, so 12345678901 passes, while a
        // ten-digit number or one with a plus sign fails.
        if (!mobile().matches("1\\d{10}")) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        // The button is disabled before the request so repeated taps cannot send several codes.
        // onError turns it back on; on success the countdown keeps it off until onFinish.
        sendCodeTv.setEnabled(false);
        ApiManager.getInstance().getVerificationCode(String.valueOf(AppSession.getCustomerId()), mobile(), codeType(),
                AppSession.getCityId(), AppSession.getAreaId(), new HttpCallback(this, true) {
                    @Override
                    public void onSuccess(ApiResponse response) throws Exception {
                        ToastUtils.show(SmsPasswordFormActivity.this, "验证码已发送");
                        startCountDown();
                    }

                    @Override
                    public void onError(int errorCode) {
                        sendCodeTv.setEnabled(true);
                    }
                });
    }

    private void startCountDown() {
        // Runs 60000 ms in 1000 ms ticks, so the label counts down from about 60 seconds. onFinish
        // restores the label and enables the button again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCodeTv.setText((millisUntilFinished / 1000) + "秒后重发");
            }

            @Override
            public void onFinish() {
                sendCodeTv.setText("获取验证码");
                sendCodeTv.setEnabled(true);
            }
        }.start();
    }

    private void submit() {
        String code = codeEt.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces count toward the length and
        // must also match in the confirmation.
        String password = passwordEt.getText().toString();
        if (!mobile().matches("1\\d{10}")) {
            ToastUtils.show(this, "请输入正确的手机号");
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        // Length is counted in characters: 6 and 16 pass, 5 and 17 fail.
        if (password.length() < 6 || password.length() > 16) {
            ToastUtils.show(this, "密码为6-16位");
            return;
        }
        if (!password.equals(confirmEt.getText().toString())) {
            ToastUtils.show(this, "两次输入的密码不一致");
            return;
        }
        // Form values are put after extraParams, so a subclass key named Mobile, CheckCode or
        // Password is overwritten by the form's value.
        Map<String, String> params = extraParams();
        params.put("Mobile", mobile());
        params.put("CheckCode", code);
        // Only the encoded password is sent; the confirmation field is compared here and never
        // posted.
        params.put("Password", PasswordEncoder.encode(password));
        ApiManager.getInstance().post(submitMethod(), params, new HttpCallback(this, true, true) {
            @Override
            public void onSuccess(ApiResponse response) throws Exception {
                onSubmitSuccess(response);
            }
        }.bindButton(submitTv));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from touching the button once the screen is gone. The timer is
        // null when no code was ever sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
