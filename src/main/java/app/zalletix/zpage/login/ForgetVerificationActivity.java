/*
 * Confirms a password-reset request with an SMS code for the phone number from the start intent,
 * then passes that number on to ForgetRestActivity. A countdown on the resend view starts as soon
 * as initView runs. Tapping resend first asks ByPhonePresenter whether the number exists. If it
 * does, a block-puzzle dialog must be solved before GetMsgCodePresenter requests a new SMS, and a
 * server code of 1 brings the puzzle back. A complete code enables the submit button, which sends
 * the phone and code to ForgetPresenter.
 */
package app.zalletix.zpage.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.center.ToastCenter;
import app.zalletix.common.base.BaseActivity;
import app.zalletix.common.base.BaseObserver;
import app.zalletix.common.utils.SoftKeyboardUtil;
import app.zalletix.entity.resulte.ForgetModule;
import app.zalletix.entity.resulte.SMSBean;
import app.zalletix.entity.resulte.SMSBody;
import app.zalletix.presenter.forget.ForgetPresenter;
import app.zalletix.presenter.forget.ForgetView;
import app.zalletix.presenter.login.ByPhonePresenter;
import app.zalletix.presenter.login.ByPhoneView;
import app.zalletix.presenter.msgcode.GetMsgCodePresenter;
import app.zalletix.presenter.msgcode.GetMsgCodeView;
import app.zalletix.zpage.login.imagesafe.ActivationCodeBox;
import app.zalletix.zpage.login.imagesafe.BlockPuzzleDialog;
import app.draleria.bussinessutils.utils.CountTimer;
import app.draleria.bussinessutils.utils.MapFactory;
import app.draleria.bussinessutils.utils.StringUtils;
import app.draleria.bussinessutils.utils.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.buried.point.BPSDK;

import java.util.HashMap;

public class ForgetVerificationActivity extends BaseActivity implements ActivationCodeBox.InputCompleteListener, CountTimer.OnBacllkCountTimer, ByPhoneView, GetMsgCodeView, ForgetView {

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvMsgCode)
    TextView tvMsgCode;
    @BindView(R.id.editText)
    ActivationCodeBox codeBox;
    @BindView(R.id.bt_login_activity_login)
    Button btLogin;
    private String phone;
    private CountTimer mCountTimer;
    public static String PHONE = "phone";

    private ByPhonePresenter mByPhonePresenter;
    private GetMsgCodePresenter mMsgCodePresenter;
    private ForgetPresenter mForgetPresenter;
    private SMSBody.CaptchaBean mCaptchaBean;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, ForgetVerificationActivity.class);
        intent.putExtra(PHONE, phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_forget_verification, 0);
    }

    @Override
    public void initView() {
        super.initView();
        mByPhonePresenter = new ByPhonePresenter(this);
        mMsgCodePresenter = new GetMsgCodePresenter(this);
        mMsgCodePresenter = new GetMsgCodePresenter(this);
        mForgetPresenter = new ForgetPresenter(this);
        phone = getIntent().getStringExtra(PHONE);
        tvPhone.setText("至" + phone);
        codeBox.setInputCompleteListener(this);
        // When the code box's observer completes, the submit button is disabled and greyed again;
        // inputComplete is what enables it.
        codeBox.setObserver(new BaseObserver<String>() {
            @Override
            public void onComplete() {
                super.onComplete();
                btLogin.setEnabled(false);
                btLogin.setBackgroundResource(R.drawable.bg_round_gray_e0);
            }
        });
        mCountTimer = new CountTimer(tvMsgCode);
        mCountTimer.setBackgroundColor(true);
        mCountTimer.setBacllkCountTimer(this);
        // The countdown begins on entry, before any resend tap.
        mCountTimer.start();
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hintLoadingDialog() {

    }

    @OnClick({app.zalletix.draleria.R.id.ibt_back, R.id.bt_login_activity_login, R.id.tvMsgCode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvMsgCode:
                // Resend does not request an SMS directly: it first checks the number, and the
                // reply arrives in getByPhone.
                mByPhonePresenter.getByPhone(phone, ForgetVerificationActivity.this);
                break;
            case R.id.bt_login_activity_login:
                // Submits whatever getPhoneCode returns; inputComplete is what enables this
                // button.
                mForgetPresenter.getForgetSuccess(new ForgetModule(phone, codeBox.getPhoneCode()), this);
                break;
            case app.zalletix.draleria.R.id.ibt_back:
                finishAnimation();
                break;
        }
    }

    @Override
    public void onError(String error) {
        if (!StringUtils.isEmpty(error)) {
            showToast(error);
        }
        // The failure is tracked as a login_fail event even when the message is empty, with the
        // message stored under the map's failure-reason key.
        final HashMap<String, Object> map = MapFactory.ofObjectMap();
        map.put("失败原因", error);
        BPSDK.getInstance().track(this, "login_fail", map);
    }


    @Override
    public void inputComplete(String code) {
        SoftKeyboardUtil.hideKeyboard(this);
        btLogin.setEnabled(true);
        btLogin.setBackgroundResource(R.drawable.bg_round_main_color);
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
        tvMsgCode.setEnabled(true);
        tvMsgCode.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown tied to tvMsgCode when the screen goes away.
        if (mCountTimer != null) {
            mCountTimer.cancel();
            mCountTimer = null;
        }
    }


    @Override
    public void getByPhone(boolean isExistence) {
        // A number reported as not existing gets no dialog and no message here.
        if (isExistence) {
            // Taps that come too close together are dropped, so only one puzzle dialog opens.
            if (fastClickAvoider.isFastClick()) {
                return;
            }
            final BlockPuzzleDialog dialog = new BlockPuzzleDialog(this, this);
            dialog.show();
            dialog.setOnBlockPuzzleListener(captchaBean -> {
                mCaptchaBean = captchaBean;
                // The solved captcha goes along with the SMS request, using the same type value 2
                // as the retry path in smsCodeSuccess.
                mMsgCodePresenter.getMsgCode(phone, 2, captchaBean, ForgetVerificationActivity.this);
            });
        }
    }

    @Override
    public void smsCodeSuccess(SMSBean result) {
        ToastCenter.init().showCenter(result.getMessage());
        // On code 0 the countdown restarts, and it is rebuilt only if onDestroy cleared it. On
        // code 1 the puzzle is shown again for a retry with a new captcha. Any other code only
        // shows the server message.
        if(result.getCode() == 0){
            if (mCountTimer == null) {
                mCountTimer = new CountTimer(tvMsgCode);
                mCountTimer.setBackgroundColor(true);
                mCountTimer.setBacllkCountTimer(this);
            }
            mCountTimer.start();
        }else if(result.getCode() == 1){
            final BlockPuzzleDialog dialog = new BlockPuzzleDialog(ForgetVerificationActivity.this, this);
            dialog.show();
            dialog.setOnBlockPuzzleListener(captchaBean -> {
                mCaptchaBean = captchaBean;
                mMsgCodePresenter.getMsgCode(phone, 2, captchaBean, ForgetVerificationActivity.this);
            });
        }
    }

    @Override
    public void getForgetSuccess(String result) {
        // On a non-empty result the phone number moves on to the reset screen and this one closes,
        // so back does not return to code entry.
        if (!StringUtils.isEmpty(result)) {
            ToastUtils.init().show(result);
            ForgetRestActivity.start(this, phone);
            finishAnimation();
        }
    }
}
