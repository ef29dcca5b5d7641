/*
 * Lets the user set or reset a six-digit pay password using an SMS code. initView reads the
 * boolean intent extra "extra_setting" to pick the title and tip. initData parses the stored
 * customer-info JSON and fills and locks the phone field. Each text change in any input
 * re-evaluates both buttons. Tapping the code button opens a slider puzzle whose result goes to
 * GetMsgCodePresenter; its callback smsCodeSuccess either starts a countdown or reopens the
 * puzzle. Submitting validates the fields and calls PayFindPresenter, and dealResult closes the
 * screen on success. isWaitVerifyCodeReturn is shared by the watcher, the click handler and the
 * timer callbacks to block repeat code requests.
 */
package app.zalletix.zpage.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.entity.BaseResultEntity;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.presenter.pay.PayFindPresenter;
import app.zalletix.presenter.pay.PayFindView;
import app.zalletix.view.customeview.InputView;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.PatternUtil;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

/**
 * 支付密码设置或找回
 */
public class EditPayPasswordActivity extends BaseActivity implements GetMsgCodeView, CountTimer.OnBacllkCountTimer, PayFindView, TextWatcher {

    @BindView(app.zalletix.draleria.R.id.ibt_back)
    ImageView ivBack;
    @BindView(io.rong.imkit.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.inputPhone)
    InputView inputPhone;
    @BindView(R.id.inputCodeMsg)
    InputView inputCodeMsg;
    @BindView(R.id.inputPayPassword)
    InputView inputPayPassword;
    @BindView(R.id.payPasswordBt)
    Button payPasswordBt;
    @BindView(R.id.setPayPassWordTip)
    TextView setPayPassWordTip;//设置账户支付密码提醒
    /**
     * A new timer is created in smsCodeSuccess for each successful send; onDestroy cancels and
     * clears it.
     */
    private CountTimer mCountTimer;

    /**
     * Set true once a code is sent and cleared by endTimerTvColor; while true, afterTextChanged
     * keeps the code button disabled and the click handler opens no puzzle.
     */
    private boolean isWaitVerifyCodeReturn = false;  //验证验证码是否正在等待返回结果

    /**
     * Type values for the SMS request; only the field below, which starts at SETTING_FLAG, is sent
     * to getMsgCode.
     */
    private static final int FORGET_FLAG = 2;
    private static final int SETTING_FLAG = 4;

    private int flag = SETTING_FLAG;
    /**
     * Holds the latest puzzle result, stored just before each getMsgCode request.
     */
    private SMSBody.CaptchaBean mCaptchaBean;
    private GetMsgCodePresenter mMsgCodePresenter;
    /**
     * Parsed in initData and may be null; in that case the phone field stays editable and a null
     * channel number is sent on submit.
     */
    private LoginResult.CustomerInfoBean customerInfoBean;
    private PayFindPresenter mPayFindPresenter;

