/*
 * Drives the screen where the user types the SMS code sent to a phone number and binds that number
 * to a WeChat login. The phone arrives through the launch intent. The code box enables the confirm
 * button, and confirming sends the phone, code and a fixed source tag through
 * LoginWXAccountPresenter. A resend goes through a slider-puzzle dialog and then
 * GetMsgCodePresenter. A shared countdown and the isWaitVerifyCodeReturn flag together gate the
 * resend link. When card binding is on, a VIP card lookup runs at start, and a picked card leads
 * to register-and-login followed by the same bind call.
 */
package app.zalletix.zpage.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.MainActivity;
import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.Constants;
import app.zalletix.common.LoginManager;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.SoftKeyboardUtil;
import app.zalletix.entity.resulte.LoginResult;
import app.zalletix.entity.resulte.LoginWxResult;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.entity.resulte.VipCardBean;
import app.zalletix.presenter.login.LoginAuthCodeModule;
import app.zalletix.presenter.login.LoginAuthCodeView;
import app.zalletix.presenter.login.LoginBindPhoneModule;
import app.zalletix.presenter.login.LoginWXAccountPresenter;
import app.zalletix.presenter.login.LoginWXAccountView;
import app.zalletix.presenter.login.bindcard.VipCardPresenter;
import app.zalletix.presenter.login.bindcard.VipCardView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.presenter.register.RegisterPresenter;
import app.zalletix.presenter.register.RegisterView;
import app.zalletix.presenter.register.ShareUserPresenter;
import app.zalletix.presenter.register.ShareUserView;
import app.zalletix.zpage.login.imagesafe.ActivationCodeBox;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.ArrayList;
import java.util.HashMap;

