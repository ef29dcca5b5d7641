/*
 * Lets a user set a new password for the phone number passed in the start intent. initView reads
 * the phone extra, builds the presenter and limits both password fields. onClick sends taps to the
 * two visibility toggles, to back, or to the commit check, which sends MD5 hashes of both entries
 * to ForgetResetPresenter. The presenter answers through the ForgetResetView callbacks, and only a
 * non-empty getResetSuccess result moves on to AccountPwdActivity and logs the user out.
 */
package app.zalletix.zpage.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.utils.InputFilterUtils;
import app.zalletix.entity.resulte.ForgetResetModule;
import app.zalletix.presenter.forget.ForgetResetPresenter;
import app.zalletix.presenter.forget.ForgetResetView;
import app.draleria.bussinessutils.utils.MD5Util;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

public class ForgetRestActivity extends BaseActivity implements ForgetResetView {

    @BindView(R.id.et_forget_pwd_activity_pwd)
    EditText etPwd;
    @BindView(R.id.et_forget_pwd_activity_again)
    EditText etPwdAgain;
    @BindView(R.id.iv_setting_login_password_new)
    ImageView ivShowPwd;
    @BindView(R.id.iv_forget_pwd_activity_show_again)
    ImageView ivHidePwd;
    /**
     * Intent extra key used by both start and initView, so the phone number written in one is the
     * one read in the other.
     */
    public static String PHONE = "phone";
    /**
     * Read from the intent in initView; it is null if the activity was launched without the extra.
     */
    private String phone;

    private ForgetResetPresenter mForgetResetPresenter;

    /**
     * Launches the reset screen carrying the phone number that the reset request is made for.
     */
    public static void start(Context context,String phone) {
        Intent intent = new Intent(context, ForgetRestActivity.class);
        intent.putExtra(PHONE,phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_forget_rest, 0);
    }

    @Override
    public void initView() {
        super.initView();
        phone = getIntent().getStringExtra(PHONE);
        mForgetResetPresenter = new ForgetResetPresenter(this);
        //设置修改密码和确认密码屏蔽特殊字符并且不能多于20个字符
        etPwd.setFilters(new InputFilter[]{InputFilterUtils.getSpecial(),new InputFilter.LengthFilter(20)});
        etPwdAgain.setFilters(new InputFilter[]{InputFilterUtils.getSpecial(),new InputFilter.LengthFilter(20)});

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @OnClick({R.id.bt_forget_pwd_activity_commit, app.zalletix.draleria.R.id.ibt_back, R.id.iv_forget_pwd_activity_show_again, R.id.iv_setting_login_password_new})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_setting_login_password_new:
                checkEditType(etPwd, ivShowPwd);
                break;
            case R.id.iv_forget_pwd_activity_show_again:
                checkEditType(etPwdAgain, ivHidePwd);
                break;
            case R.id.bt_forget_pwd_activity_commit:
                final String pwd = etPwd.getText().toString();
                final String pwdAgain = etPwdAgain.getText().toString();
                // Both entries need at least 6 characters, and the input filters cap them at 20.
                // For example 'abc12' fails here with the length hint even when both fields match,
                // so the equality check only runs on input that is long enough.
                if (pwd.length() >= 6 && pwdAgain.length() >= 6) {
                    if (StringUtils.isEquals(pwd, pwdAgain)) {
                        // Only hashes leave the screen: the password and its confirmation each go
                        // through MD5Util.encrypt and are sent together with the phone number.
                        mForgetResetPresenter.getResetSuccess(new ForgetResetModule(phone, MD5Util.encrypt(pwd), MD5Util.encrypt(pwdAgain)), this);
                    } else {
                        showToast(R.string.pwd_different);
                    }
                }else{
                    showToast("请输入6-20个英文字母、数字或符号（除空格）");
                }
                break;
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }
    /**
     * Flips a field between hidden and visible password and swaps the icon to match. Only these
     * two exact input-type combinations are recognised, so a field whose type carries any other
     * flags is left unchanged.
     */
    private void checkEditType(EditText editText, ImageView imageView) {
        if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            // Puts the cursor back at the end of the text, because changing the input type can
            // reset the selection.
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.show_pwd);
        } else if (editText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editText.setSelection(editText.getText().length());
            imageView.setImageResource(R.drawable.hide_pwd);
        }
    }
    @Override
    public void onError(String error) {

    }

    @Override
    public void getResetSuccess(String result) {
        // An empty result is ignored: the screen stays open and no message is shown.
        if (!StringUtils.isEmpty(result)) {
            ToastUtils.init().show(result);
            startActivity(new Intent(this,AccountPwdActivity.class),true);
            // Logs out after starting the password login screen, so the user has to sign in again.
            LoginManager.getInstance().logout();
        }
    }
}
