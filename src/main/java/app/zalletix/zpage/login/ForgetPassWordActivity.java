/*
 * First step of password recovery: it collects a phone number and asks the server whether that
 * number is registered. Next becomes enabled only once the field, with spaces stripped, holds
 * exactly 11 characters; that value is stored in phone. A registered number opens a
 * BlockPuzzleDialog, and passing the puzzle requests an SMS code. A returned code of 0 moves on to
 * ForgetVerificationActivity, while code 1 reruns the puzzle and the registration check. Presenter
 * results come back through the GetMsgCodeView and ByPhoneView callbacks implemented here.
 */
package app.zalletix.zpage.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.presenter.login.ByPhonePresenter;
import app.zalletix.presenter.login.ByPhoneView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.view.controls.SeparatorPhoneEditView;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

/**
 * @describe 忘记密码 第一步
 */
public class ForgetPassWordActivity extends BaseActivity implements GetMsgCodeView, ByPhoneView {

    @BindView(R.id.ll_forget_pwd_activity_validation)
    LinearLayout llValidation;
    @BindView(R.id.et_pwd_login_activity_phone)
    SeparatorPhoneEditView etPhone;
    @BindView(R.id.bt_forget_pwd_activity_next)
    Button btNext;
    @BindView(R.id.tv_forget_pwd_activity_errMsg)
    TextView tvMsgErr;
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.img_pwd_login_activity_clear)
    ImageView icClear;

    private GetMsgCodePresenter mGetMsgCodePresenter;
    /**
     * Set only by afterTextChanged when the stripped text is 11 characters long. It keeps the last
     * such value after later edits, while the Next button's disabled state stops it from being
     * sent.
     */
    private String phone;
    private ByPhonePresenter mByPhonePresenter;

    /**
     * Starts this screen with no extras; the phone number is entered on the screen itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPassWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_forget_pass_word, 0);
    }

    /**
     * The most recent puzzle result, stored each time a BlockPuzzleDialog reports success.
     */
    private SMSBody.CaptchaBean mCaptchaBean;

    @Override
    public void initView() {
        super.initView();
        mGetMsgCodePresenter = new GetMsgCodePresenter(this);
        mByPhonePresenter = new ByPhonePresenter(this);
    }

    @OnClick({R.id.img_pwd_login_activity_clear,
            R.id.bt_forget_pwd_activity_next,
            app.zalletix.draleria.R.id.ibt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_pwd_login_activity_clear:
                etPhone.setText("");
                icClear.setVisibility(View.GONE);
                break;
            case R.id.bt_forget_pwd_activity_next:
                // This only checks whether the number is registered; the result arrives in
                // getByPhone(boolean).
                mByPhonePresenter.getByPhone(phone, this);
                break;
            // This id comes from app.zalletix.draleria.R, not this package's R.
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    @OnTextChanged(value = {R.id.et_pwd_login_activity_phone}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        icClear.setVisibility(StringUtils.isEmpty(etPhone.getText().toString()) ? View.GONE : View.VISIBLE);
        // The length test runs on the text with spaces removed, so "123 4567 8901" enables Next
        // and "123 4567" disables it.
        if (!StringUtils.isEmpty(etPhone.getText().toString()) && (etPhone.getText().toString().replaceAll(" ", "").length() == 11)) {
            phone = etPhone.getText().toString().replaceAll(" ", "");
            btNext.setEnabled(true);
            btNext.setBackgroundResource(R.drawable.bg_round_main_color);
        } else {
            btNext.setEnabled(false);
            btNext.setBackgroundResource(R.drawable.bg_round_gray_e0);
        }
    }

    @Override
    public void initData() {
        super.initData();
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
    public void onError(String error) {
        // The loading indicator is hidden and the error text is shown inline in tvMsgErr rather
        // than as a toast.
        hintLoading();
        tvMsgErr.setText(error);
    }

    @Override
    public void smsCodeSuccess(SMSBean smsBean) {
        // The server message is shown for every code; codes other than 0 and 1 stop after this
        // toast.
        ToastCenter.init().showCenter(smsBean.getMessage());
        //验证码已发送，进入下一步
        if (smsBean.getCode() == 0) {
            ForgetVerificationActivity.start(this, phone);
            //发送过于频繁时，重新通过滑动验证后再校验手机号
        } else if (smsBean.getCode() == 1) {
            // After this puzzle passes, getByPhone runs again, and a registered number then shows
            // a second puzzle before the SMS code is requested.
            BlockPuzzleDialog pictureClickDialog = new BlockPuzzleDialog(this, this);
            pictureClickDialog.show();
            pictureClickDialog.setOnBlockPuzzleListener(mCaptchaBean -> {
                this.mCaptchaBean = mCaptchaBean;
                mByPhonePresenter.getByPhone(phone, this);
            });
        }
    }

    /**
     * @description 校验手机号是否已注册
     */
    @Override
    public void getByPhone(boolean isByPhone) {
        // Sequence for a registered number: puzzle, then getMsgCode with the puzzle result, then
        // smsCodeSuccess. The dialog opens only when fastClickAvoider.isFastClick() returns false.
        if (isByPhone) {
            if (!fastClickAvoider.isFastClick()) {
                BlockPuzzleDialog pictureClickDialog = new BlockPuzzleDialog(this, this);
                pictureClickDialog.show();
                pictureClickDialog.setOnBlockPuzzleListener(mCaptchaBean -> {
                    this.mCaptchaBean = mCaptchaBean;
                    // The 3 is passed to the presenter as given.
                    mGetMsgCodePresenter.getMsgCode(phone, 3, mCaptchaBean, this);
                });
            }
        } else {
            showToast("请输入已注册的手机号");
        }
    }
}