public class WXBindPhoneSMSActivity extends BaseActivity implements LoginAuthCodeView,
        ActivationCodeBox.InputCompleteListener, CountTimer.OnBacllkCountTimer, GetMsgCodeView, LoginWXAccountView,
        ShareUserView, VipCardView, RegisterView {
    /**
     * Extra key shared by start() and initView(); start() and initView() both depend on it.
     */
    public static String PHONE = "phone";
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMsgCode)
    TextView tvMsgCode;
    @BindView(R.id.btn_sure)
    Button btn_sure;
    @BindView(R.id.editText)
    ActivationCodeBox av_codeBox;
    private String phone;
    private CountTimer mCountTimer;
    private String smsCodes;
    private GetMsgCodePresenter mGetMsgCodePresenter;
    private SMSBody.CaptchaBean mCaptchaBean;
    /**
     * Starts true and is cleared only when the countdown ends, so resend clicks are ignored until
     * the first countdown finishes.
     */
    private boolean isWaitVerifyCodeReturn=true;
    private LoginWXAccountPresenter mLoginWXAccountPresenter;

    private String mCardNo;
    private ArrayList<VipCardBean> carts;
    private ShareUserPresenter shareUserPresenter;

    /**
     * Launches the screen with the phone number that initView() reads back and shows.
     */
    public static void start(Context context, String phone){
        Intent intent = new Intent(context, WXBindPhoneSMSActivity.class);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_bindphone_sms, 0);

    }
    @Override
    public void initView() {
        super.initView();
        mLoginWXAccountPresenter = new LoginWXAccountPresenter(this, this);
        registerPresenter = new RegisterPresenter(this, this);
        shareUserPresenter = new ShareUserPresenter(this);
        getLifecycle().addObserver(shareUserPresenter);
        mGetMsgCodePresenter = new GetMsgCodePresenter(this);
        phone = getIntent().getStringExtra(PHONE);
        tvPhone.setText("至" + phone);
        av_codeBox.setInputCompleteListener(this);

        // When the code box reports completion through this observer, the confirm button is
        // disabled and greyed again until inputComplete() re-enables it.
        av_codeBox.setObserver(new BaseObserver<String>(){
            @Override
            public void onComplete() {
                super.onComplete();
                btn_sure.setEnabled(false);
                btn_sure.setBackgroundResource(R.drawable.bg_round_gray_e0);
            }
        });

        // The countdown starts as soon as the screen opens and keeps calling back into
        // startTimerTvColor() and endTimerTvColor().
        mCountTimer = new CountTimer(tvMsgCode);
        mCountTimer.setBackgroundColor(true);
        mCountTimer.setBacllkCountTimer(WXBindPhoneSMSActivity.this);
        mCountTimer.start();

        // The card lookup runs only when card binding is switched on; its result arrives in
        // onCardListSuccess().
        if (Constants.isOpenCardBind()){
            final HashMap<String, String> map = MapFactory.ofStringMap();
            map.put("mobile", phone);
            VipCardPresenter vipCardPresenter = new VipCardPresenter(this);
            getLifecycle().addObserver(vipCardPresenter);
            vipCardPresenter.getVipCardList(map);
        }

    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.btn_sure, R.id.tvMsgCode})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_sure:
                // smsCodes holds whatever inputComplete() last stored, so this bind uses the most
                // recently completed code.
                mLoginWXAccountPresenter.loginWXAccount(new LoginBindPhoneModule(phone, smsCodes, "wechat-third-party"));
                break;
            case R.id.tvMsgCode:
                if (fastClickAvoider.isFastClick()) return;
                // The resend is blocked while a countdown is running or a sent code is still
                // awaited.
                if (isWaitVerifyCodeReturn) return;
                BlockPuzzleDialog dialog =new BlockPuzzleDialog(this,this);
                dialog.show();
                // Each puzzle solved asks for a new code, with the puzzle result sent along; the
                // outcome arrives in smsCodeSuccess().
                dialog.setOnBlockPuzzleListener(captchaBean -> {
                    mCaptchaBean=captchaBean;
                    mGetMsgCodePresenter.getMsgCode(phone, 1, captchaBean, this);
                });
                break;
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    public void loginAuthCodeSuccess(LoginResult loginResult) {
        // Opens the main screen, then records the login and reports a success event.
        startActivity(new Intent(this, MainActivity.class), true);
        LoginManager.getInstance().loginIn(loginResult);
        BPSDK.getInstance().track(this, "login_success_count");
    }

    @Override
    public void loginWXAuthCodeSuccess(LoginResult loginResult) {

    }

    @Override
    public void onError(String message) {

        // The toast shows only for a non-empty message, but the failure event is reported every
        // time, even when the message is empty or null.
        if (!StringUtils.isEmpty(message)) {
            showToast(message);
        }
        HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("失败原因", message);
        BPSDK.getInstance().track(this, "login_fail", map);
    }

    @Override
    public void inputComplete(String smsCodes) {
        // Stores the full code for the bind call and the register call, then hides the keyboard
        // and enables confirm.
        this.smsCodes = smsCodes;
        SoftKeyboardUtil.hideKeyboard(this);
        btn_sure.setEnabled(true);
        btn_sure.setBackgroundResource(R.drawable.bg_round_main_color);
    }

    @Override
    public void startTimerTvColor() {
        tvMsgCode.setEnabled(false);
        tvMsgCode.setBackgroundResource(R.drawable.bg_round_gray_e0);
        tvMsgCode.setTextColor(getResources().getColor(R.color.white));
        tvMsgCode.setTextColor(getResources().getColor(R.color.tv_color_b2));
    }

    @Override
    public void endTimerTvColor() {
        // Clearing the flag here is what re-allows the resend click in onClick().
        isWaitVerifyCodeReturn=false;
        tvMsgCode.setEnabled(true);
        tvMsgCode.setTextColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is nulled after cancelling, so smsCodeSuccess() builds a fresh one if it is
        // ever needed again.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }

    @Override
    public void smsCodeSuccess(SMSBean authCodeSuccess) {
        ToastCenter.init().showCenter(authCodeSuccess.getMessage());
        // On code 0 the flag is set and the countdown restarts, blocking resend again. On code 1
        // another puzzle is shown and the request is retried with its result.
        if(authCodeSuccess.getCode()==0){//0-短信发送成功，1-需要进行人机验证
            isWaitVerifyCodeReturn=true;
            // Rebuilds the timer with the same settings as initView() when onDestroy() has already
            // cleared it.
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(tvMsgCode);
                mCountTimer.setBackgroundColor(true);
                mCountTimer.setBacllkCountTimer(WXBindPhoneSMSActivity.this);
            }
            mCountTimer.start();

        }else if(authCodeSuccess.getCode()==1){
            BlockPuzzleDialog dialog =new BlockPuzzleDialog(this,this);
            dialog.show();
            dialog.setOnBlockPuzzleListener(captchaBean ->{
                mCaptchaBean=captchaBean;
                mGetMsgCodePresenter.getMsgCode(phone, 1, captchaBean, this);
            });
        }
    }

    @Override
    public void loginAccountSuccess(LoginWxResult loginResult) {

        // A null result ends here without logging in or leaving the screen.
        if (loginResult == null)return;

        LoginManager.getInstance().loginIn(loginResult);

        startActivity(new Intent(this, MainActivity.class), true);

        // The customer id is turned into text by string concatenation before it is passed to the
        // sharing report.
        shareUserPresenter.userRegisterSharing(Constants.getSharUsreId(), loginResult.getCustomerId() + "");

        // Closes this screen after the main screen has been started.
        finishAnimation();

    }

    @Override
    public void shareUser(Boolean shareUser) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @Override
    public void onCardListSuccess(ArrayList<VipCardBean> vipCardBeans) {
        if (vipCardBeans != null) {
            // With several cards, the list is kept and the confirm button is tagged 1. With
            // exactly one card, only its number is kept. A null or empty list changes nothing.
            if (vipCardBeans.size() > 1) {
                carts = vipCardBeans;
                btn_sure.setTag(1);
            } else if (vipCardBeans.size() == 1) {
                mCardNo = vipCardBeans.get(0).getCardNo();
            }
        }
    }

    private RegisterPresenter registerPresenter; // 注册和登录

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 0 triggers registration. An empty returned card
        // number is sent as null.
        if (requestCode == 1 && resultCode == 0) {
            mCardNo = data.getStringExtra("cardNo");
            registerPresenter.regAndLogin(new LoginAuthCodeModule(phone,
                    TextUtils.isEmpty(mCardNo) ? null : mCardNo, smsCodes), this);
        }
    }

    @Override
    public void onRegAndLoginSuccess(LoginResult loginResult) {
        // After registration succeeds, the same WeChat bind call as the confirm button runs, with
        // the same phone and code.
        mLoginWXAccountPresenter.loginWXAccount(new LoginBindPhoneModule(phone, smsCodes, "wechat-third-party"));
    }
}
