/*
 * Sets up the shared SMS password form for registration, with codes of type 0 and submission to
 * customerRegister. When the type extra is binding, only the title and the button text change; the
 * request stays the same. extraParams adds GuiderId plus any third-party profile extras found in
 * the intent. Success shows a toast and closes.
 */
package app.zalletix.view.login;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.net.ApiResponse;

import java.util.Map;

/**
 * 旧版注册：手机号、验证码和密码注册（customerRegister）。扫导购码进入时（flag 100）带上导购 id（guiderId）；
 * 第三方登录后绑定手机时（type "binding"）带上第三方的 openId、性别、昵称和头像。注册成功后回到登录页。
 */
public class RegisterActivity extends SmsPasswordFormActivity {

    static final String METHOD_REGISTER = "customerRegister";
    static final int CODE_TYPE_REGISTER = 0;

    @Override
    protected String pageTitle() {
        return "binding".equals(getIntent().getStringExtra("type")) ? "绑定手机号" : "注册";
    }

    @Override
    protected String submitText() {
        return "binding".equals(getIntent().getStringExtra("type")) ? "绑定" : "注册";
    }

    @Override
    protected int codeType() {
        return CODE_TYPE_REGISTER;
    }

    @Override
    protected String submitMethod() {
        return METHOD_REGISTER;
    }

    @Override
    protected Map<String, String> extraParams() {
        Map<String, String> params = super.extraParams();
        // guiderId is read as a plain Object, so both a string extra and a number extra work. When
        // there are no extras at all, GuiderId is sent as an empty string and is never left out.
        Object guiderId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("guiderId");
        params.put("GuiderId", guiderId == null ? "" : String.valueOf(guiderId));
        putExtra(params, "OpenId", "openId");
        putExtra(params, "Sex", "sex");
        putExtra(params, "NickName", "NickName");
        putExtra(params, "AvatarUrl", "AvatarUrl");
        return params;
    }

    /**
     * Copies a string extra into the params only when it is present, so absent third-party fields
     * are left out of the request rather than sent empty.
     */
    private void putExtra(Map<String, String> params, String key, String extra) {
        String value = getIntent().getStringExtra(extra);
        if (value != null) {
            params.put(key, value);
        }
    }

    @Override
    protected void onSubmitSuccess(ApiResponse response) {
        ToastUtils.show(this, "注册成功，请登录");
        finishAnimation();
    }
}
