/*
 * Lets a signed-in user change the login password in two stages that share one screen. The first
 * stage sends the phone number and an MD5 hash of the current password to OldPasswordPresenter. A
 * non-empty reply in getOldSuccess switches the screen to the second stage. The second stage
 * checks that both new entries match and have at least six characters, then sends their hashes to
 * ForgetResetPresenter. A non-empty reply in getResetSuccess logs the user out, clears the cached
 * address and location state, disables push, finishes the open activities and starts the login
 * screen.
 */
package app.zalletix.zpage.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.common.App;
import app.zalletix.common.AppManager;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.ForgetResetModule;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.OldPasswordModule;
import app.zalletix.presenter.forget.ForgetResetPresenter;
import app.zalletix.presenter.forget.ForgetResetView;
import app.zalletix.presenter.forget.OldPasswordPresenter;
import app.zalletix.presenter.forget.OldPasswordView;
import app.zalletix.zpage.login.ForgetPassWordActivity;
import app.zalletix.zpage.login.LoginActivity;
import app.zalletix.zpage.shopcart.StatusHelper;
import app.draleria.bussinessutils.utils.MD5Util;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;
import app.draleria.umengcenter.push.PushCenter;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class SettingLoginPasswordActivity extends BaseActivity implements OldPasswordView, ForgetResetView {

    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_setting_login_password_former_paw)
    EditText et_setting_login_password_former_paw;
    @BindView(R.id.btn_setting_login_password_next)
    Button btn_setting_login_password_next;
    @BindView(R.id.ll_setting_login_password_top)
    LinearLayout ll_setting_login_password_top;
    @BindView(R.id.ll_setting_login_password_affirm)
    LinearLayout ll_setting_login_password_affirm;
    @BindView(R.id.et_setting_login_password)
    EditText et_setting_login_password;
    @BindView(R.id.et_setting_login_password_que_ren)
    EditText et_setting_login_password_que_ren;
    @BindView(R.id.btn_setting_login_password_affirm)
    Button btn_setting_login_password_affirm;
    @BindView(R.id.tv_add)
   TextView tv_add;
    @BindView(R.id.iv_setting_login_password_new)
    ImageView iv_setting_login_password_new;
    @BindView(R.id.iv_setting_login_password_new_affirm)
    ImageView iv_setting_login_password_new_affirm;
    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;
    @BindView(R.id.tv_setting_login_password_errPwd)
    TextView tv_setting_login_password_errPwd;

    private OldPasswordPresenter mOldPasswordPresenter;
    private ForgetResetPresenter mForgetResetPresenter;
    /**
     * Read once in initView. Both requests use its phone number, so a logged-in user is needed
     * when this screen opens.
     */
    private LoginResult.CustomerInfoBean mCustomerInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_setting_login_password, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("设置登录密码");
        //获取用户信息
        mCustomerInfoBean = LoginManager.getInstance().getUserInfo();
        //初始化布局页面
        checkLayout(true);
        // The presenters are created after the user info is read, so that info is available to
        // every request they send.
        mOldPasswordPresenter = new OldPasswordPresenter(this);
        mForgetResetPresenter = new ForgetResetPresenter(this);
    }

    /**
     * @param isTop //判断布局是否为Top
     */
    private void checkLayout(boolean isTop) {
        // The top stage asks for the current password and shows the forgot-password link. The
        // confirm stage asks for the new password twice and hides the link.
        if (isTop) {
            ll_setting_login_password_top.setVisibility(View.VISIBLE);
            ll_setting_login_password_affirm.setVisibility(View.GONE);
            tv_add.setText("忘记密码");
            tv_add.setVisibility(View.VISIBLE);
        } else {
            ll_setting_login_password_affirm.setVisibility(View.VISIBLE);
            ll_setting_login_password_top.setVisibility(View.GONE);
            tv_add.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @OnClick({R.id.btn_setting_login_password_next, R.id.iv_setting_login_password_new_affirm, app.zalletix.draleria.R.id.ibt_back, R.id.iv_setting_login_password_new, R.id.btn_setting_login_password_affirm, R.id.tv_add})
    public void OnClick(View v) {
        switch (v.getId()) {
            // The current password is hashed with MD5Util before it is sent. afterTextChanged
            // enables this button only while that field has text.
            case R.id.btn_setting_login_password_next:
                //历史密码校验
                mOldPasswordPresenter.getOldPasswordSuccess(new OldPasswordModule(mCustomerInfoBean.getPhone(),
                        MD5Util.encrypt(et_setting_login_password_former_paw.getText().toString())), this);
                break;

            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_setting_login_password_new:
                // Each eye icon toggles whether its own new-password field shows its text.
                checkEditType(et_setting_login_password, iv_setting_login_password_new);
                break;
            case R.id.iv_setting_login_password_new_affirm:
                checkEditType(et_setting_login_password_que_ren, iv_setting_login_password_new_affirm);
                break;
            case R.id.btn_setting_login_password_affirm:
                String pwd = et_setting_login_password.getText().toString();
                String pwd_affirm = et_setting_login_password_que_ren.getText().toString();
                //比较新密码与确认密码
                if (!StringUtils.isEquals(pwd, pwd_affirm)) {
                    tv_setting_login_password_errPwd.setVisibility(View.VISIBLE);
                    tv_setting_login_password_errPwd.setText(getResources().getText(R.string.pwd_different));
                } else if (pwd.length() < 6) {
                    tv_setting_login_password_errPwd.setVisibility(View.VISIBLE);
                    tv_setting_login_password_errPwd.setText("密码必须必须大于6位数");
                } else {
                    tv_setting_login_password_errPwd.setVisibility(View.GONE);
                    // The new password and its confirmation are each hashed and sent, even though
                    // they are equal at this point.
                    mForgetResetPresenter.getResetSuccess(new ForgetResetModule(mCustomerInfoBean.getPhone(), MD5Util.encrypt(pwd), MD5Util.encrypt(pwd_affirm)), this);
                }
                break;
            case R.id.tv_add:
                //忘记密码
                Intent intent = new Intent(this, ForgetPassWordActivity.class);
                // Passes an isSettingLogin extra of 1 to ForgetPassWordActivity.
                intent.putExtra("isSettingLogin", 1);
                startActivity(intent, false);
                break;
        }

    }

    /**
     * @param editText  //判断密码输入框的显示类型
     * @param imageView 更改密码显示方式
     */

    private void checkEditType(EditText editText, ImageView imageView) {
        // Only these two exact input-type combinations are toggled. A field with any other flags
        // set is left as it is. After each switch, the caret is placed after the last character.
        if (editText.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {  // 文本密码类型
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.show_pwd);
        } else if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) { // 显示密码类型
            editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.hide_pwd);
        }
    }

    /**
     * Bound only to the current-password and confirmation fields. The confirm button depends only
     * on the confirmation text, not on the first new-password field.
     */
    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = {R.id.et_setting_login_password_former_paw, R.id.et_setting_login_password_que_ren})
    public void afterTextChanged(Editable s) {
        if (!StringUtils.isEmpty(et_setting_login_password_former_paw.getText().toString())) {
            btn_setting_login_password_next.setEnabled(true);
            btn_setting_login_password_next.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            btn_setting_login_password_next.setEnabled(false);
            btn_setting_login_password_next.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
        // The confirm button is updated only while the second stage is visible, so typing on the
        // first stage never enables it.
        if (ll_setting_login_password_affirm.getVisibility() == View.VISIBLE) {
            if (!StringUtils.isEmpty(et_setting_login_password_que_ren.getText().toString())) {
                btn_setting_login_password_affirm.setEnabled(true);
                btn_setting_login_password_affirm.setBackgroundResource(R.drawable.bg_round_main_color);
            } else {
                btn_setting_login_password_affirm.setEnabled(false);
                btn_setting_login_password_affirm.setBackgroundResource(R.drawable.bg_round_gray_e0);
            }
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
    public void onError(String err) {
        // Hides the loading indicator before showing the error text as a toast.
        hintLoading();
        ToastUtils.init().show(err);
    }

    @Override
    public void getOldSuccess(String errtext) {
        // Success is shown by a non-empty message: the text is displayed and the screen moves to
        // the new-password stage. An empty message leaves the user on the first stage.
        if (!StringUtils.isEmpty(errtext)) {
            ToastUtils.init().show(errtext);
            checkLayout(false);
        }
    }

    @Override
    public void getResetSuccess(String erroText) {
        if (!StringUtils.isEmpty(erroText)) {
            ToastUtils.init().show(erroText);
            // The cached login flag and the session are cleared first. Then the App-level city,
            // address and coordinate fields are reset to null or 0.
            Constants.cacheLoginStatus(false);
            LoginManager.getInstance().logout();
            //清理App数据
            App.getContext().cityName = null;
            App.getContext().addressId = null;
            App.getContext().address = null;
            App.getContext().customerCityType = null;
            App.getContext().customerLat = 0;
            App.getContext().customerLng = 0;
            App.getContext().addressBean = null;
            App.getContext().current_lng = 0;
            App.getContext().current_lat = 0;
            App.getContext().current_city_code = null;
            // Push is disabled and the open activities are finished before the login screen is
            // started. startActivity is called with true.
            new PushCenter(this).disablePush();
            AppManager.getAppManager().finishAllActivity();
            // Sets MainActivity's static tab index back to 0.
            MainActivity.lastTabCurrent = 0;
            //清除缓存
            StatusHelper.getInstance().clear();
            //跳转至登陆页面
            startActivity(new Intent(this, LoginActivity.class), true);
        }
    }
}