    /**
     * Starts the screen without "extra_setting", so initView takes the isSetting-false branch.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EditPayPasswordActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the content layout and the default title layout to BaseActivity's overload.
        onCreate(savedInstanceState, R.layout.activity_edit_pay_password, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();

        // A missing extra reads as false, which gives the forgotten-password title and a hidden
        // tip.
        boolean isSetting = getIntent().getBooleanExtra("extra_setting", false);
        tvTitle.setText(isSetting ? "设置支付密码" : "忘记密码");
        setPayPassWordTip.setVisibility(isSetting ? View.VISIBLE : View.GONE);
        if (!isSetting) {
            inputPayPassword.setTitle("请输入新密码");
        }
        // The code button inside inputCodeMsg has no @OnClick binding, so it is routed here to
        // OnClick's R.id.inputCode case.
        inputCodeMsg.addCodeClickListener(this::OnClick);

        // All three inputs share this activity as their watcher, so afterTextChanged recomputes
        // both buttons from every field, whichever field changed.
        inputPhone.addTextChangedListener(this);
        inputCodeMsg.addTextChangedListener(this);
        inputPayPassword.addTextChangedListener(this);
    }

    @Override
    public void initData() {
        super.initData();

        String json = Constants.getInfo();
        Gson gson = new Gson();
        // Gson returns null for null or empty JSON, and the null check below depends on that.
        customerInfoBean = gson.fromJson(json, LoginResult.CustomerInfoBean.class);

        mMsgCodePresenter = new GetMsgCodePresenter(this);
        mPayFindPresenter = new PayFindPresenter(this);
        // Only mPayFindPresenter is registered for lifecycle events; mMsgCodePresenter is not.
        getLifecycle().addObserver(mPayFindPresenter);

        if (customerInfoBean != null) {
            inputPhone.getInputEditView().setText(customerInfoBean.getPhone());
            // Locking the field means the stored phone is the one sent in both the code request
            // and the password request.
            inputPhone.getInputEditView().setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The code button is enabled only for an 11-character phone with no countdown running. For
        // example, 10 digits or an active timer leaves it grey and disabled. The full
        // mobile-number pattern is checked later, in the click handler.
        if (StringUtils.isEmpty(inputPhone.getInputContent()) || inputPhone.getInputContent().length() != 11 || isWaitVerifyCodeReturn) {
            inputCodeMsg.getInputCodeView().setEnabled(false);
            inputCodeMsg.getInputCodeView().setTextColor(getResColor(R.color.tv_color_b2));
        } else {
            inputCodeMsg.getInputCodeView().setEnabled(true);
            inputCodeMsg.getInputCodeView().setTextColor(getResColor(R.color.color_red));
        }

        // Submit is enabled once all three fields are non-empty; format and length checks are left
        // to OnClick.
        if (StringUtils.isEmpty(inputPhone.getInputContent()) || StringUtils.isEmpty(inputCodeMsg.getInputContent()) || StringUtils.isEmpty(inputPayPassword.getInputContent())) {
            payPasswordBt.setEnabled(false);
            payPasswordBt.setTextColor(getResColor(R.color.white));
            payPasswordBt.setBackgroundResource(R.drawable.bg_round_gray_e0);
        } else {
            payPasswordBt.setEnabled(true);
            payPasswordBt.setTextColor(getResColor(R.color.tv_color_222));
            payPasswordBt.setBackgroundResource(R.drawable.bg_round_main_color);
        }
    }

    private int getResColor(int id) {
        return getResources().getColor(id);
    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.payPasswordBt})
    public void OnClick(View view) {
        // Handles three sources: back and submit through the @OnClick binding, and the code button
        // through addCodeClickListener.
        switch (view.getId()) {
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.inputCode:
                String phone = inputPhone.getInputContent();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!PatternUtil.isMobileNO(phone)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                //创建验证码弹窗
                if (!fastClickAvoider.isFastClick()) {

                    if (isWaitVerifyCodeReturn) {
                        return;
                    }
                    BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(this, this);
                    blockPuzzleDialog.show();
                    //验证码验证窗口中事件监听
                    blockPuzzleDialog.setOnBlockPuzzleListener(captchaBean -> {
                        mCaptchaBean = captchaBean;
                        mMsgCodePresenter.getMsgCode(phone, flag, captchaBean, this);
                    });
                }
                break;
            case R.id.payPasswordBt:
                String phone1 = inputPhone.getInputContent();
                if (StringUtils.isEmpty(phone1)) {
                    showToast("请输入手机号码");
                    return;
                }

                if (!PatternUtil.isMobileNO(phone1)) {
                    showToast("请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(inputCodeMsg.getInputContent())) {
                    showToast("请输入验证码");
                    return;
                }

                String payPassword = inputPayPassword.getInputContent();
                if (TextUtils.isEmpty(payPassword)) {
                    showToast("请输入您的支付密码");
                    return;
                }

                // Length must be exactly six. For example, a 5- or 7-character entry stops here
                // with a toast and sends no request.
                if (payPassword.length() != 6) {
                    showToast("抱歉，支付密码只允许6位～");
                    return;
                }

                // Channel number is null when no customer info was parsed; the response comes back
                // in dealResult.
                mPayFindPresenter.setPayPassWord(inputPhone.getInputContent()
                        , customerInfoBean == null ? null : customerInfoBean.getChannelNo()
                        , inputCodeMsg.getInputContent()
                        , inputPayPassword.getInputContent());

                break;
        }
    }

    @Override
    public void smsCodeSuccess(SMSBean smsBean) {
        // Code 0 means the SMS was sent, so the code button is locked and the countdown starts.
        // Code 1 reopens the puzzle so the request is repeated with a fresh captcha. Any other
        // code only shows the message.
        if (smsBean.getCode() == 0) {
            isWaitVerifyCodeReturn = true;
            // The timer takes the code view and calls back into this activity, which is registered
            // as its listener.
            mCountTimer = new CountTimer(inputCodeMsg.getInputCodeView());
            mCountTimer.setBackgroundColor(true);
            mCountTimer.setBacllkCountTimer(this);
            mCountTimer.start();
            ToastCenter.init().showCenter(smsBean.getMessage());

        } else if (smsBean.getCode() == 1) {
            //创建验证码弹窗
            BlockPuzzleDialog blockPuzzleDialog = new BlockPuzzleDialog(EditPayPasswordActivity.this, this);
            blockPuzzleDialog.show();
            //验证码验证窗口中事件监听
            blockPuzzleDialog.setOnBlockPuzzleListener(captchaBean -> {
                mCaptchaBean = captchaBean;
                // Unlike the tap path, this reads the phone from the field at solve time.
                mMsgCodePresenter.getMsgCode(inputPhone.getInputContent(), flag, mCaptchaBean, this);
            });
            ToastCenter.init().showCenter(smsBean.getMessage());
        } else {
            ToastCenter.init().showCenter(smsBean.getMessage());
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
    public void onError(String error) {
        // Hides the loading dialog before the toast, so a failed request doesn't leave the dialog
        // showing.
        hintLoading();
        showToast(error);
    }

    @Override
    public void startTimerTvColor() {
        inputCodeMsg.getInputCodeView().setTextColor(getResources().getColor(R.color.tv_color_b2));
    }

    @Override
    public void endTimerTvColor() {
        // Clearing the flag allows new requests again. The button is re-enabled directly, without
        // the 11-character check that afterTextChanged applies.
        isWaitVerifyCodeReturn = false;
        inputCodeMsg.getInputCodeView().setEnabled(true);
        inputCodeMsg.getInputCodeView().setTextColor(getResources().getColor(R.color.color_f23d3d));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any countdown still running once the screen is destroyed.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @Override
    public void dealResult(BaseResultEntity bean) {
        hintLoadingDialog();
        // A null result only hides loading; the screen stays open with no message.
        if (bean != null) {
            if (bean.isSuccess()) {
                showToast("支付密码设置成功");
                finishAnimation();
            } else {
                showToast(bean.getMsg());
            }
        }
    }

}
