/*
 * Sets up the shared SMS password form for resetting a forgotten login password. An optional telNo
 * extra prefills the phone, codes are requested with type 2, and the form is posted to
 * resetLoginPassword. On success it shows a toast and opens the account login screen.
 */
package app.zalletix.view.login;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.ApiResponse;

/**
 * 找回登录密码：手机号（extra telNo 预填）、验证码和新密码，提交 resetLoginPassword，成功后回到登录页。
 */
public class ForgetPwdActivity extends SmsPasswordFormActivity {

    static final String METHOD_RESET_PASSWORD = "resetLoginPassword";
    static final int CODE_TYPE_RESET = 2;

    @Override
    public void initView() {
        super.initView();
        String telNo = getIntent().getStringExtra("telNo");
        // Without the extra, the phone field keeps whatever the layout gives it.
        if (telNo != null) {
            mobileEt.setText(telNo);
        }
    }

    @Override
    protected String pageTitle() {
        return "找回密码";
    }

    @Override
    protected String submitText() {
        return "重置密码";
    }

    @Override
    protected int codeType() {
        return CODE_TYPE_RESET;
    }

    @Override
    protected String submitMethod() {
        return METHOD_RESET_PASSWORD;
    }

    @Override
    protected void onSubmitSuccess(ApiResponse response) {
        ToastUtils.show(this, "密码已重置，请重新登录");
        startActivity(new android.content.Intent(this, LoginByAccountsActivity.class), true);
    }
}
