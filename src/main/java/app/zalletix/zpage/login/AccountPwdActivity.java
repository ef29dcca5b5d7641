/*
 * Password login screen with a phone field, a password field and a consent checkbox. The login
 * button is enabled only while both fields hold text. A tap checks the phone number and the
 * checkbox, then passes the phone and the MD5 of the password to LoginAccountPresenter. The
 * presenter answers through the LoginAccountView callbacks here: loginAccountSuccess opens
 * MainActivity and hands the result to LoginManager, while loginError reports the failure to BPSDK
 * and shows either a dialog or a toast. onResume and onPause bracket a BPSDK timing track named
 * "login_psw_view".
 */
package app.zalletix.zpage.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.ext.DialogExtKt;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.h5.presenter.WebPageHandlePresenter;
import app.zalletix.presenter.login.LoginAccountModule;
import app.zalletix.presenter.login.LoginAccountPresenter;
import app.zalletix.presenter.login.LoginAccountView;
import app.zalletix.view.BiggerDotPasswordTransformationMethod;
import app.zalletix.view.controls.SeparatorPhoneEditView;
import app.draleria.bussinessutils.utils.MD5Util;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.SpannableStringUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.buried.point.BPSDK;

import java.util.HashMap;

/**
 * 账号密码登录页面
 */
public class AccountPwdActivity extends BaseActivity implements LoginAccountView {

    @BindView(R.id.et_pwd_login_activity_phone)
    SeparatorPhoneEditView etPhone;
    @BindView(R.id.et_pwd_login_activity_pwd)
    EditText etPassWd;
    @BindView(R.id.bt_pwd_login_activity_login)
    Button btLogin;
    @BindView(R.id.tv_pwd_login_activity_errMsg)
    TextView tvErrMsg;
    @BindView(R.id.tv_login_activity_private)
    TextView tvPrivate;
    @BindView(R.id.ck_login_activity_check)
    CheckBox ck;
    @BindView(R.id.iv_setting_login_password_new)
    ImageView ivSee;
    @BindView(R.id.img_pwd_login_activity_clear)
    ImageView icClear;

