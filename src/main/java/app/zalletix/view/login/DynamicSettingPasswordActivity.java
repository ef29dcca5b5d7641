/*
 * Reuses the shared SMS password form to set a login password after a code login. The phone and
 * code come from the intent extras phone and passw. The phone field is locked and the code row is
 * hidden, so the user only types the password twice. The form is posted to setLoginPassword, and
 * success shows a toast and closes.
 */
package app.zalletix.view.login;

import android.view.View;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.ApiResponse;

/**
 * 短信验证码登录后设置登录密码：手机号和验证码由登录页带来（phone、passw），只需输入两次新密码，
 * 提交 setLoginPassword；可以跳过。
 */
public class DynamicSettingPasswordActivity extends SmsPasswordFormActivity {

    static final String METHOD_SET_PASSWORD = "setLoginPassword";
    static final int CODE_TYPE_LOGIN = 1;

    @Override
    public void initView() {
        super.initView();
        String phone = getIntent().getStringExtra("phone");
        String code = getIntent().getStringExtra("passw");
        // A missing extra becomes an empty field rather than null; submit then rejects it at the
        // phone or code check.
        mobileEt.setText(phone == null ? "" : phone);
        codeEt.setText(code == null ? "" : code);
        mobileEt.setEnabled(false);
        findViewById(app.zalletix.R.id.form_code_ll).setVisibility(View.GONE);
    }

    @Override
    protected String pageTitle() {
        return "设置登录密码";
    }

    @Override
    protected String submitText() {
        return "完成";
    }

    @Override
    protected int codeType() {
        return CODE_TYPE_LOGIN;
    }

    @Override
    protected String submitMethod() {
        return METHOD_SET_PASSWORD;
    }

    @Override
    protected void onSubmitSuccess(ApiResponse response) {
        ToastUtils.show(this, "登录密码设置成功");
        finishAnimation();
    }
}