    /**
     * Built in initData and used only by the login button branch of onClick; it receives this
     * activity as both of its arguments.
     */
    private LoginAccountPresenter loginAccountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is supplied through BaseActivity's three-argument onCreate, after the
        // standard super call; the trailing 0 is passed as given.
        onCreate(savedInstanceState, R.layout.activity_account_pwd, 0);
    }

    @Override
    public void initView() {
        super.initView();
        // The offsets 7 and 13 bracket 《隐私协议》 in this string, which occupies indices 7 to 12, so
        // any edit to the text must move both numbers with it.
        SpannableStringBuilder privateStr = SpannableStringUtil.getColoredText("我已阅读并同意《隐私协议》及", getResources().getColor(R.color.color_f23d3d), 7, 13);
        tvPrivate.setText(privateStr);
    }

    @Override
    public void initData() {
        super.initData();
        loginAccountPresenter = new LoginAccountPresenter(this, this);

        // An optional "phone" extra pre-fills the number; a null or empty extra leaves the field
        // untouched.
        String phone = getIntent().getStringExtra("phone");
        if (!StringUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            if (phone.length() == 11) {
                // For an 11-digit number the cursor goes to position 13 (11 + 2); a number of any
                // other length keeps whatever cursor setText left.
                etPhone.setSelection(phone.length() + 2);
            }
        }
    }

    @OnClick({R.id.bt_pwd_login_activity_login, R.id.img_pwd_login_activity_clear, R.id.tvPaw, R.id.tv_login_activity_private, R.id.iv_setting_login_password_new, R.id.tvOther,R.id.tv_login_activity_member})
    public void onClick(View view) {
        // Every id listed in the @OnClick annotation arrives here; an id added to the annotation
        // without a matching case is ignored.
        switch (view.getId()) {
            case R.id.tv_login_activity_private:
                new WebPageHandlePresenter(this).startPage(Constants.USER_DETAIL_INTIMATE);
                break;
            case R.id.img_pwd_login_activity_clear:
                etPhone.setText("");
                icClear.setVisibility(View.GONE);
                break;
            case R.id.bt_pwd_login_activity_login:
                // Spaces in the field's text are removed before validation, so "123 4567 8901" is
                // checked as the 11 characters "12345678901".
                String phone = etPhone.getText().toString().replaceAll(" ", "");
                // The checks run in order (empty, format, consent), and the first one that fails
                // shows its toast and stops. The password is not checked here because
                // afterTextChanged keeps the button disabled while the password is empty.
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                } else if (!PatternUtil.isMobileNO(phone)) {
                    showToast("手机号码不正确");
                } else if (!ck.isChecked()) {
                    showToast("请先同意隐私协议及用户协议");
                } else {
                    // Only the MD5 of the password typed is handed to the presenter, not the raw
                    // text.
                    loginAccountPresenter.loginAccount(new LoginAccountModule(phone, MD5Util.encrypt(etPassWd.getText().toString())));
                }
                break;
            case R.id.iv_setting_login_password_new:
                checkEditType(etPassWd, ivSee);
                break;
            case R.id.tvPaw:
                // The false flag goes to BaseActivity.startActivity as given, and the same holds
                // for the other navigation branch below.
                startActivity(new Intent(this, ForgetPassWordActivity.class), false);
                break;
            case R.id.tvOther:
                startActivity(new Intent(this, LoginActivity.class), false);
                break;
            case R.id.tv_login_activity_member:
                new WebPageHandlePresenter(this).startPage(Constants.USER_DETAIL);
                break;
        }
    }

    /**
     * Both fields feed this one callback, and it ignores its argument and re-reads both fields
     * instead. For example, phone "123" with an empty password shows the clear icon, hides the eye
     * icon, and leaves the button disabled and gray.
     */
    @OnTextChanged(value = {R.id.et_pwd_login_activity_phone, R.id.et_pwd_login_activity_pwd}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        icClear.setVisibility(StringUtils.isEmpty(etPhone.getText().toString()) ? View.GONE : View.VISIBLE);
        ivSee.setVisibility(StringUtils.isEmpty(etPassWd.getText().toString()) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(etPhone.getText().toString()) && (!StringUtils.isEmpty(etPassWd.getText().toString()))) {
            btLogin.setEnabled(true);
            btLogin.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            btLogin.setEnabled(false);
            btLogin.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void loginAccountSuccess(LoginResult loginResult) {
        // MainActivity is requested before LoginManager.loginIn records the result; the true flag
        // is passed to BaseActivity.startActivity as given.
        startActivity(new Intent(this, MainActivity.class), true);
        LoginManager.getInstance().loginIn(loginResult);
    }

    /**
     * @description 效验输入文本类型（密码是否可见）
     */
    private void checkEditType(EditText editText, ImageView imageView) {
        // The toggle acts only when the input type is exactly one of these two combinations. Any
        // other type, such as one carrying extra flags, leaves the field and the icon unchanged.
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            // Moving the cursor to the end keeps it after the last character once the input type
            // has been swapped.
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.show_pwd);
        } else if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
            editText.setTransformationMethod(new BiggerDotPasswordTransformationMethod());//自带的密码隐藏太小
            imageView.setImageResource(R.drawable.hide_pwd);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hintLoadingDialog() {
        hintLoading();
    }

    @Override
    public void loginError(String code, String msg) {
        hintLoading();
        // The failure message is tracked under the key "失败原因" with the event name "login_fail",
        // and this happens before the UI reacts.
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("失败原因", msg);
        BPSDK.getInstance().track(this,"login_fail",map);
        // Code "1029" gets a dedicated dialog from DialogExtKt instead of a toast; every other
        // code shows msg as a toast.
        if (code.equals("1029")) {
            DialogExtKt.showAccountCancelingLoginTipDialog(this);
        } else {
            showToast(msg);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startTrack here and endTrack in onPause use the same event name, so each visible period
        // of the page forms one start/end pair.
        BPSDK.getInstance().startTrack("login_psw_view");
    }

    @Override
    protected void onPause() {
        super.onPause();
        BPSDK.getInstance().endTrack("login_psw_view");
    }
}
